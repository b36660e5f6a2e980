/*
 * Lets ServiceActivity be injected, taking every binding from the included navigation-drawer
 * module instead of declaring any.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity;

@Module(
        includes = {
                ActivityWithNavigationDrawerModule.class
        },
        injects = {
                ServiceActivity.class,
        }
)
public class ServiceActivityModule {
}
