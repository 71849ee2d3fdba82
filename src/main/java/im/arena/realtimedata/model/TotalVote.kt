/*
 * Same shape as Stats but read-only: a total and two optional player entries, filled by Firestore
 * or Gson.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Defaults apply to any absent field.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class TotalVote(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("player1")
    val player1: Player? = null,
    @SerializedName("player2")
    val player2: Player? = null
) : Parcelable
