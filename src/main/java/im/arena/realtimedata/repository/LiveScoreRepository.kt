/*
 * Streams one Firestore document from the livescores collection as an RxJava Flowable. The
 * snapshot listener feeds the emitter, and cancelling the subscription removes the listener.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.firebase.firestore.FirebaseFirestore
import im.arena.realtimedata.model.Scores
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@Keep
class LiveScoreRepository(
    private val firebaseFirestore: FirebaseFirestore
) {
    /**
     * The document id is officialEventId if present, else eventId, else an empty string; buffered
     * backpressure keeps every snapshot.
     */
    fun realtime(
        eventId: String?, officialEventId: String?
    ): Flowable<List<Scores>> =
        Flowable.create<List<Scores>>({ emitter ->
            firebaseFirestore.collection(COLLECTION)
                .document(officialEventId ?: eventId ?: "")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // The exception's cause is forwarded when present, otherwise a generic
                        // Throwable, which ends the stream.
                        emitter.onError(e.cause ?: Throwable("There was a problem retrieving live scores!"))
                    } else {
                        val scores = snapshot?.toObject(Scores::class.java)
                        // A snapshot that is missing or maps to null emits an empty list, not an
                        // error.
                        emitter.onNext(listOfNotNull(scores))
                    }
                }
                .run { emitter.setCancellable { remove() } }
        }, BackpressureStrategy.BUFFER)


    companion object {

        const val COLLECTION = "livescores"
    }
}
