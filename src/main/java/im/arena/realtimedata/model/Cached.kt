/*
 * Bundles event info, publisher and posts into one Parcelable snapshot, with every part nullable.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson reads the list from the key posts, while Firestore maps by the property name postsList.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Cached(
    @SerializedName("eventInfo")
    val eventInfo: EventInfo? = null,
    @SerializedName("publisher")
    val publisher: Publisher? = null,
    @SerializedName("posts")
    val postsList: List<Posts>? = null
) : Parcelable
