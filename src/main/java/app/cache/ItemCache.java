package app.cache;

import items.CachedItem;

public final class ItemCache {
    public static final ItemCache shared = new ItemCache();
    public final v.g_2 cache = new v.g_2(20);

    public final CachedItem findItem(String key) {
        if (key == null) {
            return null;
        }
        return (CachedItem) this.cache.get(key);
    }
}
