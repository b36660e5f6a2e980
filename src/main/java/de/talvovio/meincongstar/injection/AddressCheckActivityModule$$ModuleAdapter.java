/*
 * Describes AddressCheckActivityModule to the graph. It adds no bindings and only lists the two
 * activities whose members may be injected. newModule creates the empty module, so the graph can
 * instantiate it without a caller-supplied instance.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class AddressCheckActivityModule$$ModuleAdapter extends ModuleAdapter<AddressCheckActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity", "members/de.talvovio.meincongstar.features.changecontactdata.AddressCheckActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AddressCheckActivityModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.AddressCheckActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public de.talvovio.meincongstar.injection.AddressCheckActivityModule newModule() {
    return new de.talvovio.meincongstar.injection.AddressCheckActivityModule();
  }
}
