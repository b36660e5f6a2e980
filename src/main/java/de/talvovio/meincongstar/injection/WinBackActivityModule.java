/*
 * Extends the ActivityModule graph only so that WinBackActivity can be field-injected.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.winback.WinBackActivity;

@Module(addsTo = ActivityModule.class, injects = WinBackActivity.class)
public class WinBackActivityModule {
}
