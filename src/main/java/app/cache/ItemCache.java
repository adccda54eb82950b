/*
 * Keeps one process-wide LRU cache that holds at most 20 Lottie compositions keyed by string, and
 * looks them up through findItem.
 */
package app.cache;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ItemCache {
    public static final ItemCache shared = new ItemCache();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    /**
     * A null key returns null without touching the cache, and a key with no entry also returns
     * null, so callers cannot tell those two cases apart.
     */
    public final LottieComposition findItem(String key) {
        if (key == null) {
            return null;
        }
        return this.cache.get(key);
    }
}
