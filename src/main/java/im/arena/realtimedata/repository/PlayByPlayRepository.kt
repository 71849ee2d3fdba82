/*
 * Streams the newest play-by-play posts of one event from Firestore as an RxJava Flowable. The
 * query reads events/{eventId}/play-by-play, orders by priority and then by createdAt, and caps
 * results at perPage. Each snapshot emits the full current page, and cancelling the subscription
 * removes the listener.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.firebase.firestore.FirebaseFirestore
import im.arena.realtimedata.model.OrderBy
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Priority
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@Keep
class PlayByPlayRepository(
    private val firebaseFirestore: FirebaseFirestore
) {

    /**
     * JvmOverloads lets Java callers omit the trailing priority and perPage; for example
     * realtime(id, orderBy) means descending priority and 20 posts.
     */
    @JvmOverloads
    fun realtime(
        eventId: String?,
        orderBy: OrderBy,
        priority: Priority = Priority.DESCENDING,
        perPage: Long = 20L
    ): Flowable<List<Posts>> =
        Flowable.create<List<Posts>>({ emitter ->
            firebaseFirestore.collection(TABLE)
                .document(eventId ?: "")
                .collection(COLLECTION)
                .orderBy(PRIORITY, Priority.normalize(priority))
                .orderBy(CREATED, OrderBy.normalize(orderBy))
                .limit(perPage)
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // An error forwards the exception's cause if it has one, else a generic
                        // Throwable, and ends the stream.
                        emitter.onError(e.cause ?: Throwable("There was a problem retrieving post!"))
                    } else {
                        // A null snapshot or null entries yield an empty or shortened list rather
                        // than failing.
                        val posts = snapshot?.toObjects(Posts::class.java)?.filterNotNull().orEmpty()
                        emitter.onNext(posts)
                    }
                }
                .run { emitter.setCancellable { remove() } }
        }, BackpressureStrategy.BUFFER)


    companion object {

        const val TABLE = "events"
        const val COLLECTION = "play-by-play"
        const val PRIORITY = "priority"
        const val CREATED = "createdAt"
    }
}
