/*
 * Retrofit interface for the vote service: votes fetches an event's polls as seen by one user, and
 * vote posts a MyVote to one poll and gets back the new totals; as Observables, neither request is
 * sent until subscribed.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import im.arena.realtimedata.model.MyVote
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Votes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
interface VoteApi {
    /**
     * A null userId leaves the userId query parameter out of the URL.
     */
    @GET(value = "v1/votes/{eventId}")
    fun votes(
        @Path("eventId") eventId: String?,
        @Query("userId") userId: String?
    ): Observable<List<Votes>>

    /**
     * matchId is the poll's _id.
     */
    @POST(value = "v1/vote/{matchId}")
    fun vote(@Body myVote: MyVote, @Path("matchId") matchId: String?): Observable<TotalVote>
}
