/*
 * Retrofit declaration of one GET that fetches a Cached liveblog for a publisher and event slug
 * pair.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import im.arena.realtimedata.model.Cached
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

@Keep
interface CachedApi {
    /**
     * Both slugs fill path segments, and Retrofit rejects a null value for either.
     */
    @GET(value = "v1/liveblog/{publisherSlug}/{eventSlug}")
    fun cached(
        @Path("publisherSlug") publisherSlug: String?,
        @Path("eventSlug") eventSlug: String?
    ): Observable<Cached>
}
