/*
 * Presenter contract for the change-password screen: it starts a change and reports whether one is
 * running.
 */
package de.talvovio.meincongstar.features.changepassword;

import de.talvovio.meincongstar.features.main.Presenter;

public interface ChangePasswordPresenter extends Presenter<ChangePasswordView> {
    void changePassword(String oldPassword, String newPassword);

    boolean isChangingPassword();
}
