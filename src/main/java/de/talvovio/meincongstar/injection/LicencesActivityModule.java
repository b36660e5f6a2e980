/*
 * Allows LicencesActivity to be injected and adds no bindings beyond those of the included
 * navigation drawer module.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.helpandservice.LicencesActivity;

@Module(
    includes = ActivityWithNavigationDrawerModule.class,
    injects = {
        LicencesActivity.class
    }
)
public class LicencesActivityModule {

}
