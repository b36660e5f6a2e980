/*
 * Lets LegalActivity be injected and adds nothing beyond the bindings of the navigation drawer
 * module it includes.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.helpandservice.LegalActivity;

@Module(
    includes = ActivityWithNavigationDrawerModule.class,
    injects = {
        LegalActivity.class
    }
)
public class LegalActivityModule {

}
