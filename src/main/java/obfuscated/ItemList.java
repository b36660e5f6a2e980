/*
 * Interface joining ListLike and TypeParameterized that exposes its items as a raw List.
 */
package obfuscated;

import java.util.List;

public interface ItemList extends ListLike, TypeParameterized {
  List getItems();
}
