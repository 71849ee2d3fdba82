/*
 * Carries reaction data between Firestore, Gson and Android parcels: three mutable counters, and
 * optional identifiers that stay null when absent.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All parameters have defaults, so Kotlin emits the no-argument constructor that Firestore mapping
 * needs; extra document fields are skipped.
 */
@IgnoreExtraProperties
@Parcelize
@Keep
data class Reactions(
    @SerializedName("thumbs_up")
    var thumbs_up: Int = 0,
    @SerializedName("thumbs_down")
    var thumbs_down: Int = 0,
    @SerializedName("clap")
    var clap: Int=0,
    val eventId: String? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val messageId: String? = null,
    val publisherId: String? = null,
    val reaction: String? = null,
    val userId: String? = null

) : Parcelable
