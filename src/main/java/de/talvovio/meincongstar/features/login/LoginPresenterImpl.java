/*
 * Drives the login screen. On attach it shows any stored auth error and then either continues with
 * saved credentials or shows the login form. login calls the model; on success it stores the
 * number, loads contract summaries and, with exactly one administrable contract, loads the
 * customer and navigates to the next intent. Other contract results show a navigation fallback.
 * Login failures map to string resources, and from the second wrong-credentials failure the card
 * bubble also appears. Phone number edits are sanitized and passed to the auth and reset-password
 * models.
 */
package de.talvovio.meincongstar.features.login;

import android.content.Intent;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionError;
import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl;
import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.LoadError;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel;
import de.talvovio.meincongstar.shared.model.ResultWithMetadata;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.tracking.UserProperties;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

  /**
   * Accepts only digits led by +, 00 or 01, for example +4912345 or 0012345; spaces or letters
   * make it fail.
   */
  private static final String NORMALIZED_MSISDN_PATTERN = "^(\\+|00|01)(\\d+)$";
  private final LoginModel loginModel;
  private final AuthModel authModel;
  private final ResetPasswordModel resetPasswordModel;
  private final MobileConnection mobileConnection;
  private final MarsDataConsumptionClientImpl dataConsumptionClient;
  private final MarsContractModel contractModel;
  private final CustomerModel customerModel;
  private final ViewAndEventTracking tracking;
  /**
   * Counts wrong-credentials failures since the last resetLoginAttempts, kept only in this
   * presenter instance.
   */
  private int loginAttempts = 0;

  @Inject
  public LoginPresenterImpl(LoginModel loginModel,
                            AuthModel authModel,
                            ResetPasswordModel resetPasswordModel,
                            MobileConnection mobileConnection,
                            MarsDataConsumptionClientImpl dataConsumptionClient,
                            MarsContractModel contractModel,
                            CustomerModel customerModel,
                            ViewAndEventTracking tracking) {
    this.loginModel = loginModel;
    this.authModel = authModel;
    this.resetPasswordModel = resetPasswordModel;
    this.mobileConnection = mobileConnection;
    this.dataConsumptionClient = dataConsumptionClient;
    this.contractModel = contractModel;
    this.customerModel = customerModel;
    this.tracking = tracking;
  }

  @Override
  public void attachView(LoginView view) {
    super.attachView(view);
    // An error left in the auth model is shown as soon as a view attaches, before the login state
    // is decided.
    if (authModel.hasErrorMessage()) {
      this.view.showErrorText(authModel.getErrorMessage());
    }
    updateLoginState();
  }

  private void updateLoginState() {
    boolean isSessionValid = isSessionValid();
    if (isSessionValid) {
      view.showProgress(false);
      view.showPasswordForgotten();
    }
    // Only when there is no valid session and credentials are saved does the flow skip the form; a
    // valid session still ends with the form shown.
    if (isSessionValid ? false : hasSavedCredentials()) {
      proceedAfterLogin();
    } else {
      view.showLoginForm();
    }
  }

  public boolean hasSavedCredentials() {
    return authModel.hasSavedCredentials();
  }

  public void proceedAfterLogin() {
    // A selected contract leads straight to the next intent; otherwise the no-contract-selected
    // error is set and the fallback is shown with true.
    boolean isLoggedIn = authModel.hasSelectedContract();
    Intent nextIntent = loginModel.getNextIntent();
    if (isLoggedIn) {
      view.navigateTo(nextIntent);
    } else {
      dataConsumptionClient.setError(DataConsumptionError.NO_CONTRACT_SELECTED);
      view.showNavigationFallback(true, nextIntent);
    }
  }

  @Override
  public void login(String msisdn, String password, boolean rememberInput) {
    // Without a connection no request is made, and the view shows its no-contract error instead.
    if (mobileConnection.isConnected()) {
      view.showProgress(true);
      // The login call is chained with the IO and main-thread schedulers. Its lambdas hand the
      // result to onLoginSucceeded and any error to onLoginError, and the chain is kept in
      // subscriptions.
      subscriptions.add(loginModel.login(msisdn, password)
        .b(Schedulers.io())
        .a(AndroidSchedulers.mainThread())
        .a(isLoggedIn -> onLoginSucceeded(msisdn, password, rememberInput, isLoggedIn), throwable -> onLoginError(throwable)));
    } else {
      view.showNoContractError();
    }
  }

  private void onLoginSucceeded(String msisdn, String password, boolean rememberInput, Boolean isLoggedIn) {
    // The isLoggedIn flag is not checked, so any success counts as accepted credentials.
    onCredentialsAccepted(msisdn, password, rememberInput);
  }

  private void onCredentialsAccepted(String msisdn, String password, boolean rememberInput) {
    authModel.setMsisdn(msisdn);
    view.showErrorMessage(true, (String) null);
    view.hideKeyboard();
    // With rememberInput the contracts load at once; otherwise the password goes to the view's
    // requestPasswordReset, and loadContracts is chained on that Completable.
    if (rememberInput) {
      loadContracts();
    } else {
      subscriptions.add(view.requestPasswordReset(password)
        .b().f(() -> loadContracts()));
    }
  }

  private void loadContracts() {
    subscriptions.add(contractModel
      .getContractSummaries()
      .b(Schedulers.io())
      .a(AndroidSchedulers.mainThread())
      .a(contractsData -> onContractsLoaded(contractsData), throwable -> onContractsError(throwable))
    );
  }

  private void onContractsLoaded (ResultWithMetadata<List<ContractSummary>> contractsResponse) {
    // A result that carries an error takes the same path as a thrown error.
    if (contractsResponse.error != null) {
      onContractsError(contractsResponse.error);
    } else {
      List<ContractSummary> contracts = contractsResponse.response().body();
      Intent nextIntent = loginModel.getNextIntent();
      // Only a single administrable contract enters the app; zero contracts, two contracts, or one
      // that is not administrable fall back with false.
      if (contracts.size() == 1 && contracts.get(0).isAdministrable()) {
        tracking.setUserProperty(UserProperties.NUMBER_OF_CONTRACTS, 1);
        customerModel
          .loadCustomer()
          .b(Schedulers.io())
          .a(AndroidSchedulers.mainThread())
          .e(() -> hideProgress())
          .a(error -> onContractsLoadFailed(nextIntent, error),
            () -> openApp(nextIntent));
      } else {
        view.showProgress(false);
        dataConsumptionClient.setError(DataConsumptionError.NO_CONTRACT_SELECTED);
        view.showNavigationFallback(false, nextIntent);
      }
    }
  }

  private void hideProgress () {
    view.showProgress(false);
  }

  private void onContractsLoadFailed(Intent nextIntent, Throwable throwable) {
    // Unlike onContractsError, this path neither sets the data consumption error nor passes true.
    view.showNavigationFallback(false, nextIntent);
  }

  private void openApp(Intent nextIntent) {
    view.navigateTo(nextIntent);
  }

  private void onContractsError(Throwable throwable) {
    dataConsumptionClient.setError(DataConsumptionError.NO_CONTRACT_SELECTED);
    view.showProgress(false);
    Timber.c(throwable, "couldn't load contracts data from server");
    Intent nextIntent = loginModel.getNextIntent();
    // Passes true like proceedAfterLogin's fallback, whereas an unsuitable contract list passes
    // false.
    view.showNavigationFallback(true, nextIntent);
  }

  private void onLoginError(Throwable throwable) {
    // OauthError gets per-message handling; a LoadError also logs out and clears the selected
    // contract; any other error is shown as a timeout.
    if (throwable instanceof OauthError) {
      showOauthError((OauthError) throwable);
    } else if (throwable instanceof LoadError) {
      authModel.logout();
      authModel.setSelectedContract(null);
      view.showErrorMessage(false, "load_failed");
      view.showMessageRes(R.string.login_error_load_failed);
      Timber.a(throwable, "Load error");
    } else {
      view.showErrorMessage(false, "timeout");
      view.showMessageRes(R.string.login_error_timeout);
      Timber.a(throwable, "Login error");
    }
    // Progress is hidden after every branch above.
    view.showProgress(false);
  }

  private void showOauthError(OauthError error) {
    view.showErrorMessage(false, error.getMessage());

    // The error message works as a key for the string resource, and any unlisted key shows the
    // unexpected-error text.
    switch (error.getMessage()) {
      case "wrong_credentials":
        view.showMessageRes(R.string.login_error_wrong_credentials);
        // The bubble appears from the second wrong-credentials failure on: the first count returns
        // false, the second and third return true, until resetLoginAttempts.
        if (countFailedAttempt()) {
          view.showCardBubble();
        }
        break;
      case "timeout":
        view.showMessageRes(R.string.login_error_timeout);
        break;
      case "brute_force_protection":
        view.showMessageRes(R.string.login_error_brute_force_protection);
        break;
      case "no_active_contract":
        view.showMessageRes(R.string.login_error_no_active_contract);
        break;
      case "aax_or_mars":
        view.showMessageRes(R.string.login_error_internal_server);
        break;
      case "unexpected":
      default:
        view.showMessageRes(R.string.login_error_unexpected);
        break;
    }
  }

  public boolean isSessionValid() {
    return authModel.hasValidSession();
  }

  @Override
  public void onPhoneNumberChanged(String phoneNumber) {
    // Example: "+49(0)170/123" loses its slash and parentheses to become "+490170123", then "+490"
    // turns into "+49", giving "+49170123", which matches.
    String normalizedPhoneNumber = sanitizeMsisdn(phoneNumber).replace("+490", "+49");
    // A non-matching number blanks only the reset-password number; the auth model keeps its
    // previous number.
    if (normalizedPhoneNumber.matches(NORMALIZED_MSISDN_PATTERN)) {
      resetPasswordModel.setMsisdn(normalizedPhoneNumber);
      authModel.setMsisdn(normalizedPhoneNumber);
    } else {
      resetPasswordModel.setMsisdn("");
    }
  }

  private String sanitizeMsisdn(String msisdn) {
    // Removes slashes, hyphens, em dashes and parentheses; spaces stay, so numbers containing
    // spaces fail the pattern.
    return msisdn.replace("/", "")
      .replace("-", "")
      .replace("—", "")
      .replace("(", "")
      .replace(")", "");
  }

  public boolean countFailedAttempt() {
    loginAttempts++;
    return loginAttempts >= 2;
  }

  @Override
  public void resetLoginAttempts() {
    // After a reset, two more wrong-credentials failures are needed before countFailedAttempt
    // returns true again.
    loginAttempts = 0;
  }
}
