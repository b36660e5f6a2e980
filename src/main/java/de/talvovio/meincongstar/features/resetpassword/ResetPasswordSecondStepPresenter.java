/*
 * Contract for the second reset step: submit a username with its confirmation code, or fill the
 * code in from the clipboard.
 */
package de.talvovio.meincongstar.features.resetpassword;

import android.content.Context;

import de.talvovio.meincongstar.features.main.Presenter;

public interface ResetPasswordSecondStepPresenter extends Presenter<ResetPasswordSecondStepView> {

    void resetPassword(Context context, String username, String confirmationCode);

    void pasteCodeFromClipboard();
}
