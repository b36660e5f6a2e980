/*
 * Wraps the Google Play services credentials client so password logins can be read, saved and
 * deleted, turning its callback tasks into one-shot Rx streams. observeCredentialsResult and
 * storeCredentials each take the first value of a PublishSubject, and subscribing is what starts
 * the request or save, so the completion listener's emission reaches a waiting subscriber. When
 * the API needs user interaction, an activity-result observer is registered on the foreground
 * activity for the current back-stack entry before the resolution is launched with a request code
 * from RequestCodes. Errors, a missing activity and a cancelled dialog publish an empty or false
 * result so subscribers complete.
 */
package de.talvovio.meincongstar.features.smartlock

import android.app.Activity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.features.biometrics.Credentials
import de.talvovio.meincongstar.features.login.LoginType
import de.talvovio.meincongstar.shared.RequestCodes
import de.talvovio.meincongstar.shared.util.SmartLockCredentialsClientProvider as CredentialsClientProvider
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import android.content.IntentSender
import javax.inject.Inject
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.CredentialsClient
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import obfuscated.Logger

open class SmartLockHelper @Inject constructor(
    private val navController: NavController,
    private val activityProvider: ForegroundActivityProvider,
    credentialsClientProvider: CredentialsClientProvider
) {

    /**
     * Fetched once at construction; every request, save and delete goes through this same client.
     */
    private val credentialsClient: CredentialsClient = credentialsClientProvider.getCredentialsClient()
    /**
     * PublishSubjects do not replay, so a value emitted before anyone subscribes is lost; this is
     * why the work starts in doOnSubscribe.
     */
    private val requestCredentialsResult: PublishSubject<Credentials> = PublishSubject.create()
    private val saveCredentialsResult: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Username serves as both id and display name, so delete builds the same id that save stored.
     */
    private fun buildCredential(username: String, password: String): Credential {
        return Credential.Builder(username)
            .setName(username)
            .setPassword(password)
            .build()
    }

    fun handleCredential(credential: Credential) {
        // Only credentials without an account type (password logins) are handled
        val accountType = credential.accountType
        if (accountType == null) {
            // Null name or password become empty strings, and autoSignIn is false here, unlike the
            // picker path, which passes true.
            publishCredentialResult(
                credential.name ?: "",
                credential.password ?: "",
                false
            )
        }
    }

    private fun createRequestListener(): OnCompleteListener<CredentialRequestResponse> {
        return OnCompleteListener { task ->
            onRequestComplete(task)
        }
    }

    private fun onRequestComplete(task: Task<CredentialRequestResponse>) {
        val exception = task.exception
        // A direct hit skips any UI; otherwise a resolvable exception may open the picker, and
        // every other outcome publishes an empty result.
        if (task.isSuccessful && task.result?.credential != null) {
            handleCredential(task.result!!.credential!!)
        } else if (exception is ResolvableApiException) {
            try {
                activityProvider.getForegroundActivity()?.let { activity ->
                    if (exception.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {
                        // SIGN_IN_REQUIRED is handled as nothing to offer, so no dialog is shown.
                        publishCredentialResult("", "", false)
                    } else {
                        // Must be registered before startResolutionForResult below, or the
                        // activity result could arrive with no observer; the observer is tied to
                        // the id of the last back-stack entry.
                        activity.observeMainActions(navController.currentBackStack.last().id) {
                            // A RESULT_OK for the SmartLock request code publishes the picked
                            // credential; a cancelled picker publishes an empty result.
                            if (it != null && it.requestCode == RequestCodes.REQUEST_SMARTLOCK_CREDENTIALS_CODE.ordinal && it.resultCode == Activity.RESULT_OK) {
                                // The not-null assertion expects a RESULT_OK reply to carry an
                                // intent holding the chosen credential as a parcelable extra.
                                val credential: Credential? =
                                    it.data!!.getParcelableExtra("com.google.android.gms.credentials.Credential")
                                if (credential != null) {
                                    // Falls back to the credential id, which is the account
                                    // identifier, when no display name is set.
                                    val userName = credential.name ?: credential.id
                                    publishCredentialResult(userName, credential.password ?: "", true)
                                }
                            } else if (it != null && it.requestCode == RequestCodes.REQUEST_SMARTLOCK_CREDENTIALS_CODE.ordinal) {
                                publishCredentialResult("", "", false)
                            }
                        }
                        exception.startResolutionForResult(
                            activity,
                            RequestCodes.REQUEST_SMARTLOCK_CREDENTIALS_CODE.ordinal
                        )
                    }
                } ?: publishCredentialResult("", "", false)
            } catch (e: IntentSender.SendIntentException) {
                // Thrown by startResolutionForResult when the intent cannot be sent.
                Logger.e(e, "Failed to send resolution for smartLock credential request.")
                publishCredentialResult("", "", false)
            }
        } else if (exception is ApiException) {
            Logger.e(exception, "Unsuccessful credential request")
            publishCredentialResult("", "", false)
        } else {
            publishCredentialResult("", "", false)
        }
    }

    /**
     * Public so callers can feed a credential they obtained elsewhere into the same stream; each
     * result is tagged LoginType.SMARTLOCK.
     */
    fun publishCredentialResult(username: String, password: String, autoSignIn: Boolean) {
        requestCredentialsResult.onNext(
            Credentials(
                username,
                password,
                autoSignIn,
                LoginType.SMARTLOCK
            )
        )
    }

    private fun createSaveListener(): OnCompleteListener<Void> {
        return OnCompleteListener { task ->
            onSaveComplete(task)
        }
    }

    private fun onSaveComplete(task: Task<Void>) {
        val exception = task.exception
        // Saving needs no result value, so success is only the task's own status.
        if (task.isSuccessful) {
            publishSaveResult(true)
        } else if (exception is ResolvableApiException) {
            try {
                activityProvider.getForegroundActivity()?.let { activity ->

                    activity.observeMainActions(navController.currentBackStack.last().id) {
                        if (it != null && it.requestCode == RequestCodes.SAVE_SMARTLOCK_CREDENTIALS_CODE.ordinal) {
                            // RESULT_OK maps to true; any other result code for the save request
                            // maps to false.
                            publishSaveResult(it.resultCode == Activity.RESULT_OK)
                        }
                    }
                    exception.startResolutionForResult(
                        activity,
                        RequestCodes.SAVE_SMARTLOCK_CREDENTIALS_CODE.ordinal
                    )
                } ?: publishSaveResult(false)
            } catch (e: IntentSender.SendIntentException) {
                Logger.e(e, "Failed to send resolution for smartLock credential save request.")
                publishSaveResult(false)
            }
        } else if (exception != null) {
            Logger.w(exception, "SmartLock save Failed.")
            publishSaveResult(false)
        } else {
            publishSaveResult(false)
        }
    }

    private fun publishSaveResult(success: Boolean) {
        saveCredentialsResult.onNext(success)
    }

    private fun startCredentialRequest() {
        // Only password logins are requested; no other account types are asked for.
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()

        credentialsClient.request(request)
            .addOnCompleteListener(createRequestListener())
    }

    private fun startCredentialSave(username: String, password: String) {
        val credential = buildCredential(username, password)
        val listener = createSaveListener()
        credentialsClient.save(credential)
            .addOnCompleteListener(listener)
    }

    fun deleteCredential(username: String, password: String) {
        val credential = buildCredential(username, password)
        // No listener is attached, so the outcome of the delete is never reported.
        credentialsClient.delete(credential)
    }

    open fun storeCredentials(username: String, password: String): Observable<Boolean> {
        Logger.i("Asking SmartlockHelper to store credential")

        // first() completes the stream after one result. Concurrent callers share the subject, so
        // each one gets the first save result published after it subscribed. No schedulers are
        // set, so the save starts on the subscriber's thread.
        return saveCredentialsResult
            .first()
            .doOnSubscribe {
                startCredentialSave(username, password)
            }
    }

    open fun observeCredentialsResult(): Observable<Credentials> {
        // subscribeOn(io) makes startCredentialRequest run on an io thread, while observeOn
        // delivers the result on the main thread.
        return requestCredentialsResult
            .first()
            .doOnSubscribe {
                startCredentialRequest()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
