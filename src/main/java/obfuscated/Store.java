/*
 * Abstract persistence contract for entries keyed by a string id: list all or pending entries,
 * fetch, save or remove one by id, or clear everything.
 */
package obfuscated;

import java.util.ArrayList;

@Keep
@DaoMarker
public abstract class Store {
    public abstract ArrayList getItems();

    public abstract ArrayList getPending();

    public abstract void clear();

    public abstract void removeById(String id);

    public abstract StoreEntry getById(String id);

    public abstract void save(StoreEntry entry);
}
