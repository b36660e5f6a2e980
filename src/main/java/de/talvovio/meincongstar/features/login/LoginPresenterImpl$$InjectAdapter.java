/*
 * Tells the Dagger object graph how to build a LoginPresenterImpl. attach must run first: it
 * requests bindings for the eight constructor dependencies and a members binding for
 * BasePresenter. createInstance takes a value from each constructor binding, calls the constructor
 * and then injects the BasePresenter members into the result. get and injectMembers route to these
 * steps. getDependencies reports the eight bindings as construction needs and the base binding as
 * a members need.
 */
package de.talvovio.meincongstar.features.login;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl;
import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

public final class LoginPresenterImpl$$InjectAdapter extends Binding {

  /**
   * Each binding field stays null until attach fills it, so calling get before attach would fail
   * with a NullPointerException.
   */
  private Binding<LoginModel> loginModelBinding;
  private Binding<AuthModel> authModelBinding;
  private Binding<ResetPasswordModel> resetPasswordModelBinding;
  private Binding<MobileConnection> mobileConnectionBinding;
  private Binding<MarsDataConsumptionClientImpl> dataConsumptionClientBinding;
  private Binding<MarsContractModel> contractModelBinding;
  private Binding<CustomerModel> customerModelBinding;
  private Binding<ViewAndEventTracking> trackingBinding;
  private Binding<BasePresenter> basePresenterBinding;

  @Override
  public Object get() {
    return createInstance();
  }

  @Override
  public void injectMembers(Object object) {
    injectInstanceMembers((LoginPresenterImpl) object);
  }

  public LoginPresenterImpl$$InjectAdapter() {
    // The first key provides the class itself and the second injects its members; false marks the
    // binding as not a singleton, so each get builds a new presenter.
    super("de.talvovio.meincongstar.features.login.LoginPresenterImpl", "members/de.talvovio.meincongstar.features.login.LoginPresenterImpl", false, LoginPresenterImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names, and LoginPresenterImpl.class is passed as the class
    // requiring the binding.
    loginModelBinding = (Binding<LoginModel>) linker.requestBinding("de.talvovio.meincongstar.features.login.LoginModel", LoginPresenterImpl.class, getClass().getClassLoader());
    authModelBinding = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.AuthModel", LoginPresenterImpl.class, getClass().getClassLoader());
    resetPasswordModelBinding = (Binding<ResetPasswordModel>) linker.requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel", LoginPresenterImpl.class, getClass().getClassLoader());
    mobileConnectionBinding = (Binding<MobileConnection>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MobileConnection", LoginPresenterImpl.class, getClass().getClassLoader());
    dataConsumptionClientBinding = (Binding<MarsDataConsumptionClientImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl", LoginPresenterImpl.class, getClass().getClassLoader());
    contractModelBinding = (Binding<MarsContractModel>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.MarsContractModel", LoginPresenterImpl.class, getClass().getClassLoader());
    customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", LoginPresenterImpl.class, getClass().getClassLoader());
    trackingBinding = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", LoginPresenterImpl.class, getClass().getClassLoader());
    // The members/ prefix requests a binding that only fills fields of an existing object;
    // mustHaveInjections false accepts a BasePresenter with no injected members.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", LoginPresenterImpl.class, getClass().getClassLoader(), /* mustHaveInjections = */ false, /* library = */ true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set get, Set injectMembers) {
    // Constructor inputs go into get, while the BasePresenter binding goes into injectMembers
    // because it acts on an already built object.
    get.add(loginModelBinding);
    get.add(authModelBinding);
    get.add(resetPasswordModelBinding);
    get.add(mobileConnectionBinding);
    get.add(dataConsumptionClientBinding);
    get.add(contractModelBinding);
    get.add(customerModelBinding);
    get.add(trackingBinding);
    injectMembers.add(basePresenterBinding);
  }

  /**
   * Returns the fully provisioned instance.
   */
  public LoginPresenterImpl createInstance() {
    // Arguments must follow the constructor's parameter order; since all eight types differ, a
    // mismatch fails to compile.
    LoginPresenterImpl result = new LoginPresenterImpl(loginModelBinding.get(), authModelBinding.get(), resetPasswordModelBinding.get(), mobileConnectionBinding.get(), dataConsumptionClientBinding.get(), contractModelBinding.get(), customerModelBinding.get(), trackingBinding.get());
    // Members are injected before the instance is returned, so the inherited fields are already
    // set when the graph hands it out.
    injectInstanceMembers(result);
    return result;
  }

  /**
   * Injects the members inherited from the base presenter into the given instance.
   */
  public void injectInstanceMembers(LoginPresenterImpl object) {
    // Only inherited members are filled here, because every dependency of LoginPresenterImpl
    // itself arrives through the constructor.
    basePresenterBinding.injectMembers(object);
  }

}
