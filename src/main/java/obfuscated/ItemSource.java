/*
 * Contract for an object that can hand back its items as a raw List.
 */
package obfuscated;

import java.util.List;

public interface ItemSource {
    List getItems();
}
