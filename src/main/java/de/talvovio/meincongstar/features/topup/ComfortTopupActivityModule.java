/*
 * Lets ComfortTopUpActivity be field-injected in a graph that extends the bindings of
 * ActivityModule.
 */
package de.talvovio.meincongstar.features.topup;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class
        , injects = {
        ComfortTopUpActivity.class
})
public class ComfortTopupActivityModule {

}
