/*
 * Thin static wrappers that build Android credential exceptions and request builders and forward a
 * stylus handwriting delegation to InputMethodManager.
 */
package obfuscated;

import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialRequest;
import android.credentials.GetCredentialException;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class CredentialHelper {
    public static CreateCredentialException createException(String type, String str) {
        return new CreateCredentialException(type, str);
    }

    public static GetCredentialException createGetException(String type, String str) {
        return new GetCredentialException(type, str);
    }

    /**
     * Builds a password-type request builder from the data and candidate-query bundles, using the
     * platform's password credential type string.
     */
    public static CreateCredentialRequest.Builder createPasswordRequest(Bundle data, Bundle candidateQueryData) {
        return new CreateCredentialRequest.Builder("android.credentials.TYPE_PASSWORD_CREDENTIAL", data, candidateQueryData);
    }

    public static void acceptStylusDelegation(InputMethodManager imm, View delegatorView) {
        imm.acceptStylusHandwritingDelegation(delegatorView);
    }

    /**
     * ensureLoaded and warmUp have empty bodies, so calling them does nothing.
     */
    public static void ensureLoaded() {
    }

    public static void warmUp() {
    }

    /**
     * Turns on sending app info to the provider and returns the same builder for chaining.
     */
    public static CreateCredentialRequest.Builder setAlwaysSendAppInfo(CreateCredentialRequest.Builder builder) {
        return builder.setAlwaysSendAppInfoToProvider(true);
    }

    /**
     * Sets the system-provider-required flag to false, not true, and returns the builder.
     */
    public static CreateCredentialRequest.Builder setSystemProviderRequired(CreateCredentialRequest.Builder builder) {
        return builder.setIsSystemProviderRequired(false);
    }
}
