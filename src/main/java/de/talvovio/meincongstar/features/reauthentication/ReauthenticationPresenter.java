/*
 * Presenter contract for the reauthentication screen: it checks a password again, with a flag
 * choosing what follows success, and logs out.
 */
package de.talvovio.meincongstar.features.reauthentication;

import de.talvovio.meincongstar.features.main.Presenter;

public interface ReauthenticationPresenter extends Presenter<ReauthenticationView> {
    void revalidatePassword(String password, boolean finishAfterSuccess);

    void logout();
}
