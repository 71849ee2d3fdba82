/*
 * Drives LiveScoreRepository and PlayByPlayRepository against an in-memory FirebaseFirestore whose
 * listeners fire at subscribe time and again on every write. Each test can therefore assert the
 * whole sequence of emitted lists synchronously.
 */
package im.arena.realtimedata

import com.google.firebase.firestore.FirebaseFirestore
import im.arena.realtimedata.model.OrderBy
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Priority
import im.arena.realtimedata.model.Scores
import im.arena.realtimedata.repository.LiveScoreRepository
import im.arena.realtimedata.repository.PlayByPlayRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealtimeRepositoriesTest {
    /**
     * JUnit builds a new instance per test, so each test starts with an empty store.
     */
    private val firestore = FirebaseFirestore()

    @Test
    fun liveScoresFollowTheOfficialEventUntilCancelled() {
        val scores = firestore.collection(LiveScoreRepository.COLLECTION)
        scores.document("official").set(Scores(1, 0))
        // The event's own scores are never emitted, because an official id makes the repository
        // follow that document instead.
        scores.document("event").set(Scores(9, 9))
        val subscriber = LiveScoreRepository(firestore).realtime("event", "official").test()
        scores.document("official").set(Scores(2, 0))
        // The write above came before cancelling, so two lists are seen; cancelling must also
        // remove the listener, which the empty list below checks.
        subscriber.cancel()
        subscriber.assertValues(listOf(Scores(1, 0)), listOf(Scores(2, 0)))
        assertTrue(firestore.listeners.isEmpty())
    }

    @Test
    fun liveScoresOfAnEventWithoutScoresAreEmpty() {
        LiveScoreRepository(firestore).realtime("event", null).test().assertValue(emptyList())
    }

    @Test
    fun playByPlayGivesAPageOrderedOnPriorityThenCreatedAt() {
        val posts = firestore.collection(PlayByPlayRepository.TABLE).document("event")
            .collection(PlayByPlayRepository.COLLECTION)
        posts.document("a").set(Posts(0, 1))
        posts.document("b").set(Posts(1, 3))
        posts.document("c").set(Posts(0, 2))
        // Priority descending, then createdAt ascending, limit 2: b (priority 1) leads, and a
        // beats c on createdAt 1 against 2, giving [b, a].
        val subscriber = PlayByPlayRepository(firestore).realtime("event", OrderBy.ASCENDING, Priority.DESCENDING, 2).test()
        posts.document("d").set(Posts(1, 4))
        // Once d (priority 1, createdAt 4) arrives it outranks a, so the page becomes [b, d] and c
        // never appears.
        subscriber.assertValues(listOf(Posts(1, 3), Posts(0, 1)), listOf(Posts(1, 3), Posts(1, 4)))
    }
}
