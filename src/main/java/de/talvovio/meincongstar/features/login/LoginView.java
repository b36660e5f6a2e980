/*
 * Lists the screen operations the login presenter calls: navigation, progress, messages by text or
 * string resource, the keyboard, form and bubble visibility, and a password-reset request returned
 * as a Completable the presenter chains on.
 */
package de.talvovio.meincongstar.features.login;

import android.content.Intent;

import androidx.annotation.StringRes;

import rx.Completable;

public interface LoginView {

  void navigateTo(Intent intent);

  void showMessageRes(@StringRes int message);

  void showProgress(boolean show);

  Completable requestPasswordReset(String phoneNumber);

  void hideKeyboard();

  void showNoContractError();

  void showErrorMessage(boolean isErrorRepeat, String errorMessage);

  void showLoginForm();

  void showErrorText(String errorText);

  void showNavigationFallback(boolean isErrorRepeat, Intent nextIntent);

  void showCardBubble();

  void showPasswordForgotten();
}
