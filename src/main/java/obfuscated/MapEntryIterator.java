/*
 * Map entry iterator tied to a given MapBase. map.super() makes that map the enclosing instance of
 * the inner EntryIterator.
 */
package obfuscated;

import java.util.Map;

class MapEntryIterator extends MapBase<Object, Object>.EntryIterator<Map.Entry<Object, Object>> {
    public MapEntryIterator(MapBase map) {
        map.super();
    }
}
