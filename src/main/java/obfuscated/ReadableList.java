/*
 * Declares a Container that exposes its items by list or index, accepts observers and copies
 * itself.
 */
package obfuscated;

import java.util.List;

public interface ReadableList extends Container {
    void registerListener(Observer listener);

    List getItems();

    Object getItem(int index);

    ReadableList copy();
}
