package app.collection

// androidx.collection's maps under the names ActionModeCallbackWrapper imports.
typealias ArrayMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
typealias ArrayCollection<K, V> = androidx.collection.ArrayMap<K, V>
typealias KeyedArray<E> = androidx.collection.LongSparseArray<E>
