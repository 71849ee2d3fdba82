/*
 * normalize looks up Firestore's Query.Direction by the entry's name, so renaming an entry makes
 * valueOf throw.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.Query

@Keep
enum class Priority {
    ASCENDING,
    DESCENDING;

    companion object {

        fun normalize(priority: Priority): Query.Direction = Query.Direction.valueOf(priority.name)
    }
}
