/*
 * Exposes the SettingsActivity instance held by SettingsActivityModule as an injectable binding.
 * There is no newModule override because the module's only constructor takes the activity, so the
 * caller has to create the module and pass it in when building the graph. The binding has no
 * dependencies, so attach and getDependencies are left to the base class.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.settings.SettingsActivity;

public final class SettingsActivityModule$$ModuleAdapter extends ModuleAdapter<SettingsActivityModule> {
  private static final String[] INJECTS = { 
      "members/de.talvovio.meincongstar.features.settings.SettingsActivity", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };

  public SettingsActivityModule$$ModuleAdapter() {
    super(SettingsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SettingsActivityModule module) {
    // Requests for SettingsActivity in this graph are answered by this binding, keyed by the
    // activity's class name.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.settings.SettingsActivity", new ProvideSettingsActivityProvidesAdapter(module));
  }

  public static final class ProvideSettingsActivityProvidesAdapter extends ProvidesBinding<SettingsActivity> {
    private final SettingsActivityModule module;

    public ProvideSettingsActivityProvidesAdapter(SettingsActivityModule module) {
      // The false flag means this is not a singleton, so get calls the module on each request.
      // Each call still returns the same stored activity.
      super("de.talvovio.meincongstar.features.settings.SettingsActivity", false, "de.talvovio.meincongstar.injection.SettingsActivityModule", "provideSettingsActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SettingsActivity get() {
      return module.provideSettingsActivity();
    }

  }
}
