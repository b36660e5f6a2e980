/*
 * Connects ModelModule's provider methods to the Dagger 1 object graph, with one nested
 * ProvidesBinding subclass per method. The graph calls getBindings to collect these bindings under
 * string keys. The linker then calls attach on each binding, which fetches the Binding objects for
 * its parameters by key, and getDependencies reports those same bindings for graph validation.
 * Only after linking does get run: it pulls each parameter from its stored Binding and passes it
 * to the matching ModelModule method. Every adapter calls into the one ModelModule instance handed
 * to getBindings, and the last adapter feeds a set binding instead of a single key.
 */
package de.talvovio.meincongstar.injection;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import dagger.internal.SetBinding;

import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataModel;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordModel;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel;
import de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModelImpl;
import de.talvovio.meincongstar.features.legipin.LegiPinModel;
import de.talvovio.meincongstar.features.login.LoginResponseFunc;
import de.talvovio.meincongstar.features.login.MarsLoginModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.LoadDataProcessor;
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl;
import de.talvovio.meincongstar.features.main.MarsCustomerModel;
import de.talvovio.meincongstar.features.messageboard.MarsMessageBoardModel;
import de.talvovio.meincongstar.features.messageboard.MessageBoardModel;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.features.oauth.AuthService;
import de.talvovio.meincongstar.features.oauth.MarsAuthModel;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel;
import de.talvovio.meincongstar.features.winback.MarsWinBackModel;
import de.talvovio.meincongstar.features.winback.WinBackDao;
import de.talvovio.meincongstar.shared.AppLifecycleListener;
import de.talvovio.meincongstar.shared.database.DatabaseHelper;
import de.talvovio.meincongstar.shared.database.MarsWipeDataModel;
import de.talvovio.meincongstar.shared.database.WipeDataModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.util.StringHasher;

import java.util.Set;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

import retrofit2.Converter;

/**
 * A manifest of {@code @Provides} methods for {@link ModelModule}.
 */
public final class ModelModule$$ModuleAdapter extends ModuleAdapter<ModelModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.shared.util.ScreenUnlockedBroadcastReceiver", "members/de.talvovio.meincongstar.shared.util.ConnectivityChangeReceiver", "members/de.talvovio.meincongstar.shared.util.SimCardChangedBroadcastReceiver", "members/de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel", };

  /**
   * Empty because the module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  /**
   * Empty because the module includes no other modules. Bindings it requests but does not
   * contribute, such as MarsService, Clock, WinBackDao and the qualified Preference keys, have to
   * come from another module in the same graph.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ModelModule$$ModuleAdapter() {
    // The flags match the annotation. overrides=false means these bindings cannot replace others
    // under the same key. complete=false lets requested keys stay unresolved until other modules
    // join the graph. library=true stops the graph from reporting providers here that nothing
    // injects.
    super(ModelModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Each call builds a new ModelModule, for when the graph has to create the module itself instead
   * of being handed an instance.
   */
  @Override public ModelModule newModule() {
    return new ModelModule();
  }

  /**
   * Adds one binding per provider method, and each adapter calls its method on the module
   * argument. Linking matches keys on the string alone, so every key here must equal, character
   * for character, the key other adapters pass to linker.requestBinding. For example, the
   * StringHasher key on the first line is exactly the one ProvideWinBackModelProvidesAdapter
   * requests.
   */
  @Override
  public void getBindings(BindingsGroup map, ModelModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.util.StringHasher", new StringHasherProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.LoadDataProcessor", new ProvideLoadDataProcessorProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.CustomerModel", new ProvideCustomerModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.oauth.AuthModel", new ProvideAuthModelProvidesAdapter(module ));
    // The key is the concrete MarsLoginModel class, so injectees must ask for MarsLoginModel
    // itself; no interface key is bound for it here.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.login.MarsLoginModel", new ProvideMarsLoginModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.database.WipeDataModel", new ProvideWipeDataModelProvidesAdapter(module ));
    // The adapter's name says Apollo, but the key it registers is the DataConsumptionModel
    // interface.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel", new ProvideApolloDataConsumptionModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel", new ProvideSimAccessCredentialsModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changepassword.ChangePasswordModel", new ProvideChangePasswordModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataModel", new ProvideChangeContactDataModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.legipin.LegiPinModel", new ProvideLegiPinModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changetariff.ChangeTariffModel", new ProvideChangeTariffModelProvidesAdapter(module ));
    // Registered under the concrete MarsWinBackModel key, which is also the key the lifecycle
    // listener adapter requests.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.winback.MarsWinBackModel", new ProvideWinBackModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.messageboard.MessageBoardModel", new ProvideMessageBoardModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel", new ProvideResetPasswordModelProvidesAdapter(module ));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", new ProvideProposeRatingModelProvidesAdapter(module ));
    // Unlike the lines above, this adds an element to the Set<AppLifecycleListener> key instead of
    // binding a single value. An injected Set<AppLifecycleListener> therefore holds this listener
    // plus any other element contributed under the same key.
    SetBinding.add(map, "java.util.Set<de.talvovio.meincongstar.shared.AppLifecycleListener>", new ProvideAppLifecycleListenerProvidesAdapter(module ));
  }

  /**
   * Takes no parameters, so it has no attach or getDependencies override, and get calls straight
   * into ModelModule.stringHasher.
   */
  public static final class StringHasherProvidesAdapter extends ProvidesBinding<StringHasher> {
    private final ModelModule module;

    public StringHasherProvidesAdapter(ModelModule module) {
      // The arguments are the provided key, the singleton flag (true, matching @Singleton), and
      // the module class and method names that identify where the binding comes from when it is
      // described.
      super("de.talvovio.meincongstar.shared.util.StringHasher", true, "de.talvovio.meincongstar.injection.ModelModule", "stringHasher");
      this.module = module;
      // Marks the binding as library, matching library=true on the module, so the graph does not
      // report it when nothing injects it.
      setLibrary(true);
    }

    @Override
    public StringHasher get() {
      // The singleton flag makes the graph keep the first result, so stringHasher runs at most
      // once per graph.
      return module.stringHasher();
    }
  }

  /**
   * Binds the LoadDataProcessor interface to whatever the graph supplies for
   * LoadDataProcessorImpl. The impl field stays null until the linker calls attach.
   */
  public static final class ProvideLoadDataProcessorProvidesAdapter extends ProvidesBinding<LoadDataProcessor> {
    private Binding<LoadDataProcessorImpl> impl;
    private final ModelModule module;

    public ProvideLoadDataProcessorProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.main.LoadDataProcessor", true, "de.talvovio.meincongstar.injection.ModelModule", "provideLoadDataProcessor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key must name the implementation class exactly. ModelModule.class is recorded as the
      // requester for error reporting. The adapter's class loader is used when the linker has to
      // build a binding for a class that no module provides.
      impl = (Binding<LoadDataProcessorImpl>) linker.requestBinding("de.talvovio.meincongstar.features.main.LoadDataProcessorImpl", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the single parameter binding so graph validation can check it and find cycles.
      // injectMembersBindings is left untouched because a provider method has no fields to inject.
      getBindings.add(impl);
    }

    @Override
    public LoadDataProcessor get() {
      // Resolves the impl through its own binding first, then hands it to
      // provideLoadDataProcessor. Calling get before attach would hit the still-null impl field.
      return module.provideLoadDataProcessor(impl.get());
    }
  }

  /**
   * Same shape as the LoadDataProcessor adapter, with MarsCustomerModel as the implementation
   * behind CustomerModel.
   */
  public static final class ProvideCustomerModelProvidesAdapter extends ProvidesBinding<CustomerModel> {
    private Binding<MarsCustomerModel> model;
    private final ModelModule module;

    public ProvideCustomerModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.main.CustomerModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideCustomerModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      model = (Binding<MarsCustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.MarsCustomerModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override
    public CustomerModel get() {
      // The lifecycle listener adapter also requests the CustomerModel key, so it receives the
      // object returned here, which is kept once because the binding is singleton.
      return module.provideCustomerModel(model.get());
    }
  }

  /**
   * Binds AuthModel to MarsAuthModel. The reset-password and lifecycle listener adapters both
   * request the AuthModel key, so they get this binding's single result rather than a new
   * MarsAuthModel.
   */
  public static final class ProvideAuthModelProvidesAdapter extends ProvidesBinding<AuthModel> {
    private Binding<MarsAuthModel> model;
    private final ModelModule module;

    public ProvideAuthModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.oauth.AuthModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideAuthModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      model = (Binding<MarsAuthModel>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.MarsAuthModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override
    public AuthModel get() {
      return module.provideAuthModel(model.get());
    }
  }

  /**
   * First adapter with two parameters. Each parameter has its own Binding field, requested in
   * attach and reported in getDependencies.
   */
  public static final class ProvideMarsLoginModelProvidesAdapter extends ProvidesBinding<MarsLoginModel> {
    private Binding<AuthService> authService;
    private Binding<LoginResponseFunc> loginResponseFunc;
    private final ModelModule module;

    public ProvideMarsLoginModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.login.MarsLoginModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideMarsLoginModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      authService = (Binding<AuthService>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.AuthService", ModelModule.class, getClass().getClassLoader());
      loginResponseFunc = (Binding<LoginResponseFunc>) linker.requestBinding("de.talvovio.meincongstar.features.login.LoginResponseFunc", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authService);
      getBindings.add(loginResponseFunc);
    }

    @Override
    public MarsLoginModel get() {
      // Java evaluates arguments left to right, so the AuthService binding's get runs before the
      // LoginResponseFunc one, and both finish before provideMarsLoginModel is called.
      return module.provideMarsLoginModel(authService.get(), loginResponseFunc.get());
    }
  }

  /**
   * DatabaseHelper is a parameter only so that provideWipeDataModel can open the database before
   * returning. The value bound to WipeDataModel is the MarsWipeDataModel instance itself.
   */
  public static final class ProvideWipeDataModelProvidesAdapter extends ProvidesBinding<WipeDataModel> {
    private Binding<MarsWipeDataModel> model;
    private Binding<DatabaseHelper> helper;
    private final ModelModule module;

    public ProvideWipeDataModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.shared.database.WipeDataModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideWipeDataModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // MarsWipeDataModel is requested by its concrete class and DatabaseHelper by its own class;
      // getBindings contributes neither key.
      model = (Binding<MarsWipeDataModel>) linker.requestBinding("de.talvovio.meincongstar.shared.database.MarsWipeDataModel", ModelModule.class, getClass().getClassLoader());
      helper = (Binding<DatabaseHelper>) linker.requestBinding("de.talvovio.meincongstar.shared.database.DatabaseHelper", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
      getBindings.add(helper);
    }

    @Override
    public WipeDataModel get() {
      // Both parameters are resolved here, but the database open happens inside the module method.
      // Because of the singleton flag, that happens only on the first get.
      return module.provideWipeDataModel(model.get(), helper.get());
    }
  }

  /**
   * Pass-through pattern: the DataConsumptionModel interface key resolves to the
   * DataConsumptionModelImpl the graph builds.
   */
  public static final class ProvideApolloDataConsumptionModelProvidesAdapter extends ProvidesBinding<DataConsumptionModel> {
    private Binding<DataConsumptionModelImpl> model;
    private final ModelModule module;

    public ProvideApolloDataConsumptionModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideApolloDataConsumptionModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      model = (Binding<DataConsumptionModelImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionModelImpl", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override
    public DataConsumptionModel get() {
      return module.provideApolloDataConsumptionModel(model.get());
    }
  }

  /**
   * Needs only MarsService, which getBindings does not contribute, so the linker has to find it
   * through another module.
   */
  public static final class ProvideSimAccessCredentialsModelProvidesAdapter extends ProvidesBinding<SimAccessCredentialsModel> {
    private Binding<MarsService> service;
    private final ModelModule module;

    public ProvideSimAccessCredentialsModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideSimAccessCredentialsModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Six adapters in this class request this same MarsService key, so they all receive whatever
      // one binding the graph holds for it.
      service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override
    public SimAccessCredentialsModel get() {
      // Unlike the pass-through adapters, the module method here constructs a new
      // MarsSimAccessCredentialsModel around the service. It does so only once because the binding
      // is singleton.
      return module.provideSimAccessCredentialsModel(service.get());
    }
  }

  public static final class ProvideChangePasswordModelProvidesAdapter extends ProvidesBinding<ChangePasswordModel> {
    private Binding<MarsService> service;
    /**
     * The converter is keyed by its full generic type. Five adapters here request it, and a
     * Converter bound with any other type arguments would not match.
     */
    private Binding<Converter<ResponseBody, StandardErrorResponse>> converter;
    private final ModelModule module;

    public ProvideChangePasswordModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.changepassword.ChangePasswordModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideChangePasswordModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", ModelModule.class, getClass().getClassLoader());
      // The key spells both type arguments fully qualified and separated by a comma and a space. A
      // binding registered under any other spelling would not be found.
      converter = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(converter);
    }

    @Override
    public ChangePasswordModel get() {
      return module.provideChangePasswordModel(service.get(), converter.get());
    }
  }

  /**
   * Depends on ProposeRatingModel, which this module provides itself, so linking this adapter also
   * brings in ProvideProposeRatingModelProvidesAdapter.
   */
  public static final class ProvideChangeContactDataModelProvidesAdapter extends ProvidesBinding<ChangeContactDataModel> {
    private Binding<MarsService> service;
    private Binding<Converter<ResponseBody, StandardErrorResponse>> converter;
    private Binding<ProposeRatingModel> proposeRatingModel;
    private final ModelModule module;

    public ProvideChangeContactDataModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideChangeContactDataModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", ModelModule.class, getClass().getClassLoader());
      converter = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", ModelModule.class, getClass().getClassLoader());
      proposeRatingModel = (Binding<ProposeRatingModel>) linker.requestBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(converter);
      getBindings.add(proposeRatingModel);
    }

    @Override
    public ChangeContactDataModel get() {
      // Argument order follows provideChangeContactDataModel's signature: service, converter, then
      // the rating model.
      return module.provideChangeContactDataModel(service.get(), converter.get(), proposeRatingModel.get());
    }
  }

  /**
   * Requests the same three keys as the contact-data adapter, but in a different order, matching
   * provideLegiPinModel where proposeRatingModel comes second.
   */
  public static final class ProvideLegiPinModelProvidesAdapter extends ProvidesBinding<LegiPinModel> {
    private Binding<MarsService> service;
    private Binding<ProposeRatingModel> proposeRatingModel;
    private Binding<Converter<ResponseBody, StandardErrorResponse>> converter;
    private final ModelModule module;

    public ProvideLegiPinModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.legipin.LegiPinModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideLegiPinModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", ModelModule.class, getClass().getClassLoader());
      proposeRatingModel = (Binding<ProposeRatingModel>) linker.requestBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", ModelModule.class, getClass().getClassLoader());
      converter = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(proposeRatingModel);
      getBindings.add(converter);
    }

    @Override
    public LegiPinModel get() {
      // The three parameter types differ, so a wrong order would not compile. The call still has
      // to be updated whenever provideLegiPinModel's parameter list changes.
      return module.provideLegiPinModel(service.get(), proposeRatingModel.get(), converter.get());
    }
  }

  /**
   * Pass-through like the CustomerModel adapter: ChangeTariffModel resolves to the
   * MarsChangeTariffModel the graph builds, with no other dependencies.
   */
  public static final class ProvideChangeTariffModelProvidesAdapter extends ProvidesBinding<ChangeTariffModel> {
    private Binding<MarsChangeTariffModel> model;
    private final ModelModule module;

    public ProvideChangeTariffModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.changetariff.ChangeTariffModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideChangeTariffModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      model = (Binding<MarsChangeTariffModel>) linker.requestBinding("de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override
    public ChangeTariffModel get() {
      return module.provideChangeTariffModel(model.get());
    }
  }

  /**
   * With six parameters, this adapter has the most in the class. It mixes a key this module
   * contributes (StringHasher) with keys that must come from elsewhere (MarsService, the
   * Converter, WinBackDao, the qualified Preference and Clock).
   */
  public static final class ProvideWinBackModelProvidesAdapter extends ProvidesBinding<MarsWinBackModel> {
    private Binding<MarsService> service;
    private Binding<Converter<ResponseBody, StandardErrorResponse>> converter;
    private Binding<WinBackDao> dao;
    private Binding<Preference<Set<String>>> preference;
    private Binding<StringHasher> hasher;
    private Binding<Clock> clock;
    private final ModelModule module;

    public ProvideWinBackModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.winback.MarsWinBackModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideWinBackModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", ModelModule.class, getClass().getClassLoader());
      converter = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", ModelModule.class, getClass().getClassLoader());
      dao = (Binding<WinBackDao>) linker.requestBinding("de.talvovio.meincongstar.features.winback.WinBackDao", ModelModule.class, getClass().getClassLoader());
      // Qualified keys take the form @Annotation()/type, and the empty parentheses mean the
      // qualifier has no members. A binding under the bare Preference type does not satisfy this
      // request.
      preference = (Binding<Preference<Set<String>>>) linker.requestBinding("@de.talvovio.meincongstar.features.winback.WinBackData()/com.f2prateek.rx.preferences.Preference<java.util.Set<java.lang.String>>", ModelModule.class, getClass().getClassLoader());
      // Matches the key registered for StringHasher in getBindings, so the win-back model receives
      // the module's singleton hasher.
      hasher = (Binding<StringHasher>) linker.requestBinding("de.talvovio.meincongstar.shared.util.StringHasher", ModelModule.class, getClass().getClassLoader());
      clock = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(converter);
      getBindings.add(dao);
      getBindings.add(preference);
      getBindings.add(hasher);
      getBindings.add(clock);
    }

    @Override
    public MarsWinBackModel get() {
      // The key is singleton, so the MarsWinBackModel returned here is the same object the
      // lifecycle listener later subscribes through observeWinBack.
      return module.provideWinBackModel(service.get(), converter.get(), dao.get(), preference.get(), hasher.get(), clock.get());
    }
  }

  /**
   * Pass-through adapter binding MessageBoardModel to the MarsMessageBoardModel the graph builds.
   */
  public static final class ProvideMessageBoardModelProvidesAdapter extends ProvidesBinding<MessageBoardModel> {
    private Binding<MarsMessageBoardModel> model;
    private final ModelModule module;

    public ProvideMessageBoardModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.messageboard.MessageBoardModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideMessageBoardModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      model = (Binding<MarsMessageBoardModel>) linker.requestBinding("de.talvovio.meincongstar.features.messageboard.MarsMessageBoardModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override
    public MessageBoardModel get() {
      return module.provideMessageBoardModel(model.get());
    }
  }

  /**
   * Depends on two keys this module contributes, AuthModel and ProposeRatingModel. Its first get
   * therefore runs those providers too if they have not run yet.
   */
  public static final class ProvideResetPasswordModelProvidesAdapter extends ProvidesBinding<ResetPasswordModel> {
    private Binding<MarsService> service;
    private Binding<Converter<ResponseBody, StandardErrorResponse>> converter;
    private Binding<AuthModel> authModel;
    private Binding<ProposeRatingModel> proposeRatingModel;
    private final ModelModule module;

    public ProvideResetPasswordModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideResetPasswordModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", ModelModule.class, getClass().getClassLoader());
      converter = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", ModelModule.class, getClass().getClassLoader());
      authModel = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.AuthModel", ModelModule.class, getClass().getClassLoader());
      proposeRatingModel = (Binding<ProposeRatingModel>) linker.requestBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(converter);
      getBindings.add(authModel);
      getBindings.add(proposeRatingModel);
    }

    @Override
    public ResetPasswordModel get() {
      // The AuthModel argument is the already-cached MarsAuthModel behind the AuthModel key, not a
      // fresh instance.
      return module.provideResetPasswordModel(service.get(), converter.get(), authModel.get(), proposeRatingModel.get());
    }
  }

  /**
   * The three Preference bindings are told apart only by their qualifiers. Two of them share the
   * Preference<Boolean> type, so swapping ignoreDelayPreference and pendingTriggerPreference would
   * still compile but would feed each preference into the other's parameter.
   */
  public static final class ProvideProposeRatingModelProvidesAdapter extends ProvidesBinding<ProposeRatingModel> {
    private Binding<Preference<LocalDateTime>> delayUntilPreference;
    private Binding<Preference<Boolean>> ignoreDelayPreference;
    private Binding<Preference<Boolean>> pendingTriggerPreference;
    private Binding<Clock> clock;
    private final ModelModule module;

    public ProvideProposeRatingModelProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", true, "de.talvovio.meincongstar.injection.ModelModule", "provideProposeRatingModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each qualified key pairs an annotation with a Preference type; the two Boolean keys on the
      // following lines differ only in the annotation name.
      delayUntilPreference = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.shared.DelayProposeRatingUntil()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", ModelModule.class, getClass().getClassLoader());
      ignoreDelayPreference = (Binding<Preference<Boolean>>) linker.requestBinding("@de.talvovio.meincongstar.shared.IgnoreProposeRatingDelay()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", ModelModule.class, getClass().getClassLoader());
      pendingTriggerPreference = (Binding<Preference<Boolean>>) linker.requestBinding("@de.talvovio.meincongstar.shared.PendingProposeRatingTrigger()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", ModelModule.class, getClass().getClassLoader());
      // Same Clock key as the win-back adapter, so both models receive the one Clock binding the
      // graph holds.
      clock = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(delayUntilPreference);
      getBindings.add(ignoreDelayPreference);
      getBindings.add(pendingTriggerPreference);
      getBindings.add(clock);
    }

    @Override
    public ProposeRatingModel get() {
      // Argument order must match provideProposeRatingModel exactly, because the two Boolean
      // preferences are positional and the compiler cannot catch a mix-up.
      return module.provideProposeRatingModel(delayUntilPreference.get(), ignoreDelayPreference.get(), pendingTriggerPreference.get(), clock.get());
    }
  }

  /**
   * Supplies the element for the AppLifecycleListener set. Its own provide key is the element
   * type, while getBindings registers it under the Set key through SetBinding.add.
   */
  public static final class ProvideAppLifecycleListenerProvidesAdapter extends ProvidesBinding<AppLifecycleListener> {
    private Binding<MarsChangeBankAccountModel> changeBankAccountModel;
    private Binding<MarsWinBackModel> winBackModel;
    private Binding<CustomerModel> customerModel;
    private Binding<AuthModel> authModel;
    private final ModelModule module;

    public ProvideAppLifecycleListenerProvidesAdapter(ModelModule module) {
      super("de.talvovio.meincongstar.shared.AppLifecycleListener", true, "de.talvovio.meincongstar.injection.ModelModule", "provideAppLifecycleListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // No adapter here contributes MarsChangeBankAccountModel, so that concrete class has to be
      // resolvable elsewhere in the graph.
      changeBankAccountModel = (Binding<MarsChangeBankAccountModel>) linker.requestBinding("de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel", ModelModule.class, getClass().getClassLoader());
      // MarsWinBackModel, CustomerModel and AuthModel are all keys this module contributes, so the
      // listener shares those singleton instances with every other injectee of the graph.
      winBackModel = (Binding<MarsWinBackModel>) linker.requestBinding("de.talvovio.meincongstar.features.winback.MarsWinBackModel", ModelModule.class, getClass().getClassLoader());
      customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", ModelModule.class, getClass().getClassLoader());
      authModel = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.AuthModel", ModelModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(changeBankAccountModel);
      getBindings.add(winBackModel);
      getBindings.add(customerModel);
      getBindings.add(authModel);
    }

    @Override
    public AppLifecycleListener get() {
      // The singleton flag means the listener is created once, which keeps its subscription field
      // alive between onAppStart and onAppStop.
      return module.provideAppLifecycleListener(changeBankAccountModel.get(), winBackModel.get(), customerModel.get(), authModel.get());
    }
  }
}
