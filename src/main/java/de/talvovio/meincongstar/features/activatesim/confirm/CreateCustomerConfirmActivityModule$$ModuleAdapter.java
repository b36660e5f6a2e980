/*
 * Describes CreateCustomerConfirmActivityModule to Dagger's runtime graph. It lists the types the
 * module may inject, declares no includes or static injections, and builds the module through its
 * no-argument constructor.
 */
package de.talvovio.meincongstar.features.activatesim.confirm;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link CreateCustomerConfirmActivityModule}.
 */
public final class CreateCustomerConfirmActivityModule$$ModuleAdapter extends ModuleAdapter<CreateCustomerConfirmActivityModule> {
  /**
   * The "members/" prefix marks field injection into existing objects rather than a provided
   * binding.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity", "members/de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmViewModel" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CreateCustomerConfirmActivityModule$$ModuleAdapter() {
    super(CreateCustomerConfirmActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public CreateCustomerConfirmActivityModule newModule() {
    return new CreateCustomerConfirmActivityModule();
  }
}
