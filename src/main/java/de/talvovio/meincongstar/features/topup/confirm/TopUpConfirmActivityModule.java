/*
 * Lets TopUpConfirmActivity be field-injected in a graph extended from ActivityModule; it adds no
 * bindings.
 */
package de.talvovio.meincongstar.features.topup.confirm;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class,
        injects = TopUpConfirmActivity.class
)
public class TopUpConfirmActivityModule {
}
