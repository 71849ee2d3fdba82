/*
 * Fetches and submits player votes through a Retrofit-built VoteApi and returns RxJava streams.
 * The constructor picks the vote host from the environment and attaches Gson and RxJava2 adapters
 * to the given OkHttpClient. Both calls resolve the event id the same way, run the request on the
 * io scheduler and deliver results on the Android main thread.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import im.arena.realtimedata.Environment
import im.arena.realtimedata.model.MyVote
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Votes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class VoteRepository(okHttpClient: OkHttpClient, environment: Environment) {

    private val voteApi: VoteApi

    init {
        // Every environment other than PRODUCTION gets the development vote host.
        voteApi = Retrofit.Builder()
            .baseUrl(if (environment == Environment.PRODUCTION) Environment.Vote.PRODUCTION.host else Environment.Vote.DEVELOPMENT.host)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(VoteApi::class.java)
    }

    fun loadVotes(eventId: String?, officialEventId: String?, anonymousUserId: String?): Observable<Votes> {
        // The official id wins, and eventId is used only when it is null; if both are null, null
        // is sent.
        val officialId = officialEventId ?: eventId
        return voteApi.votes(officialId, anonymousUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { data -> data.firstOrNull() ?: Votes() }
    }

    fun sendVote(playerVote: PlayerVote, eventId: String?, officialEventId: String?, matchId: String?, userId: String?): Observable<TotalVote> {
        val officialId = officialEventId ?: eventId
        // The body carries the vote status, the resolved event id and userId, while matchId goes
        // as a separate argument.
        return voteApi.vote(MyVote(playerVote.status, officialId, userId), matchId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
