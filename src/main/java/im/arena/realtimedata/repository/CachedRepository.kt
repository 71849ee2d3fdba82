/*
 * Builds the CachedApi client once, at construction, and load() uses it to fetch a cached
 * liveblog. PRODUCTION selects the production cached host, and any other Environment selects the
 * development host. Requests go through the supplied OkHttpClient, replies are parsed with Gson,
 * and calls are adapted to RxJava2.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import im.arena.realtimedata.Environment
import im.arena.realtimedata.model.Cached
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class CachedRepository(
    okHttpClient: OkHttpClient,
    environment: Environment
) {
    private val cachedApi: CachedApi =
        Retrofit.Builder()
            .baseUrl(
                if (environment == Environment.PRODUCTION) Environment.Cached.PRODUCTION.host
                else Environment.Cached.DEVELOPMENT.host
            )
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(CachedApi::class.java)

    /**
     * Nothing is sent until subscription, and each subscription issues its own request; work runs
     * on the IO scheduler and results arrive on the Android main thread.
     */
    fun load(
        publisherSlug: String?,
        eventSlug: String?
    ): Observable<Cached> =
        cachedApi.cached(publisherSlug, eventSlug)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
