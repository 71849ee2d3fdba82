/*
 * Holds one optional name that Firestore or Gson can fill from a document, and that can travel in
 * a Parcel.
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
data class ActionType(
    @SerializedName("name")
    val name: String? = null
) : Parcelable
