/*
 * List type that can give a read-only view of itself and an immutable List.
 */
package obfuscated;

import java.util.List;

public interface FreezableList extends List {
    FreezableList readOnlyView();

    List toImmutable();
}
