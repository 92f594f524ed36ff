package app.collection

/** androidx.collection.LongSparseArray under an invented name (the relation maps of the Room DAOs). */
typealias LongSparseArray2 = androidx.collection.LongSparseArray<Any?>
