/*
 * Registers AddSimActivityModule's single provider with Dagger's graph. getBindings binds the
 * LifecycleOwner key to an adapter that asks the module for its stored owner. INJECTS lists
 * AddSimCardActivity as the only members-injection target.
 */
package de.talvovio.meincongstar.features.activatesim;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link AddSimActivityModule}.
 */
public final class AddSimActivityModule$$ModuleAdapter extends ModuleAdapter<AddSimActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.AddSimCardActivity",};
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AddSimActivityModule$$ModuleAdapter() {
    super(AddSimActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, AddSimActivityModule module) {
    // The key is the interface name, so anything in the extended graph that injects LifecycleOwner
    // receives this module's owner.
    map.contributeProvidesBinding("androidx.lifecycle.LifecycleOwner", new ProvideLifecycleOwnerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link AddSimActivityModule#provideLifecycleOwner()}.
   */
  public static final class ProvideLifecycleOwnerProvidesAdapter extends ProvidesBinding<androidx.lifecycle.LifecycleOwner> {
    private final AddSimActivityModule module;

    public ProvideLifecycleOwnerProvidesAdapter(AddSimActivityModule module) {
      // Not a singleton, so each get() calls the module again, which returns the same stored
      // owner.
      super("androidx.lifecycle.LifecycleOwner", false, "de.talvovio.meincongstar.features.activatesim.AddSimActivityModule", "provideLifecycleOwner");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public androidx.lifecycle.LifecycleOwner get() {
      return module.provideLifecycleOwner();
    }
  }
}
