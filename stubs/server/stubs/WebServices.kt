// Stand-in for the live blog and vote services, which can't be reached from here: a local
// MockWebServer that keeps blogs, polls and votes in memory.
package stubs

import com.google.gson.Gson
import im.arena.realtimedata.model.Cached
import im.arena.realtimedata.model.MyVote
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.PlayerVote
import im.arena.realtimedata.model.Stats
import im.arena.realtimedata.model.TotalVote
import im.arena.realtimedata.model.Vote
import im.arena.realtimedata.model.Votes
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class WebServices : Dispatcher() {
    private val gson = Gson()
    private val blogs = mutableMapOf<String, Cached>()
    private val polls = mutableListOf<Votes>()
    private val votes = mutableMapOf<String?, MutableMap<String?, String?>>()
    private val server = MockWebServer().also { it.dispatcher = this; it.start() }

    /** Sends every request to this server. */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()

    fun putBlog(publisherSlug: String, eventSlug: String, cached: Cached) {
        blogs["$publisherSlug/$eventSlug"] = cached
    }

    fun putPoll(poll: Votes) {
        polls += poll
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val id = url.pathSegments[2]
        val body: Any? = when (url.pathSegments[1]) {
            "liveblog" -> blogs["$id/${url.pathSegments[3]}"]
            "vote" -> gson.fromJson(request.body.readUtf8(), MyVote::class.java).let {
                votes.getOrPut(id) { mutableMapOf() }[it.userId] = it.vote
                totals(id).let { stats -> TotalVote(stats.total, stats.player1, stats.player2) }
            }
            else -> polls.filter { it.event == id }.sortedBy { it.order }.map {
                it.copy(userVote = votes[it._id]?.get(url.queryParameter("userId")) ?: PlayerVote.PENDING.status, stats = totals(it._id))
            }
        }
        return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(gson.toJson(body))
    }

    private fun totals(pollId: String?): Stats {
        val counts = votes[pollId].orEmpty().values
        val poll = polls.firstOrNull { it._id == pollId }?.stats
        fun side(player: Player?, vote: PlayerVote) = counts.count { it == vote.status }.let {
            (player ?: Player()).copy(vote = Vote(it, if (counts.isEmpty()) 0F else it * 100F / counts.size))
        }
        return Stats(counts.size, side(poll?.player1, PlayerVote.PLAYER1), side(poll?.player2, PlayerVote.PLAYER2))
    }
}
