package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity;

/**
 * Only registers the address selection screen for injection on top of the activity graph.
 */
@Module(addsTo = ActivityModule.class, injects = {
        SelectAddressActivity.class
})
public class AddressCheckActivityModule {}
