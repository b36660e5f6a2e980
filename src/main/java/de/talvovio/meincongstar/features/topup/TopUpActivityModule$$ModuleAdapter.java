/*
 * Registers TopUpActivityModule with Dagger 1. INCLUDES pulls in the
 * ActivityWithNavigationDrawerModule bindings. TopUpActivity and PrepaidBalanceView are the
 * members-injection targets. getBindings adds one provides binding, which answers requests for
 * TopUpActivity by calling the module's provideTopUpActivity. There is no newModule override
 * because the module needs its activity in its constructor, so the caller must supply the module
 * instance when building the graph.
 */
package de.talvovio.meincongstar.features.topup;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

public final class TopUpActivityModule$$ModuleAdapter extends ModuleAdapter<TopUpActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.TopUpActivity", "members/de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class };

  public TopUpActivityModule$$ModuleAdapter() {
    super(TopUpActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, TopUpActivityModule module) {
    // The key is the bare class name, the form used for provided values; the "members/" keys above
    // are only for field injection.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.topup.TopUpActivity", new ProvideTopUpActivityProvidesAdapter(module));
  }

  /**
   * Provides a binding for {@link de.talvovio.meincongstar.features.topup.TopUpActivity}.
   */
  public static final class ProvideTopUpActivityProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.topup.TopUpActivity> {
    private final TopUpActivityModule module;

    public ProvideTopUpActivityProvidesAdapter(TopUpActivityModule module) {
      // The arguments are the binding key, not singleton, and the owning module and method names
      // that describe the binding.
      super("de.talvovio.meincongstar.features.topup.TopUpActivity", false, "de.talvovio.meincongstar.features.topup.TopUpActivityModule", "provideTopUpActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public de.talvovio.meincongstar.features.topup.TopUpActivity get() {
      // The binding is not a singleton, yet every call returns the same activity that the module
      // holds.
      return module.provideTopUpActivity();
    }
  }
}
