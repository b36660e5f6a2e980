/*
 * Maps an integer index to an ObjectType. It prefers a non-null entry from the optional cache,
 * then falls back to the defaults array, and finally to ObjectType.UNKNOWN.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class IndexedLookup2
    implements Function1
{

    public final IndexCache cache;
    public final ObjectType[] defaults;

    public IndexedLookup2(IndexCache cache, ObjectType defaults[])
    {
        this.cache = cache;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        ObjectType[] types = defaults;
        IndexCache indexCache = cache;

        ObjectType found;
        if (indexCache != null) {
            found = (ObjectType) indexCache.entries.get(i);
            if (found != null) {
                return found;
            }
        }

        // An out-of-range index yields UNKNOWN instead of throwing. For example, index 5 with
        // three defaults and no cached entry returns UNKNOWN.
        if (i >= 0 && i < types.length) {
            return types[i];
        } else {
            ObjectType.Companion companion = ObjectType.companion;
            return ObjectType.UNKNOWN;
        }
    }
}
