/*
 * Exposes the one activity the module was built with to the graph it adds to ActivityModule, and
 * lists the activity and its view model as injection targets.
 */
package de.talvovio.meincongstar.features.activatesim;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                AddPosSimCardActivity.class,
                AddPosSimCardViewModel.class
        }
)
public class AddPosSimActivityModule {
    private final AddPosSimCardActivity activity;

    // One module per activity instance; it keeps that reference for as long as the module is held.
    public AddPosSimActivityModule(AddPosSimCardActivity activity) {
        this.activity = activity;
    }

    @Provides
    AddPosSimCardActivity provideAddSimCardActivity() {
        return activity;
    }
}
