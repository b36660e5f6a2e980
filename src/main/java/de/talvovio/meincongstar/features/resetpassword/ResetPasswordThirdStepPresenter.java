/*
 * Contract for the third reset step: set a new password using the username and confirmation code,
 * then log in and redirect.
 */
package de.talvovio.meincongstar.features.resetpassword;

import android.content.Context;

import de.talvovio.meincongstar.features.main.Presenter;

public interface ResetPasswordThirdStepPresenter extends Presenter<ResetPasswordThirdStepView> {

    void submitNewPassword(Context context, String username, String confirmationCode, String newPassword);

    void loginAndRedirect(Context context, String username, String password);
}
