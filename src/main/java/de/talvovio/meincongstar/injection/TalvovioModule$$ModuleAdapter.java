package de.talvovio.meincongstar.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.TalvovioApp;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class TalvovioModule$$ModuleAdapter extends ModuleAdapter<TalvovioModule> {
  /**
   * Member key allowing the graph to inject the application object's fields.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.TalvovioApp" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * These four modules load together with this one, forming the base graph.
   */
  private static final Class<?>[] INCLUDES = { DaoModule.class }; // UiModule, ApiModule, DataModule, WidgetModule, TrackingModule once all their bindings resolve

  /**
   * Complete is true, so every dependency across the included modules must resolve within this
   * graph.
   */
  public TalvovioModule$$ModuleAdapter() {
    super(TalvovioModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, TalvovioModule module) {
    // Maps the app class name to the stored instance.
    map.contributeProvidesBinding("de.talvovio.meincongstar.TalvovioApp", new ProvideApplicationProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to provider method {@link TalvovioModule#provideApplication()}
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<TalvovioApp> {
    private final TalvovioModule module;

    public ProvideApplicationProvidesAdapter(TalvovioModule module) {
      // True marks this binding as singleton.
      super("de.talvovio.meincongstar.TalvovioApp", true, "de.talvovio.meincongstar.injection.TalvovioModule", "provideApplication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TalvovioApp get() {
      // Always returns the instance given to the module's constructor.
      TalvovioApp result = module.provideApplication();
      return result;
    }
  }
}
