/*
 * Wraps another EntrySource and exposes, for each integer key, a catalog cut down to the entries
 * that EntryFilters.matches accepts for the stored filter. lookup builds this catalog once per key
 * and stores the result in a HashMap, null included. isAvailable and getEntries both go through
 * lookup. A key whose source catalog is null, or has no matching entries, maps to null.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FilteredEntryCache implements EntrySource {
    /**
     * Entries are never removed, so changes in the source are not seen for keys already looked up.
     */
    public final HashMap cache = new HashMap<>();
    public final EntrySource source;
    public final EntryFilter filter;

    public FilteredEntryCache(EntrySource entrySource, EntryFilter filter) {
        this.source = entrySource;
        this.filter = filter;
    }

    @Override
    public final boolean isAvailable(int i) {
        // The source is checked on every call, even for cached keys, so a key the source stops
        // offering reports false while getEntries still returns its cached catalog.
        if (!source.isAvailable(i)) {
            return false;
        }
        return lookup(i) != null;
    }

    @Override
    public final EntryCatalog getEntries(int i) {
        return lookup(i);
    }

    // Builds and caches a catalog holding only the source entries the filter accepts
    public final EntryCatalog lookup(int i) {
        HashMap hashMap = this.cache;
        // containsKey is used rather than a null check on get, so cached null results also skip
        // the source.
        if (hashMap.containsKey(i)) {
            return (EntryCatalog) hashMap.get(i);
        }
        EntrySource entrySource = this.source;
        // Unavailable keys return null without being cached, so the source is asked again on the
        // next lookup.
        if (!entrySource.isAvailable(i)) {
            return null;
        }
        EntryCatalog entries = entrySource.getEntries(i);
        EntryCatalog.Builder entryBuilder = null;
        if (entries != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<EntryCatalog.Entry> it = ((List<EntryCatalog.Entry>) entries.getElements()).iterator();
            while (it.hasNext()) {
                EntryCatalog.Entry element = it.next();
                if (EntryFilters.matches(element, this.filter)) {
                    arrayList.add(element);
                }
            }
            // Example: a source catalog with entries X, Y and Z, of which only Y matches, yields a
            // new catalog with the source's region index, name and region code and just Y; if none
            // match, null is cached.
            if (!arrayList.isEmpty()) {
                entryBuilder = EntryCatalog.Builder.create(entries.getRegionIndex(), entries.getName(), entries.getRegionCode(), arrayList);
            }
        }
        hashMap.put(Integer.valueOf(i), entryBuilder);
        return entryBuilder;
    }
}
