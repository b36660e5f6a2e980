/*
 * Size-bounded LRU cache of resources. Each entry is weighed by its resource's own size, and a
 * tracker's listener is told when an entry is removed.
 */
package obfuscated;

public class ResourceLruCache extends BaseLruCache<CacheKey, Resource<?>> implements CacheListener {
    public ResourceTracker tracker;

    public ResourceLruCache(long j) {
        super(j);
    }

    @Override // obfuscated.BaseLruCache
    public final void entryRemoved(Object obj, Object obj2) {
        CacheKey cacheKey = (CacheKey) obj;
        Resource resource = (Resource) obj2;
        ResourceTracker resourceTracker = this.tracker;
        // With no tracker attached or no value present, removal passes silently.
        if (resourceTracker == null || resource == null) {
            return;
        }
        // The listener is always called with true as its second argument.
        resourceTracker.listener.onResourceEvicted(resource, true);
    }

    @Override // obfuscated.BaseLruCache
    public final int sizeOf(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            // A null entry counts as size 1, not 0, so it still uses up capacity.
            return 1;
        }
        return resource.getSize();
    }
}
