/*
 * normalize looks up Firestore's Query.Direction by the entry's name, so renaming an entry makes
 * valueOf throw.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.Query

@Keep
enum class OrderBy {
    ASCENDING,
    DESCENDING;

    companion object {

        fun normalize(orderBy: OrderBy): Query.Direction = Query.Direction.valueOf(orderBy.name)
    }
}
