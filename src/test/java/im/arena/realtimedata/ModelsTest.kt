/*
 * Checks that an Action with a player, a player vote, a team, a time and a period survives a
 * Parcel round trip. Because assertEquals uses data class equality, any field that the Parcelize
 * code drops or changes fails the test.
 */
package im.arena.realtimedata

import android.os.Parcel
import im.arena.realtimedata.model.Action
import im.arena.realtimedata.model.Player
import im.arena.realtimedata.model.Team
import im.arena.realtimedata.model.Vote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun actionComesBackFromAParcel() {
        val action = Action(player = Player("Ann", Vote(3, 60F)), team = Team("Reds"), time = "12:30", period = 2L)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(action, 0)
        parcel.setDataPosition(0)
        assertEquals(action, parcel.readParcelable<Action>(Action::class.java.classLoader))
    }
}
