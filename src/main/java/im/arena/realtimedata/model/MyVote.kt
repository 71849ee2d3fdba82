/*
 * Request body that VoteApi.vote posts as JSON: vote holds a PlayerVote status string, with the
 * event and user ids beside it, and every field may be null.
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
data class MyVote(
    @SerializedName("vote")
    val vote: String? = null,
    @SerializedName("eventId")
    val eventId: String? = null,
    @SerializedName("userId")
    val userId: String? = null
) : Parcelable
