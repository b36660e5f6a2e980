/*
 * Presents StartLegitimationActivityModule to Dagger's runtime graph. The constructor registers
 * two injection targets, the activity and its view model. getBindings contributes one binding that
 * hands out the activity stored in the module. The nested adapter keeps a reference to the module
 * and calls its provideStartPostidentActivity method on every lookup.
 */
package de.talvovio.meincongstar.features.activatesim.startlegitimation;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link StartLegitimationActivityModule}.
 */
public final class StartLegitimationActivityModule$$ModuleAdapter extends ModuleAdapter<StartLegitimationActivityModule> {
  /**
   * Listing the view model here is what allows its fields to be injected from this graph,
   * including the activity binding below.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity", "members/de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationViewModel" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public StartLegitimationActivityModule$$ModuleAdapter() {
    super(StartLegitimationActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, StartLegitimationActivityModule module) {
    // The key must match the one passed to the adapter's constructor, or lookups for the activity
    // type will not find this binding.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity", new ProvideStartPostidentActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method binding for {@link StartLegitimationActivityModule#provideStartPostidentActivity()}.
   */
  public static final class ProvideStartPostidentActivityProvidesAdapter extends ProvidesBinding<StartLegitimationActivity> {
    private final StartLegitimationActivityModule module;

    public ProvideStartPostidentActivityProvidesAdapter(StartLegitimationActivityModule module) {
      // Arguments are the key, false for an unscoped binding, and the module class and method name
      // that identify the binding's source.
      super("de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity", false, "de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivityModule", "provideStartPostidentActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override public StartLegitimationActivity get() {
      // Each call returns whatever activity the module was constructed with.
      return module.provideStartPostidentActivity();
    }
  }
}
