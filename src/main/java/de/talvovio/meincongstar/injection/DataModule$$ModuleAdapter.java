/*
 * Registers every provider method of DataModule with the Dagger 1 runtime graph, each under a
 * string key. getBindings hands one adapter per key to the BindingsGroup. Each nested adapter
 * keeps the shared module instance and resolves the keys it needs in attach. It reports those keys
 * in getDependencies, and in get it pulls their values and calls the matching module method. Most
 * bindings hang off one chain: TalvovioApp feeds SharedPreferences, which feeds
 * RxSharedPreferences, which feeds every qualified Preference. The linker has to call attach
 * before get, because the Binding fields stay unset until then.
 */
package de.talvovio.meincongstar.injection;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import dagger.internal.SetBinding;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClient;
import de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClientImpl;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionToViewModelConverter;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility;
import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClient;
import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl;
import de.talvovio.meincongstar.shared.database.DatabaseHelper;
import de.talvovio.meincongstar.shared.network.OkHttpClientMod;
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler;
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.FileCacheManager;

import java.util.Set;

import okhttp3.OkHttpClient;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

/**
 * A manifest of {@code @Provides} methods and their transitive dependencies from each module. Used
 * to feed {@link dagger.internal.Binding}s to the graph.
 *
 * This class is purely a runtime representation of the graph and its information; do not attempt to
 * interpret it.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * Empty, so the module names no entry-point types of its own; it only offers bindings for other
   * injection targets to consume.
   */
  private static final String[] INJECTS = {

  };
  /**
   * Holds no module classes, so installing this adapter brings no other module's bindings with it.
   * Keys that its adapters request but getBindings never registers, such as TalvovioApp and
   * ViewAndEventTracking, have to come from modules installed next to it.
   */
  private static final Class<?>[] INCLUDES = {
    // ApiModule.class, DaoModule.class and ModelModule.class come back once they compile.
  };

  /**
   * No class receives static field injection through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /**
   * The runtime finds this adapter by the module's class name plus the $$ModuleAdapter suffix and
   * creates it through this public no-argument constructor.
   */
  public DataModule$$ModuleAdapter() {
    // The flags mirror the @Module attributes on DataModule. With overrides false, a key
    // registered here that another installed module also registers counts as a duplicate, not a
    // replacement; set contributions made through SetBinding merge instead of clashing.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Supplies a DataModule when the graph needs one and none was passed in, for example when
   * another module lists DataModule in its includes. Each call creates a fresh instance; whichever
   * instance reaches getBindings is the one all adapters share.
   */
  @Override public DataModule newModule() {
    return new DataModule();
  }

  /**
   * Registers each key once in map and builds every adapter around the same module object, so all
   * provider calls reach one DataModule. The key strings are the only link between providers and
   * consumers. An attach request below resolves only if its string equals a registered key
   * character for character, including the qualifier prefix and generic arguments. The order of
   * these calls carries no dependency meaning, because the linker resolves keys only after all
   * modules have contributed.
   */
  @Override public void getBindings(BindingsGroup map, DataModule module) {
    // This key feeds ProvideRxSharedPreferencesProvidesAdapter, which in turn feeds all twenty-two
    // qualified Preference bindings, so whatever file it opens is where every stored setting
    // lives.
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.f2prateek.rx.preferences.RxSharedPreferences", new ProvideRxSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    // SetBinding.add, unlike contributeProvidesBinding, merges the returned set's elements into
    // one set binding for this key, so several modules can each add OkHttpClientMod entries.
    // DataModule's own contribution is an empty HashSet, which keeps the key resolvable for the
    // OkHttpClient binding even when no other module adds an entry.
    SetBinding.add(map, "java.util.Set<de.talvovio.meincongstar.shared.network.OkHttpClientMod>", new ProvideClientModsProvidesAdapter(module));
    // Depends on the set key registered just above and on TalvovioApp. Every OkHttpClientMod in
    // the merged set gets to change the builder before the client is built.
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    // Clock and DataConsumptionUtility need no inputs, and both feed the
    // DataConsumptionToViewModelConverter binding two lines down.
    map.contributeProvidesBinding("org.threeten.bp.Clock", new ProvideClockProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility", new ProvideDataConsumptionUtilityProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionToViewModelConverter", new ProvideDataConsumptionToViewModelConverterProvidesAdapter(module));
    // The four oauth keys share the type Preference<String>; only the "@Qualifier()/" prefix tells
    // them apart. Without those prefixes all four would register the same key and clash as
    // duplicates.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.oauth.Username()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideUsernameProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.oauth.CustomerId()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideCustomerIdProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.oauth.AccessToken()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideAccessTokenProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.oauth.RefreshToken()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideRefreshTokenProvidesAdapter(module));
    // Served by ProvideNextUpdatePreferenceProvidesAdapter. Injection sites match on this
    // @ConsumptionLastUpdate key, not on the adapter's class name.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", new ProvideNextUpdatePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideSelectedContractIdPreferenceProvidesAdapter(module));
    // @ForceLoadRequest is served by the adapter named
    // ProvideLoadLastUpdatePreferenceProvidesAdapter; again, only the key string decides what gets
    // injected.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.main.ForceLoadRequest()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new ProvideLoadLastUpdatePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.DelayProposeRatingUntil()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", new ProvideDelayProposeRatingUntilPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.IgnoreProposeRatingDelay()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new ProvideShouldIgnoreProposeRatingDelayPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.PendingProposeRatingTrigger()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new ProvidesHasPendingProposeRatingTriggerPreferenceProvidesAdapter(module));
    // Integer-valued keys. The next-update entry is read with no default passed, while the
    // error-code entry falls back to the code of DataConsumptionError.NONE.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", new ProvideDataConsumptionNextUpdateProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", new ProvideDataConsumptionErrorCodeProvidesAdapter(module));
    // The only set-valued preference. Its key spells out the nested generic
    // java.util.Set<java.lang.String>, which an injection site's type has to match exactly.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.winback.WinBackData()/com.f2prateek.rx.preferences.Preference<java.util.Set<java.lang.String>>", new ProvideWinBackDataPreferenceProvidesAdapter(module));
    // @TrackingEnabled is served by ProvideFirebaseStateTrackingPreferenceProvidesAdapter.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.tracking.TrackingEnabled()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new ProvideFirebaseStateTrackingPreferenceProvidesAdapter(module));
    // Besides direct injection, ProvideDatabaseHelperProvidesAdapter also requests this key.
    // Because the binding is a singleton, DatabaseHelper receives the same Preference instance as
    // every other consumer.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.ShowPrivacyUpdateDialog()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new ProvideShowPrivacyUpdateDialogProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", new ProvideChangeBankAccountPendingPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.messageboard.MessageBoardLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", new ProvideMessageBoardLastUpdateProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.settings.PermanentLoginEnabled()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", new ProvidePermanentLoginEnabledPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", new ProvideAppGoesToBackgroundLastTimestampPreferenceProvidesAdapter(module));
    // Both biometrics keys are plain Preference<String> bindings over the same shared-preferences
    // file as all the other preferences.
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.biometrics.SavedPassword()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideSavedPwPrefProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.biometrics.SavedCryptoInitVector()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideSavedCryptoInitVectorKeyProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.whatsnew.ShownWhatsNewId()/com.f2prateek.rx.preferences.Preference<java.lang.String>", new ProvideShownWhatsNewIdPreferenceProvidesAdapter(module));
    // Non-preference services follow. FileCacheManager and DatabaseHelper both take TalvovioApp.
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.FileCacheManager", new ProvideFileCacheManagerProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.database.DatabaseHelper", new ProvideDatabaseHelperProvidesAdapter(module));
    // Each client interface is bound to an Impl key that getBindings never registers, so linking
    // succeeds only if the graph can obtain those Impl types from elsewhere.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClient", new ProvideApolloDataConsumptionClientProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClient", new ProvideMarsDataConsumptionClientProvidesAdapter(module));
    // Both push-notification handlers request ViewAndEventTracking, which this module does not
    // register.
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler", new ProvidePushNotificationOpenedHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler", new ProvidePushNotificationReceivedHandlerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this has no dependencies and is
   * added into the graph to supply {@code java.util.Set<de.talvovio.meincongstar.shared.network.OkHttpClientMod>}.
   */
  public static final class ProvideClientModsProvidesAdapter extends ProvidesBinding<Set<OkHttpClientMod>>  {
    /**
     * The module instance shared by every adapter built in getBindings; get calls its provider
     * method.
     */
    private final DataModule module;

    public ProvideClientModsProvidesAdapter(DataModule module) {
      // The arguments are the key, true for singleton so the graph keeps the first value it gets,
      // and the module class and method names, which name the provider in the binding's
      // description.
      super("java.util.Set<de.talvovio.meincongstar.shared.network.OkHttpClientMod>", true, "de.talvovio.meincongstar.injection.DataModule", "provideClientMods");
      this.module = module;
      // Marks the binding as library, so validation does not flag it when nothing injects it,
      // matching library = true on the module.
      setLibrary(true);
    }

    /**
     * There is no attach or getDependencies override, because the set has no inputs. get runs
     * provideClientMods, which returns a new empty HashSet that the set binding merges with other
     * modules' entries.
     */
    @Override public Set<OkHttpClientMod> get() {
      return module.provideClientMods();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code android.content.SharedPreferences}, and injects into the graph
   * to supply {@code com.f2prateek.rx.preferences.RxSharedPreferences}.
   */
  public static final class ProvideRxSharedPreferencesProvidesAdapter extends ProvidesBinding<RxSharedPreferences>  {
    private final DataModule module;
    /**
     * Unset until attach runs. get dereferences it, so calling get before attach would throw a
     * NullPointerException.
     */
    private Binding<SharedPreferences> sharedPreferencesBinding;

    public ProvideRxSharedPreferencesProvidesAdapter(DataModule module) {
      // Singleton key, so every Preference adapter below receives this one RxSharedPreferences.
      super("com.f2prateek.rx.preferences.RxSharedPreferences", true, "de.talvovio.meincongstar.injection.DataModule", "provideRxSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Asks the linker for the SharedPreferences key on behalf of DataModule. The unchecked cast
     * holds because the key string names exactly that type.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      sharedPreferencesBinding = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting the binding lets the graph include SharedPreferences in its dependency checks.
     * injectMembersBindings stays untouched, since nothing here is member-injected.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sharedPreferencesBinding);
    }

    /**
     * Resolves SharedPreferences first, which creates it on the first request, then wraps it
     * through provideRxSharedPreferences.
     */
    @Override public RxSharedPreferences get() {
      return module.provideRxSharedPreferences(sharedPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.TalvovioApp}, and injects into the graph
   * to supply {@code android.content.SharedPreferences}.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences>  {
    private final DataModule module;
    /**
     * Points at the TalvovioApp binding once attach has run.
     */
    private Binding<TalvovioApp> appBinding;

    public ProvideSharedPreferencesProvidesAdapter(DataModule module) {
      // Singleton, so the preferences file is opened once per graph and the same object goes to
      // the Rx wrapper.
      super("android.content.SharedPreferences", true, "de.talvovio.meincongstar.injection.DataModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // TalvovioApp must be bound by some module in the final graph, or linking fails at runtime.
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", DataModule.class, getClass().getClassLoader());
    }

    /**
     * The application is the only input, so it is the only binding reported.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
    }

    /**
     * Calls provideSharedPreferences with the application, which opens the "talvovio" file in
     * private mode.
     */
    @Override public SharedPreferences get() {
      return module.provideSharedPreferences(appBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this has no dependencies and
   * supplies {@code com.google.gson.Gson}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>  {
    private final DataModule module;

    public ProvideGsonProvidesAdapter(DataModule module) {
      // With no inputs, attach and getDependencies keep the base class's do-nothing behaviour.
      super("com.google.gson.Gson", true, "de.talvovio.meincongstar.injection.DataModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Builds the Gson through createGsonBuilder with all its registered type adapters. As a
     * singleton, the same Gson serves every consumer.
     */
    @Override public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.TalvovioApp}, and injects into the graph
   * to supply {@code okhttp3.OkHttpClient}.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>  {
    private final DataModule module;
    private Binding<TalvovioApp> appBinding;
    /**
     * Holds the merged set binding, which contains DataModule's empty set plus any entries from
     * other modules.
     */
    private Binding<Set<OkHttpClientMod>> clientModsBinding;

    public ProvideOkHttpClientProvidesAdapter(DataModule module) {
      super("okhttp3.OkHttpClient", true, "de.talvovio.meincongstar.injection.DataModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests both inputs. The set key has to be spelled exactly as SetBinding.add registered it,
     * generic argument included, or the lookup would not reach the merged set.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", DataModule.class, getClass().getClassLoader());
      clientModsBinding = (Binding<Set<OkHttpClientMod>>) linker.requestBinding("java.util.Set<de.talvovio.meincongstar.shared.network.OkHttpClientMod>", DataModule.class, getClass().getClassLoader());
    }

    /**
     * Reports both inputs, the application and the merged set of mods.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(clientModsBinding);
    }

    /**
     * Resolves the app, then the set, and passes both to provideOkHttpClient. That method applies
     * each mod to a builder that already carries the 50 MB cache and 10-second timeouts, then
     * builds the client. Because the binding is a singleton, the mods run once per graph.
     */
    @Override public OkHttpClient get() {
      return module.provideOkHttpClient(appBinding.get(), clientModsBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this has no dependencies and
   * supplies {@code org.threeten.bp.Clock}.
   */
  public static final class ProvideClockProvidesAdapter extends ProvidesBinding<Clock>  {
    private final DataModule module;

    public ProvideClockProvidesAdapter(DataModule module) {
      // Singleton, so every consumer of Clock shares one instance.
      super("org.threeten.bp.Clock", true, "de.talvovio.meincongstar.injection.DataModule", "provideClock");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns the system clock in the default zone; the converter binding receives this same
     * instance.
     */
    @Override public Clock get() {
      return module.provideClock();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this has no dependencies and
   * supplies {@code de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility}.
   */
  public static final class ProvideDataConsumptionUtilityProvidesAdapter extends ProvidesBinding<DataConsumptionUtility>  {
    private final DataModule module;

    public ProvideDataConsumptionUtilityProvidesAdapter(DataModule module) {
      // Singleton, so the converter and any other consumer share one utility object.
      super("de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility", true, "de.talvovio.meincongstar.injection.DataModule", "provideDataConsumptionUtility");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Constructs DataConsumptionUtility with no arguments.
     */
    @Override public DataConsumptionUtility get() {
      return module.provideDataConsumptionUtility();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.TalvovioApp}, and injects into the graph
   * to supply {@code de.talvovio.meincongstar.features.consumption.data.DataConsumptionToViewModelConverter}.
   */
  public static final class ProvideDataConsumptionToViewModelConverterProvidesAdapter extends ProvidesBinding<DataConsumptionToViewModelConverter>  {
    private final DataModule module;
    private Binding<TalvovioApp> appBinding;
    /**
     * Both point at singletons registered by this same module: the Clock and the
     * DataConsumptionUtility.
     */
    private Binding<Clock> clockBinding;
    private Binding<DataConsumptionUtility> utilityBinding;

    public ProvideDataConsumptionToViewModelConverterProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.features.consumption.data.DataConsumptionToViewModelConverter", true, "de.talvovio.meincongstar.injection.DataModule", "provideDataConsumptionToViewModelConverter");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests three keys, the application, the clock and the utility, because the converter's
     * constructor takes all three.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", DataModule.class, getClass().getClassLoader());
      clockBinding = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", DataModule.class, getClass().getClassLoader());
      utilityBinding = (Binding<DataConsumptionUtility>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility", DataModule.class, getClass().getClassLoader());
    }

    /**
     * The order of the adds does not matter; the set only records which bindings feed this one.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(clockBinding);
      getBindings.add(utilityBinding);
    }

    /**
     * Resolves the three inputs in argument order and hands them to
     * provideDataConsumptionToViewModelConverter, which passes them to the converter's
     * constructor.
     */
    @Override public DataConsumptionToViewModelConverter get() {
      return module.provideDataConsumptionToViewModelConverter(appBinding.get(), clockBinding.get(), utilityBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.oauth.Username() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideUsernameProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    /**
     * Each Preference adapter below holds a field like this, pointing at the single
     * RxSharedPreferences instance after attach.
     */
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideUsernameProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.oauth.Username()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideUsername");
      this.module = module;
      setLibrary(true);
    }

    /**
     * This is the lookup every preference adapter makes: the RxSharedPreferences key, requested on
     * behalf of DataModule.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    /**
     * RxSharedPreferences is the sole input; the application reaches this binding only indirectly,
     * through SharedPreferences.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Returns the Preference for the "username" entry. The Preference object is created once and
     * kept as a singleton, while the value it reads lives in the shared-preferences file.
     */
    @Override public Preference<String> get() {
      return module.provideUsername(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.oauth.CustomerId() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideCustomerIdProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideCustomerIdProvidesAdapter(DataModule module) {
      // Differs from the other oauth adapters only in the qualifier prefix and the method name;
      // the singleton flag is true here as well.
      super("@de.talvovio.meincongstar.features.oauth.CustomerId()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideCustomerId");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Wraps the "customer_id" string entry, with no default passed.
     */
    @Override public Preference<String> get() {
      return module.provideCustomerId(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.oauth.AccessToken() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideAccessTokenProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideAccessTokenProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.oauth.AccessToken()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideAccessToken");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Wraps the "access_token" string entry from the same file as the other oauth values.
     */
    @Override public Preference<String> get() {
      return module.provideAccessToken(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.oauth.RefreshToken() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideRefreshTokenProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideRefreshTokenProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.oauth.RefreshToken()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideRefreshToken");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Wraps the "refresh_token" string entry.
     */
    @Override public Preference<String> get() {
      return module.provideRefreshToken(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate() com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>}.
   */
  public static final class ProvideNextUpdatePreferenceProvidesAdapter extends ProvidesBinding<Preference<LocalDateTime>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideNextUpdatePreferenceProvidesAdapter(DataModule module) {
      // The method name passed to super is provideNextUpdatePreference; the key it serves is the
      // @ConsumptionLastUpdate one.
      super("@de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", true, "de.talvovio.meincongstar.injection.DataModule", "provideNextUpdatePreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * provideNextUpdatePreference stores a LocalDateTime under
     * CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY, reading and writing it through a new
     * LocalDateTimeAdapter.
     */
    @Override public Preference<LocalDateTime> get() {
      return module.provideNextUpdatePreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideSelectedContractIdPreferenceProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideSelectedContractIdPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideSelectedContractIdPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Wraps the string entry ACTIVE_CONTRACT_KEY.
     */
    @Override public Preference<String> get() {
      return module.provideSelectedContractIdPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.main.ForceLoadRequest() com.f2prateek.rx.preferences.Preference<java.lang.Boolean>}.
   */
  public static final class ProvideLoadLastUpdatePreferenceProvidesAdapter extends ProvidesBinding<Preference<Boolean>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideLoadLastUpdatePreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.main.ForceLoadRequest()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "de.talvovio.meincongstar.injection.DataModule", "provideLoadLastUpdatePreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Boolean under FORCE_LOAD_REQUEST_PREFERENCE_KEY, with no explicit default passed.
     */
    @Override public Preference<Boolean> get() {
      return module.provideLoadLastUpdatePreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.shared.DelayProposeRatingUntil() com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>}.
   */
  public static final class ProvideDelayProposeRatingUntilPreferenceProvidesAdapter extends ProvidesBinding<Preference<LocalDateTime>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideDelayProposeRatingUntilPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.shared.DelayProposeRatingUntil()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", true, "de.talvovio.meincongstar.injection.DataModule", "provideDelayProposeRatingUntilPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * LocalDateTime under PROPOSE_RATING_DELAY_PREFERENCE_KEY, converted through a
     * LocalDateTimeAdapter.
     */
    @Override public Preference<LocalDateTime> get() {
      return module.provideDelayProposeRatingUntilPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.shared.IgnoreProposeRatingDelay() com.f2prateek.rx.preferences.Preference<java.lang.Boolean>}.
   */
  public static final class ProvideShouldIgnoreProposeRatingDelayPreferenceProvidesAdapter extends ProvidesBinding<Preference<Boolean>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideShouldIgnoreProposeRatingDelayPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.shared.IgnoreProposeRatingDelay()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "de.talvovio.meincongstar.injection.DataModule", "provideShouldIgnoreProposeRatingDelayPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Boolean that reads true until something stores false.
     */
    @Override public Preference<Boolean> get() {
      return module.provideShouldIgnoreProposeRatingDelayPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.shared.PendingProposeRatingTrigger() com.f2prateek.rx.preferences.Preference<java.lang.Boolean>}.
   */
  public static final class ProvidesHasPendingProposeRatingTriggerPreferenceProvidesAdapter extends ProvidesBinding<Preference<Boolean>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvidesHasPendingProposeRatingTriggerPreferenceProvidesAdapter(DataModule module) {
      // The method-name argument matches the module method exactly, including its "provides"
      // prefix.
      super("@de.talvovio.meincongstar.shared.PendingProposeRatingTrigger()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "de.talvovio.meincongstar.injection.DataModule", "providesHasPendingProposeRatingTriggerPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Boolean that reads false until something stores true.
     */
    @Override public Preference<Boolean> get() {
      return module.providesHasPendingProposeRatingTriggerPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate() com.f2prateek.rx.preferences.Preference<java.lang.Integer>}.
   */
  public static final class ProvideDataConsumptionNextUpdateProvidesAdapter extends ProvidesBinding<Preference<Integer>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideDataConsumptionNextUpdateProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", true, "de.talvovio.meincongstar.injection.DataModule", "provideDataConsumptionNextUpdate");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Integer under data_consumption_next_update, with no default passed.
     */
    @Override public Preference<Integer> get() {
      return module.provideDataConsumptionNextUpdate(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode() com.f2prateek.rx.preferences.Preference<java.lang.Integer>}.
   */
  public static final class ProvideDataConsumptionErrorCodeProvidesAdapter extends ProvidesBinding<Preference<Integer>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideDataConsumptionErrorCodeProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", true, "de.talvovio.meincongstar.injection.DataModule", "provideDataConsumptionErrorCode");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Integer that falls back to the code of DataConsumptionError.NONE when nothing has been
     * stored.
     */
    @Override public Preference<Integer> get() {
      return module.provideDataConsumptionErrorCode(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.winback.WinBackData() com.f2prateek.rx.preferences.Preference<java.util.Set<java.lang.String>>}.
   */
  public static final class ProvideWinBackDataPreferenceProvidesAdapter extends ProvidesBinding<Preference<Set<String>>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideWinBackDataPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.winback.WinBackData()/com.f2prateek.rx.preferences.Preference<java.util.Set<java.lang.String>>", true, "de.talvovio.meincongstar.injection.DataModule", "provideWinBackDataPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * String set under WIN_BACK_DATA_PREFERENCE_KEY.
     */
    @Override public Preference<Set<String>> get() {
      return module.provideWinBackDataPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.shared.tracking.TrackingEnabled() com.f2prateek.rx.preferences.Preference<java.lang.Boolean>}.
   */
  public static final class ProvideFirebaseStateTrackingPreferenceProvidesAdapter extends ProvidesBinding<Preference<Boolean>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideFirebaseStateTrackingPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.shared.tracking.TrackingEnabled()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "de.talvovio.meincongstar.injection.DataModule", "provideFirebaseStateTrackingPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Boolean under EVENT_TRACKING_ENABLED_PREFERENCE_KEY that reads true when unset.
     */
    @Override public Preference<Boolean> get() {
      return module.provideFirebaseStateTrackingPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.shared.ShowPrivacyUpdateDialog() com.f2prateek.rx.preferences.Preference<java.lang.Boolean>}.
   */
  public static final class ProvideShowPrivacyUpdateDialogProvidesAdapter extends ProvidesBinding<Preference<Boolean>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideShowPrivacyUpdateDialogProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.shared.ShowPrivacyUpdateDialog()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "de.talvovio.meincongstar.injection.DataModule", "provideShowPrivacyUpdateDialog");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Boolean that reads false when unset. The same singleton also goes into DatabaseHelper.
     */
    @Override public Preference<Boolean> get() {
      return module.provideShowPrivacyUpdateDialog(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending() com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>}.
   */
  public static final class ProvideChangeBankAccountPendingPreferenceProvidesAdapter extends ProvidesBinding<Preference<LocalDateTime>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideChangeBankAccountPendingPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", true, "de.talvovio.meincongstar.injection.DataModule", "provideChangeBankAccountPendingPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * LocalDateTime under CHANGE_BANK_ACCOUNT_PENDING_PREFERENCE_KEY, converted through a
     * LocalDateTimeAdapter.
     */
    @Override public Preference<LocalDateTime> get() {
      return module.provideChangeBankAccountPendingPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.messageboard.MessageBoardLastUpdate() com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>}.
   */
  public static final class ProvideMessageBoardLastUpdateProvidesAdapter extends ProvidesBinding<Preference<LocalDateTime>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideMessageBoardLastUpdateProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.messageboard.MessageBoardLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", true, "de.talvovio.meincongstar.injection.DataModule", "provideMessageBoardLastUpdate");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * LocalDateTime under MESSAGE_BOARD_LAST_UPDATE_PREFERENCE_KEY, converted through a
     * LocalDateTimeAdapter.
     */
    @Override public Preference<LocalDateTime> get() {
      return module.provideMessageBoardLastUpdate(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.settings.PermanentLoginEnabled() com.f2prateek.rx.preferences.Preference<java.lang.Boolean>}.
   */
  public static final class ProvidePermanentLoginEnabledPreferenceProvidesAdapter extends ProvidesBinding<Preference<Boolean>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvidePermanentLoginEnabledPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.settings.PermanentLoginEnabled()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", true, "de.talvovio.meincongstar.injection.DataModule", "providePermanentLoginEnabledPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * Boolean under PERMANENT_LOGIN_ENABLED_PREFERENCE_KEY that reads true when unset.
     */
    @Override public Preference<Boolean> get() {
      return module.providePermanentLoginEnabledPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp() com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>}.
   */
  public static final class ProvideAppGoesToBackgroundLastTimestampPreferenceProvidesAdapter extends ProvidesBinding<Preference<LocalDateTime>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideAppGoesToBackgroundLastTimestampPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", true, "de.talvovio.meincongstar.injection.DataModule", "provideAppGoesToBackgroundLastTimestampPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * LocalDateTime under APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY, converted through
     * a LocalDateTimeAdapter.
     */
    @Override public Preference<LocalDateTime> get() {
      return module.provideAppGoesToBackgroundLastTimestampPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.biometrics.SavedPassword() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideSavedPwPrefProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideSavedPwPrefProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.biometrics.SavedPassword()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideSavedPwPref");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * String under SAVED_PASSWORD_PREFERENCE_KEY, with no default passed.
     */
    @Override public Preference<String> get() {
      return module.provideSavedPwPref(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.biometrics.SavedCryptoInitVector() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideSavedCryptoInitVectorKeyProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideSavedCryptoInitVectorKeyProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.biometrics.SavedCryptoInitVector()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideSavedCryptoInitVectorKey");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * String under SAVED_CRYPTO_INIT_VECTOR_KEY, with no default passed.
     */
    @Override public Preference<String> get() {
      return module.provideSavedCryptoInitVectorKey(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code com.f2prateek.rx.preferences.RxSharedPreferences}, and injects into the graph
   * to supply {@code @de.talvovio.meincongstar.features.whatsnew.ShownWhatsNewId() com.f2prateek.rx.preferences.Preference<java.lang.String>}.
   */
  public static final class ProvideShownWhatsNewIdPreferenceProvidesAdapter extends ProvidesBinding<Preference<String>>  {
    private final DataModule module;
    private Binding<RxSharedPreferences> rxPreferencesBinding;

    public ProvideShownWhatsNewIdPreferenceProvidesAdapter(DataModule module) {
      super("@de.talvovio.meincongstar.features.whatsnew.ShownWhatsNewId()/com.f2prateek.rx.preferences.Preference<java.lang.String>", true, "de.talvovio.meincongstar.injection.DataModule", "provideShownWhatsNewIdPreference");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      rxPreferencesBinding = (Binding<RxSharedPreferences>) linker.requestBinding("com.f2prateek.rx.preferences.RxSharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxPreferencesBinding);
    }

    /**
     * String under SHOWN_WHATS_NEW_PREFERENCE_KEY, with no default passed.
     */
    @Override public Preference<String> get() {
      return module.provideShownWhatsNewIdPreference(rxPreferencesBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.TalvovioApp}, and injects into the graph
   * to supply {@code de.talvovio.meincongstar.shared.util.FileCacheManager}.
   */
  public static final class ProvideFileCacheManagerProvidesAdapter extends ProvidesBinding<FileCacheManager>  {
    private final DataModule module;
    private Binding<TalvovioApp> appBinding;

    public ProvideFileCacheManagerProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.shared.util.FileCacheManager", true, "de.talvovio.meincongstar.injection.DataModule", "provideFileCacheManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
    }

    /**
     * Builds a FileCacheManager around the application, once per graph.
     */
    @Override public FileCacheManager get() {
      return module.provideFileCacheManager(appBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.TalvovioApp}, and injects into the graph
   * to supply {@code de.talvovio.meincongstar.shared.database.DatabaseHelper}.
   */
  public static final class ProvideDatabaseHelperProvidesAdapter extends ProvidesBinding<DatabaseHelper>  {
    private final DataModule module;
    private Binding<TalvovioApp> appBinding;
    private Binding<Preference<Boolean>> privacyPreferenceBinding;

    public ProvideDatabaseHelperProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.shared.database.DatabaseHelper", true, "de.talvovio.meincongstar.injection.DataModule", "provideDatabaseHelper");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The second request uses the full qualified key, so it resolves to
     * ProvideShowPrivacyUpdateDialogProvidesAdapter from this module.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", DataModule.class, getClass().getClassLoader());
      privacyPreferenceBinding = (Binding<Preference<Boolean>>) linker.requestBinding("@de.talvovio.meincongstar.shared.ShowPrivacyUpdateDialog()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", DataModule.class, getClass().getClassLoader());
    }

    /**
     * Both inputs are reported: the application and the privacy-dialog preference.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(privacyPreferenceBinding);
    }

    /**
     * Resolves the app and the privacy-dialog preference, then constructs DatabaseHelper with
     * both.
     */
    @Override public DatabaseHelper get() {
      return module.provideDatabaseHelper(appBinding.get(), privacyPreferenceBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on
   * {@code de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClientImpl} and
   * supplies {@code de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClient}.
   */
  public static final class ProvideApolloDataConsumptionClientProvidesAdapter extends ProvidesBinding<ApolloDataConsumptionClient>  {
    private final DataModule module;
    private Binding<ApolloDataConsumptionClientImpl> implBinding;

    public ProvideApolloDataConsumptionClientProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClient", true, "de.talvovio.meincongstar.injection.DataModule", "provideApolloDataConsumptionClient");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests the concrete ApolloDataConsumptionClientImpl key, which getBindings does not
     * register.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      implBinding = (Binding<ApolloDataConsumptionClientImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClientImpl", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(implBinding);
    }

    /**
     * Returns the Impl instance unchanged, typed as the interface. Because of the singleton flag,
     * the interface key keeps the first instance it gets.
     */
    @Override public ApolloDataConsumptionClient get() {
      return module.provideApolloDataConsumptionClient(implBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on
   * {@code de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl} and
   * supplies {@code de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClient}.
   */
  public static final class ProvideMarsDataConsumptionClientProvidesAdapter extends ProvidesBinding<MarsDataConsumptionClient>  {
    private final DataModule module;
    private Binding<MarsDataConsumptionClientImpl> implBinding;

    public ProvideMarsDataConsumptionClientProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClient", true, "de.talvovio.meincongstar.injection.DataModule", "provideMarsDataConsumptionClient");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests the concrete MarsDataConsumptionClientImpl key, which getBindings does not
     * register.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      implBinding = (Binding<MarsDataConsumptionClientImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(implBinding);
    }

    /**
     * Hands back the Impl instance as the MarsDataConsumptionClient interface.
     */
    @Override public MarsDataConsumptionClient get() {
      return module.provideMarsDataConsumptionClient(implBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.TalvovioApp}, and injects into the graph
   * to supply {@code de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler}.
   */
  public static final class ProvidePushNotificationOpenedHandlerProvidesAdapter extends ProvidesBinding<PushNotificationOpenedHandler>  {
    private final DataModule module;
    private Binding<TalvovioApp> appBinding;
    private Binding<ViewAndEventTracking> trackingBinding;

    public ProvidePushNotificationOpenedHandlerProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler", true, "de.talvovio.meincongstar.injection.DataModule", "providePushNotificationOpenedHandler");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests TalvovioApp and ViewAndEventTracking; neither key is registered by this module.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", DataModule.class, getClass().getClassLoader());
      trackingBinding = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", DataModule.class, getClass().getClassLoader());
    }

    /**
     * Both inputs are reported, the application and the tracking service.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(trackingBinding);
    }

    /**
     * Resolves both inputs and constructs the opened-notification handler with them.
     */
    @Override public PushNotificationOpenedHandler get() {
      return module.providePushNotificationOpenedHandler(appBinding.get(), trackingBinding.get());
    }
  }

  /**
   * A {@code @Provides} method's link to the graph. Notably, this depends on a
   * {@code @Provide}'d type {@code de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking}, and injects into the graph
   * to supply {@code de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler}.
   */
  public static final class ProvidePushNotificationReceivedHandlerProvidesAdapter extends ProvidesBinding<PushNotificationReceivedHandler>  {
    private final DataModule module;
    private Binding<ViewAndEventTracking> trackingBinding;

    public ProvidePushNotificationReceivedHandlerProvidesAdapter(DataModule module) {
      super("de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler", true, "de.talvovio.meincongstar.injection.DataModule", "providePushNotificationReceivedHandler");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests only ViewAndEventTracking; this handler does not need the application.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      trackingBinding = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(trackingBinding);
    }

    /**
     * Builds the received-notification handler from the tracking service alone.
     */
    @Override public PushNotificationReceivedHandler get() {
      return module.providePushNotificationReceivedHandler(trackingBinding.get());
    }
  }
}
