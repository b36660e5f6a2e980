/*
 * Binds the drawer layout and navigation view of an ActivityWithNavigationDrawer by id from a
 * source view. Binding fails with an exception if either id is missing or has the wrong type.
 * unbind nulls both fields and clears target, so a second unbind throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import de.talvovio.meincongstar.R;

public class ActivityWithNavigationDrawer_ViewBinding<T extends ActivityWithNavigationDrawer> implements Unbinder {
    protected T target;

    public ActivityWithNavigationDrawer_ViewBinding(T target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'drawer'", NavigationView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target is the only sign that the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.drawerLayout = null;
        target.drawer = null;

        this.target = null;
    }
}
