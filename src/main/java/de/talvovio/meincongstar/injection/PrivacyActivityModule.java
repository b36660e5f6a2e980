/*
 * Makes PrivacyActivity injectable in a graph extending ActivityModule's, adding no bindings.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity;

@Module(addsTo = ActivityModule.class,
        injects = PrivacyActivity.class)
public class PrivacyActivityModule {}
