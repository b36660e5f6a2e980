/*
 * An item collection that also exposes its items, state, emptiness, cursor and flow.
 */
package obfuscated;

import java.util.List;

public interface ItemSource2 extends ItemCollection {

  List getItems();

  ItemState getState();

  boolean isEmpty();

  CursorPosition getCursor();

  FlowSource getFlow();
}
