/*
 * Supplies the LifecycleOwner passed in at construction to the graph it adds to ActivityModule,
 * and declares AddSimCardActivity as the class it injects.
 */
package de.talvovio.meincongstar.features.activatesim;

import androidx.lifecycle.LifecycleOwner;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class,
        injects = {AddSimCardActivity.class}
)
public class AddSimActivityModule {

    private final LifecycleOwner lifecycleOwner;

    // The owner given here is returned unchanged by every provider call.
    public AddSimActivityModule(LifecycleOwner lifecycleOwner) {

        this.lifecycleOwner = lifecycleOwner;
    }

    @Provides
    LifecycleOwner provideLifecycleOwner() {
        return lifecycleOwner;
    }


}
