/*
 * Tests CachedRepository and VoteRepository against WebServices, a local server that each test
 * seeds first. Whatever host the environment names, its client routes every request to that
 * server. The shared VoteRepository uses PRODUCTION, while the blog test uses DEVELOPMENT.
 */
package im.arena.realtimedata

import android.os.Looper
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.EventInfo
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Publisher
import im.arena.realtimedata.model.Stats
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Vote
import im.arena.realtimedata.model.Votes
import im.arena.realtimedata.repository.CachedRepository
import im.arena.realtimedata.repository.VoteRepository
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.WebServices

/** Subscribes, then runs the main looper, where results arrive, until the stream ends. */
fun <T> Observable<T>.await(): TestObserver<T> = test().also {
    // The ten-second deadline ends the loop if the stream never terminates, so a hung request
    // fails its assertion instead of hanging the test.
    val deadline = System.currentTimeMillis() + 10_000
    // idle runs only the tasks already queued, so looping lets results posted later from the
    // network thread be delivered.
    while (!it.isTerminated && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class WebRepositoriesTest {
    /**
     * JUnit makes a new instance per test, so every test gets its own server and empty store.
     */
    private val services = WebServices()
    private val votes = VoteRepository(services.client, Environment.PRODUCTION)

    @Test
    fun loadGivesTheBlogStoredForTheSlugs() {
        val blog = Cached(EventInfo("Final"), Publisher("Daily"), listOf(Posts(1, 2)))
        services.putBlog("daily", "final", blog)
        val repository = CachedRepository(services.client, Environment.DEVELOPMENT)
        repository.load("daily", "final").await().assertValue(blog)
        // A slug pair that was never stored makes the server answer 404, which Retrofit surfaces
        // as an HttpException.
        repository.load("daily", "other").await().assertError(HttpException::class.java)
    }

    @Test
    fun loadVotesGivesTheOfficialEventsFirstPoll() {
        services.putPoll(Votes("second", "official", 2))
        services.putPoll(Votes("first", "official", 1))
        services.putPoll(Votes("other", "event", 0))
        // With the official id set, only official's polls count; order 1 picks "first" over
        // "second" despite insertion order, and ann has not voted, so userVote is pending.
        votes.loadVotes("event", "official", "ann").await()
            .assertValue { it._id == "first" && it.userVote == PlayerVote.PENDING.status }
        // An event with no polls gives an empty Votes rather than an error.
        votes.loadVotes("none", null, "ann").await().assertValue(Votes())
    }

    @Test
    fun sendVoteGivesTheCountedTotals() {
        services.putPoll(Votes("match", "event", 1, stats = Stats(player1 = Player("Ann"), player2 = Player("Bo"))))
        votes.sendVote(PlayerVote.PLAYER1, "event", null, "match", "u1").await()
        votes.sendVote(PlayerVote.PLAYER2, "event", null, "match", "u2").await()
        // After three votes the total is 3: Ann has 2 of 3, 200/3 percent, and Bo has 1 of 3,
        // 100/3 percent; the float expressions divide as the server does.
        votes.sendVote(PlayerVote.PLAYER1, "event", null, "match", "u3").await()
            .assertValue(TotalVote(3, Player("Ann", Vote(2, 200F / 3)), Player("Bo", Vote(1, 100F / 3))))
        // u2's own vote comes back as userVote, since votes are kept per poll and per user.
        votes.loadVotes("event", null, "u2").await().assertValue { it.userVote == PlayerVote.PLAYER2.status }
    }
}
