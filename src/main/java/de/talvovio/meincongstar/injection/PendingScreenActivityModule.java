/*
 * Makes PendingScreenActivity injectable in a graph extending ActivityModule's, without adding any
 * bindings of its own.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.shared.ui.customviews.PendingScreenActivity;

@Module(
        addsTo = ActivityModule.class,
        injects = PendingScreenActivity.class)
public class PendingScreenActivityModule {}
