/*
 * Dagger 1 module that binds nothing. It only lets an ActivityModule-based graph inject the
 * contract-details activity, its view model and the view model's factory.
 */
package de.talvovio.meincongstar.injection;

import de.talvovio.meincongstar.features.contracts.ContractDetailsActivity;
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel;

@dagger.Module(
        addsTo = ActivityModule.class,
        injects = {
                ContractDetailsActivity.class,
                ContractDetailsViewModel.Factory.class,
                ContractDetailsViewModel.class
        }
)
public class ContractsActivityDetailsModule {

}
