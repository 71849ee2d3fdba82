/*
 * Holds one match action read from Firestore documents or Gson JSON and passed between Android
 * components as a Parcelable. Every field defaults to null, so missing keys stay null and unknown
 * keys are ignored.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * time, matchTime and period are typed Any and marked RawValue, so Parcelize writes them with
 * Parcel.writeValue, which throws for value types it cannot write.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Action(
    @SerializedName("player")
    val player: Player? = null,
    @SerializedName("team")
    val team: Team? = null,
    @SerializedName("golfClub")
    val golfClub: GolfClub? = null,
        @SerializedName("playerIn") val playerIn: PlayerIn? = null,
        @SerializedName("playerOut") val playerOut: PlayerOut? = null,
    @SerializedName("type")
    val type: ActionType? = null,
    @SerializedName("time")
    val time: @RawValue Any? = null,
    @SerializedName("matchTime")
        val matchTime: @RawValue Any? = null,
    @SerializedName("timeSec")
    val timeSec: Int? = null,
    @SerializedName("period")
    val period: @RawValue Any? = null
) : Parcelable
