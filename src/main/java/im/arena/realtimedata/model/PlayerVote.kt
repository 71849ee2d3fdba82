/*
 * status is the string a vote carries; PENDING means not yet voted.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep

@Keep
enum class PlayerVote(val status: String) {
    PENDING("pending"),
    PLAYER1("player1"),
    PLAYER2("player2")
}
