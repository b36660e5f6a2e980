/*
 * Carries one StartLegitimationActivity into a graph added to the activity graph. The activity and
 * its view model, both listed as injection targets, can therefore depend on that same activity
 * instance.
 */
package de.talvovio.meincongstar.features.activatesim.startlegitimation;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(addsTo = ActivityModule.class, injects = {StartLegitimationActivity.class, StartLegitimationViewModel.class})
public class StartLegitimationActivityModule
{
    private final StartLegitimationActivity activity;


    public StartLegitimationActivityModule(StartLegitimationActivity activity)
    {
        this.activity = activity;
    }


    @Provides
    StartLegitimationActivity provideStartPostidentActivity()
    {
        return activity;
    }
}
