/*
 * Declares, with no bindings of its own, that a graph extending ActivityModule can inject
 * ActivityWithNavigationDrawer's members.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer;
import de.talvovio.meincongstar.features.main.NavigationDrawerViewModel;

@Module(addsTo = ActivityModule.class, injects = {
        ActivityWithNavigationDrawer.class,
})
public class ActivityWithNavigationDrawerModule {
}
