// Stand-in for the Firestore SDK, which no registry serves: documents in memory, whose listeners
// are called at once and after each write to their document or collection.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.JsonObject

private val gson = Gson()

annotation class IgnoreExtraProperties

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestore {
    internal val documents = mutableMapOf<String, JsonObject>()
    internal val listeners = mutableListOf<Pair<String, () -> Unit>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun listen(path: String, notify: () -> Unit): ListenerRegistration {
        val listener = path to notify
        listeners += listener
        notify()
        return ListenerRegistration { listeners -= listener }
    }

    internal fun write(path: String, fields: JsonObject) {
        documents[path] = fields
        listeners.filter { it.first == path || it.first == path.substringBeforeLast('/') }
            .forEach { it.second() }
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val order: List<Pair<String, Direction>> = emptyList(),
    private val max: Int = Int.MAX_VALUE
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction) = Query(firestore, path, order + (field to direction), max)

    fun limit(limit: Long) = Query(firestore, path, order, limit.toInt())

    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) =
        firestore.listen(path) { listener(QuerySnapshot(documents()), null) }

    // Stable sorts, the last field first, order the documents on every field in turn.
    private fun documents() = order.foldRight(
        firestore.documents.filterKeys { it.substringBeforeLast('/') == path }.values.toList()
    ) { (field, direction), sorted ->
        val value = { document: JsonObject ->
            document.getAsJsonPrimitive(field)?.let { if (it.isNumber) it.asDouble else it.asString }
        }
        // Documents lacking the ordered field stay in, sorting first when ascending, whereas
        // Firestore leaves such documents out of an ordered query.
        sorted.sortedWith(if (direction == Direction.ASCENDING) compareBy(value) else compareByDescending(value))
    }.take(max)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    fun set(data: Any) = firestore.write(path, gson.toJsonTree(data).asJsonObject)

    fun addSnapshotListener(listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit) =
        firestore.listen(path) { listener(DocumentSnapshot(firestore.documents[path]), null) }
}

class DocumentSnapshot internal constructor(private val fields: JsonObject?) {
    fun <T> toObject(valueType: Class<T>): T? = fields?.let { gson.fromJson(it, valueType) }
}

class QuerySnapshot internal constructor(private val documents: List<JsonObject>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { gson.fromJson(it, clazz) }
}
