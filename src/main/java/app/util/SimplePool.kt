package app.util

// androidx.core's object pool under the name ActionModeCallbackWrapper imports (the pool holds
// non-null objects; its callers name the element type Any?).
typealias SimplePool<T> = androidx.core.util.Pools.SimplePool<T & Any>
