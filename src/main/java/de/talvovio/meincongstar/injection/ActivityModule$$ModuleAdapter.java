/*
 * Describes ActivityModule to the Dagger object graph. It lists the member-injection keys the
 * module supports, and getBindings registers four provider adapters. Each adapter is keyed by a
 * class name and sends get() to the matching method of the one ActivityModule instance passed in.
 * Because all four share that instance, Context, BaseActivity and Activity resolve to the same
 * activity object, and Resources to that activity's resources.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Each "members/" entry asks the graph to support field injection into that type from this
   * module.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder", "members/de.talvovio.meincongstar.shared.ui.customviews.CircleIndicator", "members/de.talvovio.meincongstar.shared.ui.customviews.AnimatedRecyclerView", "members/de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessTrigger", "members/de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity", "members/de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView", "members/de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // In ModuleAdapter's constructor order, the trailing flags mark the module as not overriding
    // other bindings, complete, and a library, so bindings nobody consumes are not reported.
    super(de.talvovio.meincongstar.injection.ActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, true);
  }

  /**
   * This adapter has no newModule override, and ActivityModule's only constructor takes a
   * BaseActivity. Callers therefore supply the module instance that every binding below reads
   * from.
   */
  @Override public void getBindings(BindingsGroup map,
      de.talvovio.meincongstar.injection.ActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.BaseActivity", new ProvideBaseActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<android.content.Context>  {
    private final de.talvovio.meincongstar.injection.ActivityModule module;

    public ProvideContextProvidesAdapter(ActivityModule module) {
      // The false argument leaves the binding unscoped, so each get() calls the module method
      // again. setLibrary(true) exempts the binding from unused-binding checks.
      super("android.content.Context", false, "de.talvovio.meincongstar.injection.ActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideBaseActivityProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.main.BaseActivity>  {
    private final de.talvovio.meincongstar.injection.ActivityModule module;

    public ProvideBaseActivityProvidesAdapter(ActivityModule module) {
      super("de.talvovio.meincongstar.features.main.BaseActivity", false, "de.talvovio.meincongstar.injection.ActivityModule", "provideBaseActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public de.talvovio.meincongstar.features.main.BaseActivity get() {
      return module.provideBaseActivity();
    }
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<android.app.Activity>  {
    private final de.talvovio.meincongstar.injection.ActivityModule module;

    public ProvideActivityProvidesAdapter(ActivityModule module) {
      super("android.app.Activity", false, "de.talvovio.meincongstar.injection.ActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.app.Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ProvideResourcesProvidesAdapter extends ProvidesBinding<android.content.res.Resources>  {
    private final de.talvovio.meincongstar.injection.ActivityModule module;

    public ProvideResourcesProvidesAdapter(ActivityModule module) {
      super("android.content.res.Resources", false, "de.talvovio.meincongstar.injection.ActivityModule", "provideResources");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.res.Resources get() {
      // The Resources are read from the activity on each request rather than cached, since this
      // binding is also unscoped.
      return module.provideResources();
    }
  }
}
