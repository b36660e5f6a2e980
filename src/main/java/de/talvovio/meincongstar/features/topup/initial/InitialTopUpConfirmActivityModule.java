/*
 * Empty Dagger 1 module on top of ActivityModule that only permits injecting
 * InitialTopUpConfirmActivity.
 */
package de.talvovio.meincongstar.features.topup.initial;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class,
        injects = InitialTopUpConfirmActivity.class
)
public class InitialTopUpConfirmActivityModule {
}
