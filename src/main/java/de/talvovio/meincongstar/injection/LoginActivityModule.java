/*
 * Extends the activity graph only to allow injecting LoginActivity; it provides nothing itself.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.login.LoginActivity;

@Module(
    addsTo = ActivityModule.class,
    injects = {
        LoginActivity.class
    }
)
public final class LoginActivityModule {

}
