/*
 * Home and away scores of one event, each zero when absent, filled by Firestore or Gson and able
 * to travel in a Parcel.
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
data class Scores(
    @SerializedName("homeScore")
    val homeScore: Int = 0,
    @SerializedName("awayScore")
    val awayScore: Int = 0
) : Parcelable
