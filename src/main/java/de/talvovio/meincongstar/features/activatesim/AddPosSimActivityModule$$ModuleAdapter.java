/*
 * Hands Dagger's runtime graph the bindings of AddPosSimActivityModule. INJECTS names the activity
 * and its view model as members-injection keys. getBindings contributes the module's single
 * provider, keyed by the activity's class name.
 */
package de.talvovio.meincongstar.features.activatesim;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link AddPosSimActivityModule}.
 */
public final class AddPosSimActivityModule$$ModuleAdapter extends ModuleAdapter<AddPosSimActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.AddPosSimCardActivity", "members/de.talvovio.meincongstar.features.activatesim.AddPosSimCardViewModel",};
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AddPosSimActivityModule$$ModuleAdapter() {
    // The booleans are, in order, overrides, complete and library; no static injections or
    // includes are declared.
    super(AddPosSimActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, AddPosSimActivityModule module) {
    // Any request for the activity type in the extended graph is answered by this adapter.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.activatesim.AddPosSimCardActivity", new ProvideAddSimCardActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link AddPosSimActivityModule#provideAddSimCardActivity()}.
   */
  public static final class ProvideAddSimCardActivityProvidesAdapter extends ProvidesBinding<AddPosSimCardActivity> {
    private final AddPosSimActivityModule module;

    public ProvideAddSimCardActivityProvidesAdapter(AddPosSimActivityModule module) {
      // The false marks the binding as not a singleton; get() still returns the same activity each
      // time because the module stores a single instance.
      super("de.talvovio.meincongstar.features.activatesim.AddPosSimCardActivity", false, "de.talvovio.meincongstar.features.activatesim.AddPosSimActivityModule", "provideAddSimCardActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AddPosSimCardActivity get() {
      return module.provideAddSimCardActivity();
    }
  }
}
