/*
 * Registers each provider method of ApiModule with a Dagger 1 object graph under a string key,
 * wrapping each one in a ProvidesBinding adapter. The graph first calls getBindings to collect one
 * adapter per key. Linking then calls attach on each adapter to look up its dependencies by key,
 * and getDependencies reports those dependencies for validation. Later, get calls the matching
 * ApiModule method with the resolved values. All adapters share the one ApiModule instance handed
 * to getBindings. A key is the fully qualified type, prefixed by "@qualifier()/" when the provider
 * method carries a qualifier, so a key string here must match the key used by a consumer or
 * another module character for character.
 */
package de.talvovio.meincongstar.injection;

import android.net.ConnectivityManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import dagger.internal.SetBinding;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.consumption.mars.ApolloService;
import de.talvovio.meincongstar.features.contracts.MissingCustomerIdInterceptor;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.features.oauth.AuthService;
import de.talvovio.meincongstar.features.oauth.OauthInterceptor;
import de.talvovio.meincongstar.features.oauth.TokenAuthenticator;
import de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse;
import de.talvovio.meincongstar.shared.network.ForcedUpdateInterceptor;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig;

import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.threeten.bp.Clock;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Registers the provider bindings of {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Each entry is a members-injection key, "members/" plus a class name, matching the class listed
   * in the module's injects, so the graph can inject that class's fields directly from this
   * module.
   */
  private static final String[] INJECTS = new String[] {
      "members/de.talvovio.meincongstar.core.util.OkHttpGlideModule",
  };


  /**
   * Empty: no class receives static field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  /**
   * Empty: no other module is pulled in, so every dependency not provided below must come from
   * another module added to the same graph.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ApiModule$$ModuleAdapter() {
    // The arguments mirror the @Module attributes on ApiModule, in this order: module class,
    // injectable keys, static injections, overrides false, includes, complete false, library true.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    // Used when the graph is given the module as a class rather than an instance; the returned
    // object is then handed to getBindings.
    return new ApiModule();
  }

  /**
   * Only registers adapters and resolves nothing, so registration order need not follow dependency
   * order. For example, the Named Api client is registered before the two interceptor sets it
   * depends on, because attach looks keys up only later, during linking. Each key appears once in
   * this method: nineteen plain provides bindings and two set contributions.
   */
  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/okhttp3.HttpUrl", new ProvideApolloBaseUrlProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.network.Mars()/okhttp3.HttpUrl", new ProvideMarsBaseUrlProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor", new ProvideMarsProtocolInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.network.ForcedUpdateInterceptor", new ProvideForcedUpdateInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=Api)/okhttp3.OkHttpClient", new ProvideApiClientProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/okhttp3.OkHttpClient", new ProvideApolloClientProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.oauth.OAuthApi()/okhttp3.OkHttpClient", new ProvideOAuthApiClientProvidesAdapter(module));
    // SetBinding.add makes this adapter one contributor to the set under that key, creating the
    // set binding if no module has done so yet. Because the adapter's own key equals the set key,
    // the elements of the Set it returns are merged in, rather than the Set being added as a
    // single element. This contributor adds zero elements.
    SetBinding.add(map, "@de.talvovio.meincongstar.shared.network.Interceptors()/java.util.Set<okhttp3.Interceptor>", new ProvideAdditionalInterceptorsProvidesAdapter(module));
    // Contributes the cache-control interceptor to the network interceptor set. Other modules may
    // add further elements under the same key, and the clients receive the combined set.
    SetBinding.add(map, "@de.talvovio.meincongstar.shared.network.NetworkInterceptors()/java.util.Set<okhttp3.Interceptor>", new ProvideAdditionalNetworkInterceptorsProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/retrofit2.Retrofit", new ProvideApolloRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.network.MobileConnection", new ProvideMobileConnectionProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.shared.network.Mars()/retrofit2.Retrofit", new ProvideMarsRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("@de.talvovio.meincongstar.features.oauth.Auth()/retrofit2.Retrofit", new ProvideAuthRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.mars.ApolloService", new ProvideApolloServiceProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.network.MarsService", new ProvideMarsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.oauth.AuthService", new ProvideAuthServiceProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse>", new ProvideOauthErrorResponseConverterProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", new ProvideGenericMarsErrorResponseConverterProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig", new ProvideRemoteConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", new ProvideFirebaseDynamicLinksProvidesAdapter(module));
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideFirebaseDynamicLinks(TalvovioApp)}
   */
  public static final class ProvideFirebaseDynamicLinksProvidesAdapter extends ProvidesBinding<FirebaseDynamicLinks> {
    /**
     * The shared ApiModule instance whose provider method get() calls; every adapter in this class
     * holds the same instance from getBindings.
     */
    private final ApiModule module;
    /**
     * Null until the linker calls attach, so get() must not run before linking has finished.
     */
    private Binding<TalvovioApp> appBinding;

    public ProvideFirebaseDynamicLinksProvidesAdapter(ApiModule module) {
      // The second argument, true, marks the binding singleton, so the linker caches the first
      // value of get() for the life of the graph. The last two strings only identify the providing
      // module and method in diagnostics.
      super("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", true, "de.talvovio.meincongstar.injection.ApiModule", "provideFirebaseDynamicLinks");
      this.module = module;
      // Marks this as a library binding, so the graph does not report an error when nothing
      // injects FirebaseDynamicLinks.
      setLibrary(true);
    }

    /**
     * If the requested key has no linked binding yet, requestBinding returns null and the linker
     * calls attach again later, so this method may run more than once before get().
     */
    @Override
    public void attach(Linker linker) {
      // The app key must match the key under which another module binds TalvovioApp. If none does,
      // linking fails because the module is not complete on its own.
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Lists the bindings that get() reads, so graph validation can see them. The second set is for
     * members-injection dependencies and stays empty for provider adapters.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
    }

    /**
     * Reads the app from its binding and passes it on. The singleton flag means the linker's
     * cached value is returned on later requests instead of calling this again.
     */
    @Override
    public FirebaseDynamicLinks get() {
      return module.provideFirebaseDynamicLinks(appBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideRemoteConfig()}
   */
  public static final class ProvideRemoteConfigProvidesAdapter extends ProvidesBinding<RemoteConfig> {
    private final ApiModule module;

    public ProvideRemoteConfigProvidesAdapter(ApiModule module) {
      super("de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig", true, "de.talvovio.meincongstar.injection.ApiModule", "provideRemoteConfig");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Takes no dependencies, so this adapter needs no attach or getDependencies and relies on the
     * empty defaults in ProvidesBinding.
     */
    @Override
    public RemoteConfig get() {
      return module.provideRemoteConfig();
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideGenericMarsErrorResponseConverter(Retrofit)}
   */
  public static final class ProvideGenericMarsErrorResponseConverterProvidesAdapter extends ProvidesBinding<Converter<ResponseBody, StandardErrorResponse>> {
    private final ApiModule module;
    /**
     * Resolved against the Mars-qualified Retrofit, so error bodies are decoded with that
     * Retrofit's converter factories.
     */
    private Binding<Retrofit> marsRetrofitBinding;

    public ProvideGenericMarsErrorResponseConverterProvidesAdapter(ApiModule module) {
      super("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", true, "de.talvovio.meincongstar.injection.ApiModule", "provideGenericMarsErrorResponseConverter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses exactly the key that ProvideMarsRetrofitProvidesAdapter registers under. A string
      // differing in any character finds no binding, and linking fails for this adapter.
      marsRetrofitBinding = (Binding<Retrofit>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.Mars()/retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(marsRetrofitBinding);
    }

    /**
     * Worked chain: the first get() here needs the Mars Retrofit. That needs the OAuthApi client,
     * which in turn needs the plain OkHttpClient, four interceptors or authenticators and both
     * interceptor sets. So the first use builds that whole chain, and later uses get the cached
     * singletons.
     */
    @Override
    public Converter<ResponseBody, StandardErrorResponse> get() {
      return module.provideGenericMarsErrorResponseConverter(marsRetrofitBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideOauthErrorResponseConverter(Retrofit)}
   */
  public static final class ProvideOauthErrorResponseConverterProvidesAdapter extends ProvidesBinding<Converter<ResponseBody, OauthErrorResponse>> {
    private final ApiModule module;
    /**
     * Bound to the Auth-qualified Retrofit rather than the Mars one, although both Retrofits use
     * the Mars base URL.
     */
    private Binding<Retrofit> authRetrofitBinding;

    public ProvideOauthErrorResponseConverterProvidesAdapter(ApiModule module) {
      super("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse>", true, "de.talvovio.meincongstar.injection.ApiModule", "provideOauthErrorResponseConverter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      authRetrofitBinding = (Binding<Retrofit>) linker.requestBinding("@de.talvovio.meincongstar.features.oauth.Auth()/retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authRetrofitBinding);
    }

    /**
     * The module method asks that Retrofit for a body converter targeting OauthErrorResponse.
     */
    @Override
    public Converter<ResponseBody, OauthErrorResponse> get() {
      return module.provideOauthErrorResponseConverter(authRetrofitBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideAuthService(Retrofit)}
   */
  public static final class ProvideAuthServiceProvidesAdapter extends ProvidesBinding<AuthService> {
    private final ApiModule module;
    private Binding<Retrofit> authRetrofitBinding;

    public ProvideAuthServiceProvidesAdapter(ApiModule module) {
      super("de.talvovio.meincongstar.features.oauth.AuthService", true, "de.talvovio.meincongstar.injection.ApiModule", "provideAuthService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same Auth Retrofit key as the OAuth error converter, so the service and the converter
      // share one Retrofit instance.
      authRetrofitBinding = (Binding<Retrofit>) linker.requestBinding("@de.talvovio.meincongstar.features.oauth.Auth()/retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authRetrofitBinding);
    }

    /**
     * The Auth Retrofit is built on the Named Api client, so calls through this service pass
     * neither the OAuth interceptor nor the token authenticator.
     */
    @Override
    public AuthService get() {
      return module.provideAuthService(authRetrofitBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideMarsService(Retrofit)}
   */
  public static final class ProvideMarsServiceProvidesAdapter extends ProvidesBinding<MarsService> {
    private final ApiModule module;
    private Binding<Retrofit> marsRetrofitBinding;

    public ProvideMarsServiceProvidesAdapter(ApiModule module) {
      super("de.talvovio.meincongstar.shared.network.MarsService", true, "de.talvovio.meincongstar.injection.ApiModule", "provideMarsService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shares the Mars Retrofit singleton with the generic error converter adapter.
      marsRetrofitBinding = (Binding<Retrofit>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.Mars()/retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(marsRetrofitBinding);
    }

    /**
     * The module wraps the Retrofit-created MarsAPI in a MarsService, so the value returned here
     * is not the Retrofit proxy itself.
     */
    @Override
    public MarsService get() {
      return module.provideMarsService(marsRetrofitBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideApolloService(Retrofit)}
   */
  public static final class ProvideApolloServiceProvidesAdapter extends ProvidesBinding<ApolloService> {
    private final ApiModule module;
    private Binding<Retrofit> apolloRetrofitBinding;

    public ProvideApolloServiceProvidesAdapter(ApiModule module) {
      super("de.talvovio.meincongstar.features.consumption.mars.ApolloService", true, "de.talvovio.meincongstar.injection.ApiModule", "provideApolloService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Apollo-qualified Retrofit key; its client and base URL are separate bindings from the Mars
      // ones.
      apolloRetrofitBinding = (Binding<Retrofit>) linker.requestBinding("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(apolloRetrofitBinding);
    }

    /**
     * Retrofit creates the ApolloService implementation directly from the interface.
     */
    @Override
    public ApolloService get() {
      return module.provideApolloService(apolloRetrofitBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideAuthRetrofit(HttpUrl, OkHttpClient, Gson)}
   */
  public static final class ProvideAuthRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> {
    private final ApiModule module;
    /**
     * Requested with the Mars qualifier: there is no Auth-qualified base URL binding, so the Auth
     * Retrofit reuses the Mars URL.
     */
    private Binding<HttpUrl> marsBaseUrlBinding;
    /**
     * The Named Api client, whose key spells the annotation as Named(value=Api); this must equal
     * the key under which ProvideApiClientProvidesAdapter registers.
     */
    private Binding<OkHttpClient> apiClientBinding;
    private Binding<Gson> gsonBinding;

    public ProvideAuthRetrofitProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.features.oauth.Auth()/retrofit2.Retrofit", true, "de.talvovio.meincongstar.injection.ApiModule", "provideAuthRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      marsBaseUrlBinding = (Binding<HttpUrl>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.Mars()/okhttp3.HttpUrl", ApiModule.class, getClass().getClassLoader());
      apiClientBinding = (Binding<OkHttpClient>) linker.requestBinding("@javax.inject.Named(value=Api)/okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      // Gson is not provided in this module, so another module in the graph must bind it; complete
      // = false on the module allows this.
      gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(marsBaseUrlBinding);
      getBindings.add(apiClientBinding);
      getBindings.add(gsonBinding);
    }

    @Override
    public Retrofit get() {
      // Argument order follows provideAuthRetrofit's parameters: base URL, client, Gson.
      return module.provideAuthRetrofit(marsBaseUrlBinding.get(), apiClientBinding.get(), gsonBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideMarsRetrofit(AuthModel, HttpUrl, OkHttpClient, Gson)}
   */
  public static final class ProvideMarsRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> {
    private final ApiModule module;
    /**
     * The unqualified AuthModel from the features.oauth package. The
     * NonAdministrableContractInterceptor adapter below requests a different class,
     * core.models.oauth.AuthModel, so each key needs its own binding elsewhere in the graph.
     */
    private Binding<AuthModel> authModelBinding;
    private Binding<HttpUrl> marsBaseUrlBinding;
    /**
     * The OAuthApi client, not the Named Api client, so Mars calls run through OauthInterceptor
     * and TokenAuthenticator.
     */
    private Binding<OkHttpClient> oauthApiClientBinding;
    private Binding<Gson> gsonBinding;

    public ProvideMarsRetrofitProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.shared.network.Mars()/retrofit2.Retrofit", true, "de.talvovio.meincongstar.injection.ApiModule", "provideMarsRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      authModelBinding = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.AuthModel", ApiModule.class, getClass().getClassLoader());
      marsBaseUrlBinding = (Binding<HttpUrl>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.Mars()/okhttp3.HttpUrl", ApiModule.class, getClass().getClassLoader());
      oauthApiClientBinding = (Binding<OkHttpClient>) linker.requestBinding("@de.talvovio.meincongstar.features.oauth.OAuthApi()/okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authModelBinding);
      getBindings.add(marsBaseUrlBinding);
      getBindings.add(oauthApiClientBinding);
      getBindings.add(gsonBinding);
    }

    @Override
    public Retrofit get() {
      // The first get() triggers get() on all four dependencies; the OAuthApi client is built at
      // that point if it is not cached yet.
      return module.provideMarsRetrofit(authModelBinding.get(), marsBaseUrlBinding.get(), oauthApiClientBinding.get(), gsonBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideMobileConnection(ConnectivityManager)}
   */
  public static final class ProvideMobileConnectionProvidesAdapter extends ProvidesBinding<MobileConnection> {
    private final ApiModule module;
    private Binding<ConnectivityManager> connectivityManagerBinding;

    public ProvideMobileConnectionProvidesAdapter(ApiModule module) {
      super("de.talvovio.meincongstar.shared.network.MobileConnection", true, "de.talvovio.meincongstar.injection.ApiModule", "provideMobileConnection");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // ConnectivityManager is itself provided in this module, so the chain resolves as
      // MobileConnection, then ConnectivityManager, then the externally bound TalvovioApp.
      connectivityManagerBinding = (Binding<ConnectivityManager>) linker.requestBinding("android.net.ConnectivityManager", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(connectivityManagerBinding);
    }

    @Override
    public MobileConnection get() {
      return module.provideMobileConnection(connectivityManagerBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideConnectivityManager(TalvovioApp)}
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends ProvidesBinding<ConnectivityManager> {
    private final ApiModule module;
    private Binding<TalvovioApp> appBinding;

    public ProvideConnectivityManagerProvidesAdapter(ApiModule module) {
      super("android.net.ConnectivityManager", true, "de.talvovio.meincongstar.injection.ApiModule", "provideConnectivityManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shares the TalvovioApp binding with the Firebase adapter.
      appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
    }

    /**
     * The system-service lookup happens on the first get(), not during linking.
     */
    @Override
    public ConnectivityManager get() {
      return module.provideConnectivityManager(appBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideApolloRetrofit(HttpUrl, OkHttpClient, Gson)}
   */
  public static final class ProvideApolloRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> {
    private final ApiModule module;
    private Binding<HttpUrl> apolloBaseUrlBinding;
    private Binding<OkHttpClient> apolloClientBinding;
    /**
     * Two of the three dependencies carry the Apollo qualifier; only Gson is the shared
     * unqualified binding also used by the Mars and Auth Retrofits.
     */
    private Binding<Gson> gsonBinding;

    public ProvideApolloRetrofitProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/retrofit2.Retrofit", true, "de.talvovio.meincongstar.injection.ApiModule", "provideApolloRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves to the Apollo base URL adapter registered in this module.
      apolloBaseUrlBinding = (Binding<HttpUrl>) linker.requestBinding("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/okhttp3.HttpUrl", ApiModule.class, getClass().getClassLoader());
      apolloClientBinding = (Binding<OkHttpClient>) linker.requestBinding("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(apolloBaseUrlBinding);
      getBindings.add(apolloClientBinding);
      getBindings.add(gsonBinding);
    }

    @Override
    public Retrofit get() {
      // Argument order follows provideApolloRetrofit: base URL, client, Gson.
      return module.provideApolloRetrofit(apolloBaseUrlBinding.get(), apolloClientBinding.get(), gsonBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideAdditionalNetworkInterceptors(Clock)}
   */
  public static final class ProvideAdditionalNetworkInterceptorsProvidesAdapter extends ProvidesBinding<Set<Interceptor>> {
    private final ApiModule module;
    /**
     * Clock comes from another module and is the only input to the network interceptor set.
     */
    private Binding<Clock> clockBinding;

    public ProvideAdditionalNetworkInterceptorsProvidesAdapter(ApiModule module) {
      // Being singleton, this contributor builds its Set, holding one CacheControlInterceptor,
      // once, and reuses it whenever the combined set is assembled.
      super("@de.talvovio.meincongstar.shared.network.NetworkInterceptors()/java.util.Set<okhttp3.Interceptor>", true, "de.talvovio.meincongstar.injection.ApiModule", "provideAdditionalNetworkInterceptors");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      clockBinding = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(clockBinding);
    }

    @Override
    public Set<Interceptor> get() {
      // Hands the clock to the module, which wraps it with the path list in a
      // CacheControlInterceptor.
      return module.provideAdditionalNetworkInterceptors(clockBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideAdditionalInterceptors()}
   */
  public static final class ProvideAdditionalInterceptorsProvidesAdapter extends ProvidesBinding<Set<Interceptor>> {
    private final ApiModule module;

    public ProvideAdditionalInterceptorsProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.shared.network.Interceptors()/java.util.Set<okhttp3.Interceptor>", true, "de.talvovio.meincongstar.injection.ApiModule", "provideAdditionalInterceptors");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns an empty set. If no other module contributes to this key, the application
     * interceptor set seen by the Named Api and OAuthApi clients is empty, and addInterceptors
     * adds nothing from it.
     */
    @Override
    public Set<Interceptor> get() {
      return module.provideAdditionalInterceptors();
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideOAuthApiClient(OkHttpClient, MissingCustomerIdInterceptor, OauthInterceptor, TokenAuthenticator, NonAdministrableContractInterceptor, ForcedUpdateInterceptor, Set, Set)}
   */
  public static final class ProvideOAuthApiClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final ApiModule module;
    /**
     * The unqualified OkHttpClient is the base from which the OAuthApi and Named Api clients are
     * both derived by newBuilder; it is bound outside this module.
     */
    private Binding<OkHttpClient> okHttpClientBinding;
    private Binding<MissingCustomerIdInterceptor> missingCustomerIdInterceptorBinding;
    private Binding<OauthInterceptor> oauthInterceptorBinding;
    private Binding<TokenAuthenticator> tokenAuthenticatorBinding;
    private Binding<NonAdministrableContractInterceptor> nonAdministrableContractInterceptorBinding;
    private Binding<ForcedUpdateInterceptor> forcedUpdateInterceptorBinding;
    private Binding<Set<Interceptor>> interceptorsBinding;
    private Binding<Set<Interceptor>> networkInterceptorsBinding;

    public ProvideOAuthApiClientProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.features.oauth.OAuthApi()/okhttp3.OkHttpClient", true, "de.talvovio.meincongstar.injection.ApiModule", "provideOAuthApiClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Eight requests, one for each parameter of provideOAuthApiClient; all eight must resolve or
      // this adapter fails to link.
      okHttpClientBinding = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      missingCustomerIdInterceptorBinding = (Binding<MissingCustomerIdInterceptor>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.MissingCustomerIdInterceptor", ApiModule.class, getClass().getClassLoader());
      oauthInterceptorBinding = (Binding<OauthInterceptor>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.OauthInterceptor", ApiModule.class, getClass().getClassLoader());
      tokenAuthenticatorBinding = (Binding<TokenAuthenticator>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.TokenAuthenticator", ApiModule.class, getClass().getClassLoader());
      nonAdministrableContractInterceptorBinding = (Binding<NonAdministrableContractInterceptor>) linker.requestBinding("de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor", ApiModule.class, getClass().getClassLoader());
      // The same ForcedUpdateInterceptor singleton is also requested by the Named Api client
      // adapter, so both clients share one instance.
      forcedUpdateInterceptorBinding = (Binding<ForcedUpdateInterceptor>) linker.requestBinding("de.talvovio.meincongstar.shared.network.ForcedUpdateInterceptor", ApiModule.class, getClass().getClassLoader());
      interceptorsBinding = (Binding<Set<Interceptor>>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.Interceptors()/java.util.Set<okhttp3.Interceptor>", ApiModule.class, getClass().getClassLoader());
      networkInterceptorsBinding = (Binding<Set<Interceptor>>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.NetworkInterceptors()/java.util.Set<okhttp3.Interceptor>", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClientBinding);
      getBindings.add(missingCustomerIdInterceptorBinding);
      getBindings.add(oauthInterceptorBinding);
      getBindings.add(tokenAuthenticatorBinding);
      getBindings.add(nonAdministrableContractInterceptorBinding);
      getBindings.add(forcedUpdateInterceptorBinding);
      getBindings.add(interceptorsBinding);
      getBindings.add(networkInterceptorsBinding);
    }

    @Override
    public OkHttpClient get() {
      // The two interceptor sets have the same Java type, so only the order of the last two
      // arguments decides which set becomes application interceptors and which becomes network
      // interceptors. Swapping them would still compile and link.
      return module.provideOAuthApiClient(okHttpClientBinding.get(), missingCustomerIdInterceptorBinding.get(), oauthInterceptorBinding.get(), tokenAuthenticatorBinding.get(), nonAdministrableContractInterceptorBinding.get(), forcedUpdateInterceptorBinding.get(), interceptorsBinding.get(), networkInterceptorsBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideApolloClient(OkHttpClient)}
   */
  public static final class ProvideApolloClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final ApiModule module;
    /**
     * Depends on the Named Api client rather than the plain one, so the Apollo client inherits the
     * Api client's interceptors through newBuilder.
     */
    private Binding<OkHttpClient> apiClientBinding;

    public ProvideApolloClientProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/okhttp3.OkHttpClient", true, "de.talvovio.meincongstar.injection.ApiModule", "provideApolloClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      apiClientBinding = (Binding<OkHttpClient>) linker.requestBinding("@javax.inject.Named(value=Api)/okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(apiClientBinding);
    }

    @Override
    public OkHttpClient get() {
      // Worked chain: the Apollo client needs the Named Api client, which needs the plain
      // OkHttpClient, the ForcedUpdateInterceptor and both interceptor sets.
      return module.provideApolloClient(apiClientBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideApiClient(OkHttpClient, ForcedUpdateInterceptor, Set, Set)}
   */
  public static final class ProvideApiClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final ApiModule module;
    /**
     * The unqualified base client; its key is just the type name, with no qualifier prefix.
     */
    private Binding<OkHttpClient> okHttpClientBinding;
    private Binding<ForcedUpdateInterceptor> forcedUpdateInterceptorBinding;
    private Binding<Set<Interceptor>> interceptorsBinding;
    private Binding<Set<Interceptor>> networkInterceptorsBinding;

    public ProvideApiClientProvidesAdapter(ApiModule module) {
      super("@javax.inject.Named(value=Api)/okhttp3.OkHttpClient", true, "de.talvovio.meincongstar.injection.ApiModule", "provideApiClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      okHttpClientBinding = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      // Shares the ForcedUpdateInterceptor singleton with the OAuthApi client adapter.
      forcedUpdateInterceptorBinding = (Binding<ForcedUpdateInterceptor>) linker.requestBinding("de.talvovio.meincongstar.shared.network.ForcedUpdateInterceptor", ApiModule.class, getClass().getClassLoader());
      interceptorsBinding = (Binding<Set<Interceptor>>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.Interceptors()/java.util.Set<okhttp3.Interceptor>", ApiModule.class, getClass().getClassLoader());
      networkInterceptorsBinding = (Binding<Set<Interceptor>>) linker.requestBinding("@de.talvovio.meincongstar.shared.network.NetworkInterceptors()/java.util.Set<okhttp3.Interceptor>", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClientBinding);
      getBindings.add(forcedUpdateInterceptorBinding);
      getBindings.add(interceptorsBinding);
      getBindings.add(networkInterceptorsBinding);
    }

    @Override
    public OkHttpClient get() {
      // The first call builds the client; because the binding is singleton, the Apollo client and
      // the Auth Retrofit both receive this same instance.
      return module.provideApiClient(okHttpClientBinding.get(), forcedUpdateInterceptorBinding.get(), interceptorsBinding.get(), networkInterceptorsBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideForcedUpdateInterceptor()}
   */
  public static final class ProvideForcedUpdateInterceptorProvidesAdapter extends ProvidesBinding<ForcedUpdateInterceptor> {
    private final ApiModule module;

    public ProvideForcedUpdateInterceptorProvidesAdapter(ApiModule module) {
      super("de.talvovio.meincongstar.shared.network.ForcedUpdateInterceptor", true, "de.talvovio.meincongstar.injection.ApiModule", "provideForcedUpdateInterceptor");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No dependencies: the module creates the interceptor with no arguments on the first get().
     */
    @Override
    public ForcedUpdateInterceptor get() {
      return module.provideForcedUpdateInterceptor();
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideMarsProtocolInterceptor(de.talvovio.meincongstar.core.models.oauth.AuthModel)}
   */
  public static final class ProvideMarsProtocolInterceptorProvidesAdapter extends ProvidesBinding<NonAdministrableContractInterceptor> {
    private final ApiModule module;
    /**
     * Written fully qualified because the imported AuthModel in this file is the features.oauth
     * class, which is a different type.
     */
    private Binding<de.talvovio.meincongstar.core.models.oauth.AuthModel> authModelBinding;

    public ProvideMarsProtocolInterceptorProvidesAdapter(ApiModule module) {
      // The key is the interceptor's type, which is what consumers inject; the method-name string
      // only identifies the provider in diagnostics.
      super("de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor", true, "de.talvovio.meincongstar.injection.ApiModule", "provideMarsProtocolInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      authModelBinding = (Binding<de.talvovio.meincongstar.core.models.oauth.AuthModel>) linker.requestBinding("de.talvovio.meincongstar.core.models.oauth.AuthModel", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authModelBinding);
    }

    @Override
    public NonAdministrableContractInterceptor get() {
      return module.provideMarsProtocolInterceptor(authModelBinding.get());
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideMarsBaseUrl()}
   */
  public static final class ProvideMarsBaseUrlProvidesAdapter extends ProvidesBinding<HttpUrl> {
    private final ApiModule module;

    public ProvideMarsBaseUrlProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.shared.network.Mars()/okhttp3.HttpUrl", true, "de.talvovio.meincongstar.injection.ApiModule", "provideMarsBaseUrl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns ApiModule's static marsBaseUrl, which is computed once when ApiModule is
     * initialized.
     */
    @Override
    public HttpUrl get() {
      return module.provideMarsBaseUrl();
    }
  }

  /**
   * Provides singleton-scoped dependencies for {@link de.talvovio.meincongstar.injection.ApiModule#provideApolloBaseUrl()}
   */
  public static final class ProvideApolloBaseUrlProvidesAdapter extends ProvidesBinding<HttpUrl> {
    private final ApiModule module;

    public ProvideApolloBaseUrlProvidesAdapter(ApiModule module) {
      super("@de.talvovio.meincongstar.features.consumption.mars.Apollo()/okhttp3.HttpUrl", true, "de.talvovio.meincongstar.injection.ApiModule", "provideApolloBaseUrl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns ApiModule's static apolloBaseUrl, likewise fixed at class initialization.
     */
    @Override
    public HttpUrl get() {
      return module.provideApolloBaseUrl();
    }
  }
}
