/*
 * Registers TalvovioModule's bindings with Dagger 1's linker. getBindings contributes one binding
 * per key. Most are BridgeProvidesAdapter instances, each wrapping a parameterless provider method
 * as a Supplier bound to the given module. The app and LoadDataProcessor keys use their own
 * parameterless adapters. The CustomerModel and ChangeTariffModel adapters link their single
 * parameter in attach, report it in getDependencies, and pass its linked value in get. There is no
 * newModule override, and TalvovioModule's only constructor takes the app, so the caller must hand
 * a module instance to the graph.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel;
import de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.LoadDataProcessor;
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl;
import de.talvovio.meincongstar.features.main.MarsCustomerModel;

import java.util.Set;
import java.util.function.Supplier;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class TalvovioModule$$ModuleAdapter extends ModuleAdapter<TalvovioModule> {
  /**
   * Prefixed entries are members-injection keys for those classes. Entries without the prefix are
   * plain provision keys, which need a binding in the linked graph.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.TalvovioApp", "de.talvovio.meincongstar.features.changetariff.ChangeTariffModel", "de.talvovio.meincongstar.features.main.CustomerModel", "members/de.talvovio.meincongstar.features.topup.MarsTopUpModel", "members/de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel", "members/de.talvovio.meincongstar.shared.util.ScreenUnlockedBroadcastReceiver", "members/de.talvovio.meincongstar.shared.util.SimCardChangedBroadcastReceiver", "de.talvovio.meincongstar.features.options.AvailableOptionDao", "de.talvovio.meincongstar.features.options.BookedOptionDao", "de.talvovio.meincongstar.features.options.OptionGroupContentDao", "members/de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", "members/de.talvovio.meincongstar.features.main.LoadDataProcessorImpl", "de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { DaoModule.class }; // UiModule, ApiModule, DataModule, WidgetModule, TrackingModule once all their bindings resolve

  public TalvovioModule$$ModuleAdapter() {
    // The flags follow ModuleAdapter's parameter order: overrides false, complete true, library
    // false.
    super(TalvovioModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, TalvovioModule module) {
    // Each key string must equal, character for character, the key a consumer's request produces,
    // including any qualifier prefix and generic arguments; a key that differs is never matched.
    // All eighteen keys registered here are distinct.
    map.contributeProvidesBinding("de.talvovio.meincongstar.TalvovioApp", new ProvideApplicationProvidesAdapter(module));
    // The bridge to the app injector (see TalvovioModule).
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.network.MarsService", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.shared.network.MarsService", false, "provideMarsService", module::provideMarsService));
    // Unscoped bridges: every request calls the module method again, which for these methods means
    // a new lookup through fromApp.
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.network.MobileConnection", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.shared.network.MobileConnection", false, "provideMobileConnection", module::provideMobileConnection));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.TalvovioToast", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.shared.util.TalvovioToast", false, "provideTalvovioToast", module::provideTalvovioToast));
    map.contributeProvidesBinding("de.talvovio.meincongstar.core.models.oauth.AuthModel", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.core.models.oauth.AuthModel", false, "provideAuthModel", module::provideAuthModel));
    // The "@…()/" prefix ties the key to the @ForceLoadRequest qualifier, so an unqualified
    // Preference<Boolean> request does not match it. Singleton, so the preference is built once
    // per graph.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.main.ForceLoadRequest()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new BridgeProvidesAdapter<>("@de.talvovio.meincongstar.features.main.ForceLoadRequest()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "provideForceLoadRequestPreference", module::provideForceLoadRequestPreference));
    // Singleton, so the FirebaseEventTracking instance is built once per graph.
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", true, "provideTracking", module::provideTracking));
    // CustomerModel and ChangeTariffModel take a parameter, so they need adapters that link it
    // instead of a Supplier bridge.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.CustomerModel", new ProvideCustomerModelProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.LoadDataProcessor", new ProvideLoadDataProcessorProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new BridgeProvidesAdapter<>("@de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "provideSelectedContractIdPreference", module::provideSelectedContractIdPreference));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changetariff.ChangeTariffModel", new ProvideChangeTariffModelProvidesAdapter(module));
    // Two different ProposeRatingModel types are bound. This one, in features.proposerating, is a
    // singleton built from preferences. The one under the rating key is fetched from the app
    // injector on every request.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", true, "provideRatingModel", module::provideRatingModel));
    map.contributeProvidesBinding("org.threeten.bp.Clock", new BridgeProvidesAdapter<>("org.threeten.bp.Clock", true, "provideClock", module::provideClock));
    map.contributeProvidesBinding("rating.ProposeRatingModel", new BridgeProvidesAdapter<>("rating.ProposeRatingModel", false, "provideProposeRatingModel", module::provideProposeRatingModel));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository", false, "provideMessageBoardRepository", module::provideMessageBoardRepository));
    // The space after the comma in the type arguments is part of the key and must match the
    // requested key exactly.
    map.contributeProvidesBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", new BridgeProvidesAdapter<>("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", false, "provideErrorConverter", module::provideErrorConverter));
    // A qualified singleton key; the preference reads and writes LocalDateTime through
    // LocalDateTimeAdapter.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", new BridgeProvidesAdapter<>("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", true, "provideChangeBankAccountPendingPreference", module::provideChangeBankAccountPendingPreference));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel", new BridgeProvidesAdapter<>("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel", true, "provideSimAccessCredentialsModel", module::provideSimAccessCredentialsModel));
  }

  /**
   * Provides Dagger binding to a provider method of TalvovioModule that takes no arguments.
   */
  public static final class BridgeProvidesAdapter<T> extends ProvidesBinding<T> {
    /**
     * Bound method reference to one of the module's parameterless provider methods.
     */
    private final Supplier<T> method;

    public BridgeProvidesAdapter(String key, boolean singleton, String methodName, Supplier<T> method) {
      // The module class name is fixed here, so this adapter only describes TalvovioModule
      // methods.
      super(key, singleton, "de.talvovio.meincongstar.injection.TalvovioModule", methodName);
      this.method = method;
      setLibrary(false);
    }

    @Override
    public T get() {
      // With singleton false this runs on every request. With singleton true the linker caches the
      // first result.
      return method.get();
    }
  }

  /**
   * Provides Dagger binding to provider method {@link TalvovioModule#provideCustomerModel(MarsCustomerModel)}
   */
  public static final class ProvideCustomerModelProvidesAdapter extends ProvidesBinding<CustomerModel> {
    private final TalvovioModule module;
    /**
     * Null until attach runs.
     */
    private Binding<MarsCustomerModel> model;

    public ProvideCustomerModelProvidesAdapter(TalvovioModule module) {
      super("de.talvovio.meincongstar.features.main.CustomerModel", true, "de.talvovio.meincongstar.injection.TalvovioModule", "provideCustomerModel");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requested by the concrete MarsCustomerModel key, which no module in this document binds,
      // so the linker resolves it elsewhere in the graph.
      model = (Binding<MarsCustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.MarsCustomerModel", TalvovioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the linker validate the graph before get is called.
      getBindings.add(model);
    }

    @Override
    public CustomerModel get() {
      // Singleton, so this runs once per graph and later CustomerModel requests receive the cached
      // instance.
      return module.provideCustomerModel(model.get());
    }
  }

  /**
   * Provides Dagger binding to provider method {@link TalvovioModule#provideLoadDataProcessor()}
   */
  public static final class ProvideLoadDataProcessorProvidesAdapter extends ProvidesBinding<LoadDataProcessor> {
    private final TalvovioModule module;

    public ProvideLoadDataProcessorProvidesAdapter(TalvovioModule module) {
      // Singleton: the processor fetched from the app injector is looked up once per graph.
      super("de.talvovio.meincongstar.features.main.LoadDataProcessor", true, "de.talvovio.meincongstar.injection.TalvovioModule", "provideLoadDataProcessor");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LoadDataProcessor get() {
      // No parameters, so this adapter needs no attach or getDependencies.
      return module.provideLoadDataProcessor();
    }
  }

  /**
   * Provides Dagger binding to provider method {@link TalvovioModule#provideApplication()}
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<TalvovioApp> {
    private final TalvovioModule module;

    public ProvideApplicationProvidesAdapter(TalvovioModule module) {
      // Singleton, though the module always returns the same app anyway.
      super("de.talvovio.meincongstar.TalvovioApp", true, "de.talvovio.meincongstar.injection.TalvovioModule", "provideApplication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TalvovioApp get() {
      TalvovioApp result = module.provideApplication();
      return result;
    }
  }

  /**
   * Provides Dagger binding to provider method {@link TalvovioModule#provideChangeTariffModel(MarsChangeTariffModel)}
   */
  public static final class ProvideChangeTariffModelProvidesAdapter extends ProvidesBinding<ChangeTariffModel> {
    private final TalvovioModule module;
    /**
     * Null until attach runs.
     */
    private Binding<MarsChangeTariffModel> model;

    public ProvideChangeTariffModelProvidesAdapter(TalvovioModule module) {
      super("de.talvovio.meincongstar.features.changetariff.ChangeTariffModel", true, "de.talvovio.meincongstar.injection.TalvovioModule", "provideChangeTariffModel");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requested by the concrete class; its own dependencies have to resolve in the same graph
      // for linking to succeed.
      model = (Binding<MarsChangeTariffModel>) linker.requestBinding("de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel", TalvovioModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so the linker checks MarsChangeTariffModel's binding before get is called.
      getBindings.add(model);
    }

    @Override
    public ChangeTariffModel get() {
      // Returns the linked implementation under the ChangeTariffModel key; being a singleton, this
      // runs once per graph.
      return module.provideChangeTariffModel(model.get());
    }
  }
}
