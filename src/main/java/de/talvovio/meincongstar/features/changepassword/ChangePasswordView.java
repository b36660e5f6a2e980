/*
 * Screen operations the change-password presenter calls: showing the user name, setting submitting
 * and progress states, showing error and success messages, and clearing the password fields.
 * getActivity supplies the activity that the biometrics update needs.
 */
package de.talvovio.meincongstar.features.changepassword;

import de.talvovio.meincongstar.features.main.BaseActivity;

interface ChangePasswordView {
    void showUserName(String userName);
    void setSubmitting(boolean isSubmitting);
    void setError(boolean hasError, String errorText);
    void showTechnicalError(String message);
    void setProgressVisible(boolean visible);
    void showUserNameUnavailable();
    void showNewPasswordError(String errorText);
    void showOldPasswordError(String errorText);
    void showGenericError();
    void showPersistentError(String errorText);
    void clearPasswordFields();
    BaseActivity getActivity();
    void showSuccess();
}
