/*
 * Iterable over menu items; each iterator() call returns a new MenuItemIterator.
 */
package obfuscated

import android.view.MenuItem

public class MenuItemIterable : ObjectIterable<MenuItem> {
    override fun iterator(): Iterator<MenuItem> {
        return MenuItemIterator()
    }
}
