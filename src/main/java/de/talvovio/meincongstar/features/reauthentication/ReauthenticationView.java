/*
 * Callbacks the reauthentication presenter drives: loading state, two error displays, the host
 * activity for biometrics, and finishing.
 */
package de.talvovio.meincongstar.features.reauthentication;

import de.talvovio.meincongstar.features.main.BaseActivity;

public interface ReauthenticationView {
    void setLoading(boolean loading);

    void showInvalidCredentials();

    void showGenericError();

    BaseActivity getBaseActivity();

    void finish();
}
