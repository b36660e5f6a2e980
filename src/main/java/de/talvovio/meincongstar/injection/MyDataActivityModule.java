/*
 * Declares the injection scope for the my-data screen, reusing the navigation drawer bindings; the
 * activity, its view model factory and the tariff trigger receive fields.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.mydata.MyDataActivity;
import de.talvovio.meincongstar.features.mydata.MyDataViewModel;
import de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessTrigger;

@Module(
        includes = { ActivityWithNavigationDrawerModule.class },
        injects = {
                MyDataActivity.class,
                MyDataViewModel.Factory.class,
                StartChangeTariffProcessTrigger.class
        })
public class MyDataActivityModule {}
