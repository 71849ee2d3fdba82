/*
 * Models a vote tally with a total and two optional player entries, all mutable after creation.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Missing fields leave total at zero and both players null.
 */
@IgnoreExtraProperties
@Keep
@Parcelize
data class Stats (
    @SerializedName ("total")
     var total: Int = 0,
    @SerializedName ("player1")
     var player1: Player? = null,
    @SerializedName ("player2")
     var player2: Player? = null
) : Parcelable
