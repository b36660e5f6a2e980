/*
 * Loads named files lazily into one shared container. The first request for a name opens it
 * through the loader, parses it into items and adds every item to the container. The name is then
 * recorded so later calls skip the work, and each call returns the same container whatever name is
 * passed.
 */
package obfuscated;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

final class ResourceFileCache<T extends EntryContainer> implements ContainerProvider<T> {
    public final EntryContainer cache;
    public final StreamParser parser;
    public final StreamLoader source;
    public final ConcurrentHashMap loadedFiles = new ConcurrentHashMap();

    public ResourceFileCache(StreamLoader streamLoader, StreamParser streamParser, EntryContainer container) {
        this.source = streamLoader;
        this.parser = streamParser;
        this.cache = container;
    }

    public final EntryContainer loadFile(String str) {
        // Double-checked: the concurrent map gives a lock-free fast path, and the second check
        // inside the lock stops two threads from both parsing the same file.
        if (!this.loadedFiles.containsKey(str)) {
            synchronized (this) {
                if (!this.loadedFiles.containsKey(str)) {
                    Collection items;
                    try {
                        items = this.parser.parse(this.source.open(str));
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        // Parse errors are rethrown with the file name, and since the name is not
                        // recorded, a later call tries again.
                        throw new IllegalStateException("Failed to read file " + str, e);
                    }
                    for (Metadata.Item item : (Collection<Metadata.Item>) items) {
                        this.cache.add(item);
                    }
                    // The name is marked as loaded only after every item is added.
                    this.loadedFiles.put(str, str);
                }
            }
        }
        return cache;
    }
}
