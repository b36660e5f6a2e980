/*
 * Declares what the login screen can ask of its presenter: logging in, reacting to phone number
 * edits and resetting the failed-attempt count.
 */
package de.talvovio.meincongstar.features.login;

import de.talvovio.meincongstar.features.main.Presenter;

public interface LoginPresenter extends Presenter<LoginView> {

  void login(String msisdn, String password, boolean rememberInput);

  void onPhoneNumberChanged(String phoneNumber);

  void resetLoginAttempts();
}
