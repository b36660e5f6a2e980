/*
 * Presents CreateCustomerActivityModule to Dagger's runtime graph. The constructor registers the
 * activity as the only injection target. getBindings contributes one binding that answers requests
 * for CreateCustomerActivity with the instance the module holds.
 */
package de.talvovio.meincongstar.features.activatesim.createcustomer;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link CreateCustomerActivityModule}.
 */
public final class CreateCustomerActivityModule$$ModuleAdapter extends ModuleAdapter<CreateCustomerActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CreateCustomerActivityModule$$ModuleAdapter() {
    super(CreateCustomerActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, CreateCustomerActivityModule module) {
    // The key is the bare class name with no "members/" prefix, so it serves requests for the type
    // itself; the adapter keeps the module and reads from it on each lookup.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity", new ProvideCreateCustomerActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method binding for {@link CreateCustomerActivityModule#provideCreateCustomerActivity()}.
   */
  public static final class ProvideCreateCustomerActivityProvidesAdapter extends ProvidesBinding<CreateCustomerActivity> {
    private final CreateCustomerActivityModule module;

    public ProvideCreateCustomerActivityProvidesAdapter(CreateCustomerActivityModule module) {
      // Arguments are the provided key, false for an unscoped binding, and the module class and
      // method name that identify where the binding comes from.
      super("de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity", false, "de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivityModule", "provideCreateCustomerActivity");
      this.module = module;
      // Marks the binding as not belonging to a library module, so the graph treats it as one of
      // its own bindings.
      setLibrary(false);
    }

    @Override public CreateCustomerActivity get() {
      // The module stores a single activity reference, so every lookup yields that same instance
      // even though the binding is unscoped.
      return module.provideCreateCustomerActivity();
    }
  }
}
