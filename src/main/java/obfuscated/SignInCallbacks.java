/*
 * Binder callback interface reporting sign-in, sign-out and revoke completion, each with a Status;
 * sign-in also delivers the account.
 */
package obfuscated;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onRevokeComplete(Status status);

    void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status);

    void onSignOutComplete(Status status);
}
