/*
 * Builds a menu whose items are marked exclusively checkable, so checking one item behaves like a
 * radio group. When its size check lets an item through, addInternal creates it through the
 * superclass inside a pause in change notifications. addSubMenu throws on every call, so this menu
 * holds no sub-menus.
 */
package obfuscated;

import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

@InternalApi
public final class ExclusiveMenuBuilder extends MenuBuilder {
   @Override
   public final MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
      // the item limit is zero, so any further item is rejected
      if(this.size() + 1 <= 0) {
         // Change notifications are paused while the item is created and flagged, then resumed, so
         // listeners hear about the item only after it is exclusive-checkable.
         this.stopDispatchingItemsChanged();
         MenuItem item = super.addInternal(group, id, categoryOrder, title);
         // Only MenuItemImpl exposes setExclusiveCheckable; any other item type is returned
         // without the flag.
         if(item instanceof MenuItemImpl) {
            ((MenuItemImpl)item).setExclusiveCheckable(true);
         }

         this.startDispatchingItemsChanged();
         return item;
      } else {
         throw null;
      }
   }

   @Override
   public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
      throw null;
   }

   protected ExclusiveMenuBuilder() {
      super(null);
   }
}
