/*
 * Adds to the activity graph so the login activity can receive field injection.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(addsTo = ActivityModule.class, injects = CreateLoginActivity.class)
public class CreateLoginActivityModule
{
}
