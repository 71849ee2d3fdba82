/*
 * Holds a vote count and its percentage as a float, both immutable and parcelable.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An absent field yields zero for either value.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Vote(
    @SerializedName("count")
    val count:Int = 0,
    @SerializedName("percentage")
    val percentage:Float=0F
) :Parcelable
