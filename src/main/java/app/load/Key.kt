package app.load

// Glide's cache key under the name ActionModeCallbackWrapper imports.
typealias Key = com.bumptech.glide.load.Key
