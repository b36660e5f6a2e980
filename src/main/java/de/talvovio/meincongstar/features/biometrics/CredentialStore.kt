/*
 * Saves and loads the login credential, preferring a password kept behind biometrics and otherwise
 * using the Credential Manager, and commits Android autofill for classic logins. For a
 * non-biometric login, askToStoreCredential first tries the biometric save on the foreground
 * activity and turns to the Credential Manager only when that leaves no saved password.
 * getStoredCredential reads in the same order and clears a biometric password that can no longer
 * be authenticated. loadCredentials and saveCredentials run these suspend methods in an activity's
 * lifecycle scope for callback-based callers.
 */
package de.talvovio.meincongstar.features.biometrics

import android.os.Build
import android.view.autofill.AutofillManager
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.features.login.LoginType

import obfuscated.Credential
import obfuscated.CredentialManagerHelper
import javax.inject.Inject
import obfuscated.Logger
import de.talvovio.meincongstar.core.util.awaitFirst

class CredentialStore @Inject constructor(
    private val biometricsHelper: BiometricsHelper,
    private val credentialManagerHelper: CredentialManagerHelper,
    private val foregroundActivityProvider: ForegroundActivityProvider
) {
    suspend fun askToStoreCredential(
        username: String,
        password: String,
        loginType: LoginType,
        callSite: BiometricsHelper.SavePasswordCallSite
    ) {
        // A BIOMETRICS login is kept as is without saving again; otherwise the result counts as
        // BIOMETRICS only if hasSavedPassword reports true after the save, and a missing
        // foreground activity yields null, which is not true, so the fallback runs.
        val effectiveLoginType =
            if (loginType == LoginType.BIOMETRICS || foregroundActivityProvider.getForegroundActivity()?.let {
                    // The save is awaited before hasSavedPassword is read, so the check sees its
                    // outcome.
                    biometricsHelper.savePassword(it, password, callSite).andThen(rx.Observable.just(Unit)).awaitFirst()
                    biometricsHelper.hasSavedPassword()
                } == true
            ) {
                LoginType.BIOMETRICS
            } else {
                fallbackToCredentialManagerIfAppropriate(
                    username,
                    password,
                    loginType
                )
            }
        // The activity is looked up again after the suspending steps above.
        val activity = foregroundActivityProvider.getForegroundActivity()
        if (activity != null) {
            // Only a CLASSIC result commits the autofill session, and only on API 26 and above,
            // where AutofillManager exists.
            if (effectiveLoginType == LoginType.CLASSIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.getSystemService(AutofillManager::class.java)
                    ?.let { af -> af.commit() }
            }
        }
    }

    private suspend fun fallbackToCredentialManagerIfAppropriate(
        username: String,
        password: String,
        loginType: LoginType
    ): LoginType {
        // CREDENTIAL_MANAGER and AUTOFILL logins are returned unchanged without storing anything.
        return if (loginType == LoginType.CREDENTIAL_MANAGER) {
            LoginType.CREDENTIAL_MANAGER
        } else if (loginType == LoginType.AUTOFILL) {
            LoginType.AUTOFILL
        } else if (username.isNotEmpty() && password.isNotEmpty()) {
            // The loginType of the save result becomes the effective type; no foreground activity
            // or a null result falls back to CLASSIC.
            Logger.info("Asking Credential Manager to store credential")
            (credentialManagerHelper.activityProvider.getForegroundActivity()?.let { activity ->
                credentialManagerHelper.credentialManager.saveCredential(
                    username,
                    password,
                    activity
                )
            })?.loginType
                ?: LoginType.CLASSIC
        } else {
            LoginType.CLASSIC
        }
    }

    suspend fun getStoredCredential(): Credential? {
        val hasBiometricsBeenEnabledByTheUserOnce = biometricsHelper.hasSavedPassword()
        // Any status other than BIOMETRIC_SUCCESS, such as none enrolled or hardware unavailable,
        // counts as invalid.
        val biometricsAreValid = biometricsHelper.authenticationStatus == BiometricManager.BIOMETRIC_SUCCESS

        // A stored biometric credential is used only while the biometric check succeeds; a null
        // load falls through to the Credential Manager.
        if (hasBiometricsBeenEnabledByTheUserOnce && biometricsAreValid) {
            val biometricsCredential = foregroundActivityProvider.getForegroundActivity()?.let {
                Credential(null, biometricsHelper.authenticate(it).awaitFirst(), LoginType.BIOMETRICS)
            }
            if (biometricsCredential != null) {
                return biometricsCredential
            }
        } else if (hasBiometricsBeenEnabledByTheUserOnce && !biometricsAreValid) {
            // A biometric credential is stored, but biometrics can no longer authenticate
            biometricsHelper.resetSavedPassword()
        }

        // Reached when biometrics are not set up, were just reset, or gave no credential; without
        // a foreground activity the result is null.
        val credential = credentialManagerHelper.activityProvider.getForegroundActivity()?.let {
            credentialManagerHelper.credentialManager.getCredential(it)
        }

        return credential
    }

    /**
     * The older login's form of [getStoredCredential]: hands the stored credential to [onLoaded]
     * (username, password, whether to log in with it at once, its login type); nothing when none is stored.
     */
    fun loadCredentials(activity: FragmentActivity, onLoaded: (String?, String, Boolean, LoginType) -> Unit) {
        // The load is tied to the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed; every loaded credential is passed with the immediate-login flag set to
        // true.
        activity.lifecycleScope.launch {
            getStoredCredential()?.let { onLoaded(it.username, it.password, true, it.loginType) }
        }
    }

    /** The older login's form of [askToStoreCredential]: [onStored] runs once the store is done. */
    fun saveCredentials(activity: FragmentActivity, username: String, password: String, loginType: LoginType?, onStored: () -> Unit) {
        // A null loginType is treated as CLASSIC and the call site is always LOGIN; onStored does
        // not run if the store throws or the scope is cancelled first.
        activity.lifecycleScope.launch {
            askToStoreCredential(username, password, loginType ?: LoginType.CLASSIC, BiometricsHelper.SavePasswordCallSite.LOGIN)
            onStored()
        }
    }
}
