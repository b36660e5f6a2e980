/*
 * Connects ConfirmOrderActivityModule to Dagger 1's linker. The adapter lists two injectable
 * classes, pulls in OptionsActivityModule, and registers one binding that returns the activity
 * held by the module. The provider method has no parameters, so the binding needs no attach or
 * getDependencies. There is no newModule override, so the module instance, built with the
 * activity, has to be supplied to the graph.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ConfirmOrderActivityModule$$ModuleAdapter extends ModuleAdapter<ConfirmOrderActivityModule> {
  /**
   * Members-injection keys for the activity and the checkout entry view.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity", "members/de.talvovio.meincongstar.features.options.checkout.CheckoutEntryView" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * OptionsActivityModule's bindings are linked together with this module's.
   */
  private static final Class<?>[] INCLUDES = { OptionsActivityModule.class };

  public ConfirmOrderActivityModule$$ModuleAdapter() {
    super(ConfirmOrderActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, ConfirmOrderActivityModule module) {
    // The activity itself becomes injectable, for example into CheckoutEntryView.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity", new ProvideConfirmOrderActivityProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to provider method {@link ConfirmOrderActivityModule#provideConfirmOrderActivity()}
   */
  public static final class ProvideConfirmOrderActivityProvidesAdapter extends ProvidesBinding<ConfirmOrderActivity> {
    private final ConfirmOrderActivityModule module;

    public ProvideConfirmOrderActivityProvidesAdapter(ConfirmOrderActivityModule module) {
      // Not a singleton, so get runs on each request; it still returns the same activity every
      // time.
      super("de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity", false, "de.talvovio.meincongstar.injection.ConfirmOrderActivityModule", "provideConfirmOrderActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ConfirmOrderActivity get() {
      ConfirmOrderActivity result = module.provideConfirmOrderActivity();
      return result;
    }
  }
}
