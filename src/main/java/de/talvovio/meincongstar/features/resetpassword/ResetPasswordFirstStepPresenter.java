/*
 * First reset-password step presenter: asks for a confirmation code for an msisdn.
 */
package de.talvovio.meincongstar.features.resetpassword;

import de.talvovio.meincongstar.features.main.Presenter;

public interface ResetPasswordFirstStepPresenter extends Presenter<ResetPasswordFirstStepView> {
    void requestConfirmationCode(String msisdn);
}
