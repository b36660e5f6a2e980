/*
 * Feeds the tutorial activity it was created with into the graph it adds to ActivityModule, for
 * injecting that activity and its view model.
 */
package de.talvovio.meincongstar.features.activatesim;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class,
        injects = {AddSimCardTutorialActivity.class, AddSimCardTutorialViewModel.class}
)
public class AddSimCardTutorialActivityModule {
    private final AddSimCardTutorialActivity tutorialActivity;

    // Built with the tutorial activity instance; provideAddSimCardTutorialActivity hands back
    // exactly that object.
    public AddSimCardTutorialActivityModule(AddSimCardTutorialActivity tutorialActivity) {
        this.tutorialActivity = tutorialActivity;
    }

    @Provides
    AddSimCardTutorialActivity provideAddSimCardTutorialActivity() {
        return tutorialActivity;
    }
}
