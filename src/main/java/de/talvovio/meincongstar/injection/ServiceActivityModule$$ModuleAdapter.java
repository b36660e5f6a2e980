/*
 * Describes the service screen's module to Dagger. It may inject ServiceActivity and brings in
 * ActivityWithNavigationDrawerModule, but it contributes no bindings of its own, so getBindings is
 * not overridden.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class ServiceActivityModule$$ModuleAdapter extends ModuleAdapter<ServiceActivityModule> {
  private static final String[] INJECTS = { 
      "members/de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
      ActivityWithNavigationDrawerModule.class, 
  };
 
  public ServiceActivityModule$$ModuleAdapter() {
    // complete true means ServiceActivity's dependencies must be met within this graph, which here
    // relies on the included navigation-drawer module.
    super(ServiceActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ServiceActivityModule newModule() {
    return new ServiceActivityModule();
  }
}
