package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Play-by-play orders posts on priority, then on createdAt (epoch milliseconds).
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Posts(
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("action")
    val action: Action? = null,
    @SerializedName("reactions")
    val reactions: Reactions? = null
) : Parcelable
