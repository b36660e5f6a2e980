/*
 * Lets Dagger's graph use AddSimCardTutorialActivityModule's bindings. INJECTS names the tutorial
 * activity and its view model as members-injection targets. getBindings adds one provider, keyed
 * by the activity's class name, that returns the module's stored activity.
 */
package de.talvovio.meincongstar.features.activatesim;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link AddSimCardTutorialActivityModule}.
 */
public final class AddSimCardTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<AddSimCardTutorialActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity", "members/de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialViewModel",};
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AddSimCardTutorialActivityModule$$ModuleAdapter() {
    // No static injections or includes; the flags mark the module as not overriding, complete and
    // not a library.
    super(AddSimCardTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, AddSimCardTutorialActivityModule module) {
    // The key string must match the activity's fully qualified name, since requests for that type
    // are looked up by it.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity", new ProvideAddSimCardTutorialActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link AddSimCardTutorialActivityModule#provideAddSimCardTutorialActivity()}.
   */
  public static final class ProvideAddSimCardTutorialActivityProvidesAdapter extends ProvidesBinding<AddSimCardTutorialActivity> {
    private final AddSimCardTutorialActivityModule module;

    public ProvideAddSimCardTutorialActivityProvidesAdapter(AddSimCardTutorialActivityModule module) {
      // The false marks the binding as not a singleton; the module returns the same instance
      // anyway.
      super("de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity", false, "de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivityModule", "provideAddSimCardTutorialActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AddSimCardTutorialActivity get() {
      return module.provideAddSimCardTutorialActivity();
    }
  }
}
