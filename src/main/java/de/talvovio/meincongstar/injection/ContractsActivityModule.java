/*
 * Hands the single ContractsActivity it is built with to a graph extended from ActivityModule, so
 * the five classes listed under injects can receive that activity.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.contracts.ContractDetailsActivity;
import de.talvovio.meincongstar.features.contracts.ContractItemView;
import de.talvovio.meincongstar.features.contracts.ContractsActivity;
import de.talvovio.meincongstar.features.contracts.ContractsViewModelFactory;
import de.talvovio.meincongstar.core.ui.customviews.AnimatedRecyclerView;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                ContractsActivity.class,
                ContractItemView.class,
                ContractDetailsActivity.class,
                ContractsViewModelFactory.class,
                AnimatedRecyclerView.class
        })
public class ContractsActivityModule {

    // Fixed at construction, and provideContractsActivity returns this same object on every call,
    // so each activity needs its own module instance.
    private final ContractsActivity activity;

    public ContractsActivityModule(ContractsActivity activity) {
        this.activity = activity;
    }

    @Provides
    ContractsActivity provideContractsActivity() {
        return activity;
    }
}
