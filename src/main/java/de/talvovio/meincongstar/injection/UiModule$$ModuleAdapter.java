/*
 * Adapts UiModule to the Dagger 1 runtime by registering one binding per provider method under the
 * key a requester would ask for. Each nested adapter holds the module instance; when it has
 * dependencies, it resolves them in attach, reports them in getDependencies and passes them to the
 * module method in get. The linker must call attach before any get, because the dependency fields
 * stay null until then. Whether a binding is cached depends on the singleton flag passed to each
 * super call.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.shared.ActivityLifecycleListener;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.ui.TalvovioLayoutInflaterFactory;
import de.talvovio.meincongstar.shared.ui.LayoutInflaterFactory;
import de.talvovio.meincongstar.shared.ui.animation.ViewAnimation;
import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;
import de.talvovio.meincongstar.shared.util.AppInBackgroundTracker;
import de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl;
import de.talvovio.meincongstar.shared.util.TalvovioToast;
import de.talvovio.meincongstar.shared.util.ExternalUrls;
import de.talvovio.meincongstar.shared.util.FontUtil;

import java.util.Set;

import org.threeten.bp.format.DateTimeFormatter;

public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * Keys with the members/ prefix declare these types as targets for field injection through a
   * graph that includes this module.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder", "members/de.talvovio.meincongstar.features.widget.TalvovioTextView", "members/de.talvovio.meincongstar.shared.util.FontUtil", "members/de.talvovio.meincongstar.shared.ui.TalvovioLayoutInflaterFactory", "members/de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView", };
  /**
   * Both arrays are empty, so this module pulls in no other modules and needs no static injection.
   * Types it uses but does not provide must come from other modules in the same graph.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public UiModule$$ModuleAdapter() {
    // The flags follow the annotation: overrides false, complete false and library true. Because
    // the module is incomplete, it may request keys such as MarsService that no binding here
    // provides.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * The runtime uses this when a graph is built from the module class instead of a supplied
   * instance.
   */
  @Override public UiModule newModule() {
    return new UiModule();
  }

  /**
   * Adds ten bindings. A request finds one only if its key string matches exactly, so a type that
   * is renamed or moved to another package must be renamed in the key here as well.
   */
  @Override public void getBindings(BindingsGroup map, UiModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.ActivityLifecycleListener", new ProvideActivityHierarchyServerProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.AppInBackgroundTracker", new ProvideAppInBackgroundTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.ui.LayoutInflaterFactory", new ProvideLayoutInflaterFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.ui.animation.ViewAnimation", new ProvideViewAnimationProvidesAdapter(module));
    // A qualified key has the form @Qualifier()/Type, which keeps the date-time and date-only
    // formatters apart even though both are DateTimeFormatter.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.ui.misc.DateTime()/org.threeten.bp.format.DateTimeFormatter", new ProvideSystemDefaultDateTimeFormatterProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.ui.misc.Date()/org.threeten.bp.format.DateTimeFormatter", new ProvideSystemDefaultDateFormatterProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.TalvovioToast", new ProvideTalvovioToastProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.ExternalUrls", new ProvideExternalUrlsProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider", new ProvideCustomFontProviderProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.FontUtil", new ProvideFontUtilProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ActivityLifecycleListener>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideActivityHierarchyServer} method.
   */
  public static final class ProvideActivityHierarchyServerProvidesAdapter extends ProvidesBinding<ActivityLifecycleListener> {
    /**
     * Each call to get delegates to this one module instance.
     */
    private final UiModule module;

    public ProvideActivityHierarchyServerProvidesAdapter(UiModule module) {
      // The second argument, true, marks the binding as singleton, so the first value returned by
      // get is cached and reused for the graph.
      super("de.talvovio.meincongstar.shared.ActivityLifecycleListener", true, "de.talvovio.meincongstar.injection.UiModule", "provideActivityHierarchyServer");
      this.module = module;
      // Library bindings are exempt from the check for unused bindings, so a binding that no
      // injection point requests does not fail validation.
      setLibrary(true);
    }

    /**
     * This method has no dependencies, so this adapter needs no attach or getDependencies
     * override.
     */
    @Override public ActivityLifecycleListener get() {
      return module.provideActivityHierarchyServer();
    }
  }

  /**
   * A {@code Binding<AppInBackgroundTracker>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideAppInBackgroundTracker} method.
   */
  public static final class ProvideAppInBackgroundTrackerProvidesAdapter extends ProvidesBinding<AppInBackgroundTracker> {
    private final UiModule module;
    /**
     * Stays null until attach runs, so calling get first would throw a NullPointerException.
     */
    private Binding<AppInBackgroundTrackerImpl> trackerImplBinding;

    public ProvideAppInBackgroundTrackerProvidesAdapter(UiModule module) {
      super("de.talvovio.meincongstar.shared.util.AppInBackgroundTracker", true, "de.talvovio.meincongstar.injection.UiModule", "provideAppInBackgroundTracker");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // No binding in this module provides AppInBackgroundTrackerImpl, so the linker must resolve
      // it elsewhere in the graph. UiModule is passed as the requester.
      trackerImplBinding = (Binding<AppInBackgroundTrackerImpl>) linker.requestBinding("de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl", UiModule.class, getClass().getClassLoader());
    }

    /**
     * Reports only the provision dependency, which lets the graph check for cycles and missing
     * keys. injectMembersBindings stays untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(trackerImplBinding);
    }

    @Override public AppInBackgroundTracker get() {
      // The binding is a singleton, so this runs once and the same implementation object then
      // serves every request for the interface.
      return module.provideAppInBackgroundTracker(trackerImplBinding.get());
    }
  }

  /**
   * A {@code Binding<LayoutInflaterFactory>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideLayoutInflaterFactory} method.
   */
  public static final class ProvideLayoutInflaterFactoryProvidesAdapter extends ProvidesBinding<LayoutInflaterFactory> {
    private final UiModule module;
    private Binding<TalvovioLayoutInflaterFactory> factoryBinding;

    public ProvideLayoutInflaterFactoryProvidesAdapter(UiModule module) {
      // false means no caching here, so every get calls the module again. Whether the factory
      // itself is shared depends on how TalvovioLayoutInflaterFactory is bound.
      super("de.talvovio.meincongstar.shared.ui.LayoutInflaterFactory", false, "de.talvovio.meincongstar.injection.UiModule", "provideLayoutInflaterFactory");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // The concrete factory is requested by its own key, which is also one of the
      // members-injection targets listed in INJECTS.
      factoryBinding = (Binding<TalvovioLayoutInflaterFactory>) linker.requestBinding("de.talvovio.meincongstar.shared.ui.TalvovioLayoutInflaterFactory", UiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factoryBinding);
    }

    @Override public LayoutInflaterFactory get() {
      return module.provideLayoutInflaterFactory(factoryBinding.get());
    }
  }

  /**
   * A {@code Binding<ViewAnimation>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideViewAnimation} method.
   */
  public static final class ProvideViewAnimationProvidesAdapter extends ProvidesBinding<ViewAnimation> {
    private final UiModule module;

    public ProvideViewAnimationProvidesAdapter(UiModule module) {
      super("de.talvovio.meincongstar.shared.ui.animation.ViewAnimation", true, "de.talvovio.meincongstar.injection.UiModule", "provideViewAnimation");
      this.module = module;
      setLibrary(true);
    }

    @Override public ViewAnimation get() {
      return module.provideViewAnimation();
    }
  }

  /**
   * A {@code Binding<DateTimeFormatter>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideSystemDefaultDateTimeFormatter} method.
   */
  public static final class ProvideSystemDefaultDateTimeFormatterProvidesAdapter extends ProvidesBinding<DateTimeFormatter> {
    private final UiModule module;

    public ProvideSystemDefaultDateTimeFormatterProvidesAdapter(UiModule module) {
      // The @DateTime-qualified key must match the key that WidgetModule requests for its
      // formatter.
      super("@de.talvovio.meincongstar.shared.ui.misc.DateTime()/org.threeten.bp.format.DateTimeFormatter", true, "de.talvovio.meincongstar.injection.UiModule", "provideSystemDefaultDateTimeFormatter");
      this.module = module;
      setLibrary(true);
    }

    @Override public DateTimeFormatter get() {
      return module.provideSystemDefaultDateTimeFormatter();
    }
  }

  /**
   * A {@code Binding<DateTimeFormatter>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideSystemDefaultDateFormatter} method.
   */
  public static final class ProvideSystemDefaultDateFormatterProvidesAdapter extends ProvidesBinding<DateTimeFormatter> {
    private final UiModule module;

    public ProvideSystemDefaultDateFormatterProvidesAdapter(UiModule module) {
      // Same type as the date-time formatter, told apart only by the @Date qualifier in the key.
      super("@de.talvovio.meincongstar.shared.ui.misc.Date()/org.threeten.bp.format.DateTimeFormatter", true, "de.talvovio.meincongstar.injection.UiModule", "provideSystemDefaultDateFormatter");
      this.module = module;
      setLibrary(true);
    }

    @Override public DateTimeFormatter get() {
      return module.provideSystemDefaultDateFormatter();
    }
  }

  /**
   * A {@code Binding<TalvovioToast>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideTalvovioToast} method.
   */
  public static final class ProvideTalvovioToastProvidesAdapter extends ProvidesBinding<TalvovioToast> {
    private final UiModule module;

    public ProvideTalvovioToastProvidesAdapter(UiModule module) {
      super("de.talvovio.meincongstar.shared.util.TalvovioToast", true, "de.talvovio.meincongstar.injection.UiModule", "provideTalvovioToast");
      this.module = module;
      setLibrary(true);
    }

    @Override public TalvovioToast get() {
      return module.provideTalvovioToast();
    }
  }

  /**
   * A {@code Binding<ExternalUrls>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideExternalUrls} method.
   */
  public static final class ProvideExternalUrlsProvidesAdapter extends ProvidesBinding<ExternalUrls> {
    private final UiModule module;
    /**
     * Resolves to the singleton toast binding in this module, so every ExternalUrls shares one
     * toast.
     */
    private Binding<TalvovioToast> talvovioToastBinding;
    /**
     * No binding in this module provides MarsService, so the linker takes it from another module
     * in the graph.
     */
    private Binding<MarsService> marsServiceBinding;

    public ProvideExternalUrlsProvidesAdapter(UiModule module) {
      // Not a singleton, so each request creates a new ExternalUrls.
      super("de.talvovio.meincongstar.shared.util.ExternalUrls", false, "de.talvovio.meincongstar.injection.UiModule", "provideExternalUrls");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      talvovioToastBinding = (Binding<TalvovioToast>) linker.requestBinding("de.talvovio.meincongstar.shared.util.TalvovioToast", UiModule.class, getClass().getClassLoader());
      // If no module in the graph binds MarsService, linking fails here at attach time rather than
      // when get is called.
      marsServiceBinding = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", UiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(talvovioToastBinding);
      getBindings.add(marsServiceBinding);
    }

    @Override public ExternalUrls get() {
      // Both dependencies are resolved before the constructor call, so the module method never
      // receives an unlinked binding.
      return module.provideExternalUrls(talvovioToastBinding.get(), marsServiceBinding.get());
    }
  }

  /**
   * A {@code Binding<CustomFontProvider>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideCustomFontProvider} method.
   */
  public static final class ProvideCustomFontProviderProvidesAdapter extends ProvidesBinding<CustomFontProvider> {
    private final UiModule module;

    public ProvideCustomFontProviderProvidesAdapter(UiModule module) {
      super("de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider", true, "de.talvovio.meincongstar.injection.UiModule", "provideCustomFontProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override public CustomFontProvider get() {
      return module.provideCustomFontProvider();
    }
  }

  /**
   * A {@code Binding<FontUtil>} with a constructor that takes a {@code UiModule} and
   * provides the result of its {@code provideFontUtil} method.
   */
  public static final class ProvideFontUtilProvidesAdapter extends ProvidesBinding<FontUtil> {
    private final UiModule module;
    private Binding<CustomFontProvider> customFontProviderBinding;

    public ProvideFontUtilProvidesAdapter(UiModule module) {
      // Singleton, so one FontUtil is built and it wraps the singleton CustomFontProvider.
      super("de.talvovio.meincongstar.shared.util.FontUtil", true, "de.talvovio.meincongstar.injection.UiModule", "provideFontUtil");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Links to the CustomFontProvider binding in this module, so FontUtil and any direct
      // consumer share one provider.
      customFontProviderBinding = (Binding<CustomFontProvider>) linker.requestBinding("de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider", UiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(customFontProviderBinding);
    }

    @Override public FontUtil get() {
      return module.provideFontUtil(customFontProviderBinding.get());
    }
  }
}
