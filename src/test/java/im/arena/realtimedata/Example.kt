/*
 * Walks through every repository once without asserting anything. It seeds the local web server,
 * reads the blog, then reads votes, casts one and reads them again. Next it follows Firestore
 * scores and posts while writing them, and it ends by sending an Action through a Parcel. Because
 * await idles the main looper until each web call ends, every print already holds its result.
 */
package im.arena.realtimedata

import android.os.Parcel
import com.google.firebase.firestore.FirebaseFirestore
import im.arena.realtimedata.model.Action
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.EventInfo
import im.arena.realtimedata.model.OrderBy
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Publisher
import im.arena.realtimedata.model.Scores
import im.arena.realtimedata.model.Stats
import im.arena.realtimedata.model.Votes
import im.arena.realtimedata.repository.CachedRepository
import im.arena.realtimedata.repository.LiveScoreRepository
import im.arena.realtimedata.repository.PlayByPlayRepository
import im.arena.realtimedata.repository.VoteRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.WebServices

/** Uses the library as an app does, against the stand-ins, and prints what comes back. */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val services = WebServices()
        val goal = Action(player = Player("Ann"), time = "12:00")
        // The blog must be stored under these slugs before load asks for them, or the server
        // answers 404.
        services.putBlog("daily", "final", Cached(EventInfo("Cup final"), Publisher("Daily"), listOf(Posts(action = goal))))
        services.putPoll(Votes("match", "final", 1, stats = Stats(player1 = Player("Ann"), player2 = Player("Bo"))))
        println("Live blog: " + CachedRepository(services.client, Environment.PRODUCTION).load("daily", "final").await().values())
        val votes = VoteRepository(services.client, Environment.PRODUCTION)
        // With no official event id, the polls of "final" are read; before any vote, userVote is
        // the pending status.
        println("Votes: " + votes.loadVotes("final", null, "me").await().values())
        // "match" must equal the _id of the poll put above; the reply counts one vote, 100 percent
        // for Ann and 0 for Bo.
        println("Vote sent: " + votes.sendVote(PlayerVote.PLAYER1, "final", null, "match", "me").await().values())
        // Read again, userVote for "me" is now player1's status, and the stats count the one vote.
        println("Votes: " + votes.loadVotes("final", null, "me").await().values())

        val firestore = FirebaseFirestore()
        val score = firestore.collection(LiveScoreRepository.COLLECTION).document("final")
        // With no official id this follows "final"; it prints an empty list at once because that
        // document does not exist yet.
        val scores = LiveScoreRepository(firestore).realtime("final", null).subscribe { println("Live scores: $it") }
        // Each set prints right away, first [Scores(1, 0)] and then [Scores(1, 1)].
        score.set(Scores(1, 0))
        score.set(Scores(1, 1))
        // Disposing removes the listener, so later writes to that document print nothing.
        scores.dispose()
        val posts = firestore.collection(PlayByPlayRepository.TABLE).document("final").collection(PlayByPlayRepository.COLLECTION)
        val playByPlay = PlayByPlayRepository(firestore).realtime("final", OrderBy.DESCENDING).subscribe { println("Play-by-play: $it") }
        posts.document("1").set(Posts(createdAt = 1, action = goal))
        // Both posts have priority 0, so createdAt decides and, descending, the post at 2 prints
        // before the one at 1.
        posts.document("2").set(Posts(createdAt = 2, action = Action(player = Player("Bo"), time = "40:00")))
        playByPlay.dispose()

        val parcel = Parcel.obtain()
        parcel.writeParcelable(goal, 0)
        // Rewinding to position 0 makes the read start at the written data instead of after it.
        parcel.setDataPosition(0)
        println("From a Parcel: " + parcel.readParcelable<Action>(Action::class.java.classLoader))
    }
}
