/*
 * Parcelable vote record filled by Gson or Firestore, where the defaults give a no-argument
 * constructor that starts at order zero, a pending user vote and an empty Stats.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@IgnoreExtraProperties
@Parcelize
@Keep
data class Votes(
    @SerializedName("_id") val _id: String? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("userVote") var userVote: String? = PlayerVote.PENDING.status,
    @SerializedName("stats") val stats: Stats? = Stats()
) : Parcelable
