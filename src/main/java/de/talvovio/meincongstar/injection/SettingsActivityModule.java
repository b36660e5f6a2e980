/*
 * Carries a SettingsActivity into a graph added onto ActivityModule's graph, so the activity
 * itself can be injected wherever it is requested.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.settings.SettingsActivity;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                SettingsActivity.class
        }
)
public class SettingsActivityModule {
    // This is assigned once in the constructor. Whatever value is passed, null included, is what
    // provideSettingsActivity returns.
    private final SettingsActivity activity;

    public SettingsActivityModule(SettingsActivity activity) { 
        this.activity = activity; 
    }

    @Provides
    SettingsActivity provideSettingsActivity() {
        return activity;
    }
}
