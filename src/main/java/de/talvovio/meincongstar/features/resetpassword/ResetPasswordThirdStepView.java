/*
 * Screen actions the third-step presenter drives. getActivity supplies the activity for biometric
 * authentication, and the TaskStackBuilder methods receive the stack to launch after login.
 */
package de.talvovio.meincongstar.features.resetpassword;

import androidx.core.app.TaskStackBuilder;

import de.talvovio.meincongstar.features.main.BaseActivity;

interface ResetPasswordThirdStepView {

    void setLoading(boolean isLoading);

    BaseActivity getActivity();

    void navigateWithStack(TaskStackBuilder stackBuilder);

    void navigateToNextStep();

    void showLoginFailure();

    void navigateToLoginWithStack(TaskStackBuilder stackBuilder);

    void showErrorDialog(String errorMessage, boolean finish);

    void showErrorMessage(String errorMessage);
}
