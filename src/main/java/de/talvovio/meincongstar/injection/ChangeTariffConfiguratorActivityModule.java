/*
 * Dagger 1 module that binds nothing. It only lets an ActivityModule-based graph inject
 * ChangeTariffConfiguratorActivity.
 */
package de.talvovio.meincongstar.injection;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorActivity;

@dagger.Module(
        addsTo = ActivityModule.class,
        injects = ChangeTariffConfiguratorActivity.class
)
public class ChangeTariffConfiguratorActivityModule {

}
