package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * In a poll's Stats or TotalVote, vote holds this side's tally.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Player(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("vote")
    val vote: Vote? = null
) : Parcelable
