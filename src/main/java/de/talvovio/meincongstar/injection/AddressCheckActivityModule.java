/*
 * Lets a graph built on top of ActivityModule inject members into the two address screens. The
 * module itself provides nothing.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity;
import de.talvovio.meincongstar.features.changecontactdata.AddressCheckActivity;

@Module(addsTo = ActivityModule.class, injects = {
        SelectAddressActivity.class,
        AddressCheckActivity.class
})
public class AddressCheckActivityModule {}
