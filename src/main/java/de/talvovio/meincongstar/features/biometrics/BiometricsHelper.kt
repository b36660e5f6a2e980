/*
 * Stores the user's password encrypted with a cipher that is passed through a strong-biometric
 * prompt, and recovers it after a later prompt. savePassword clears any old value, then prompts
 * with an encrypt cipher; on success it writes the Base64 ciphertext and the cipher's IV to
 * SystemDataStore. authenticate rebuilds a decrypt cipher from that IV, prompts again and emits
 * the decrypted password. SystemDataStore is the only shared state, and several failure paths wipe
 * it so that later calls find no saved password.
 */
package de.talvovio.meincongstar.features.biometrics

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.util.TalvovioToast
import java.util.concurrent.Executor
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import rx.Completable
import rx.CompletableSubscriber
import rx.Observable
import rx.Subscriber
import obfuscated.Logger

@Singleton
@ApplicationScope
open class BiometricsHelper @Inject
internal constructor(private val cryptoUtil: CryptoUtil,
                     private val systemDataStore: SystemDataStore,
                     private val talvovioToast: TalvovioToast,
                     private val application: Application) {

    // Bound to the main looper, so prompt callbacks posted through createBiometricPrompt's
    // executor run on the UI thread.
    private val handler = Handler(Looper.getMainLooper())

    // Only strong biometrics are accepted, as the prompts are backed by a cipher; the value is
    // re-queried on every read, so enrolment changes are seen immediately.
    open val authenticationStatus: Int
        get() = BiometricManager.from(application).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

    private fun createSavePasswordObservable(activity: FragmentActivity,
                                             password: String,
                                             encryptCipher: Cipher,
                                             callSite: SavePasswordCallSite): Completable {

        // onErrorComplete turns an error raised by the save callback into plain completion, so the
        // caller sees completion either way.
        return Completable.create { subscriber ->
            showSavePasswordPrompt(activity, password, callSite, encryptCipher, subscriber)
        }
                .onErrorComplete()
    }

    private fun showSavePasswordPrompt(activity: FragmentActivity,
                                       password: String,
                                       callSite: SavePasswordCallSite,
                                       encryptCipher: Cipher,
                                       subscriber: CompletableSubscriber) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometrics_ask_to_use_title))
                .setDescription(activity.getString(R.string.biometrics_ask_to_use_description))
                .setNegativeButtonText(activity.getString(R.string.biometrics_ask_to_use_cancel_button))
                .build()
        // The encrypt cipher is wrapped in a CryptoObject and returned in the success result,
        // where the callback uses it to encrypt the password.
        createBiometricPrompt(activity, createSavePasswordCallback(subscriber, password, callSite))
                .authenticate(promptInfo, BiometricPrompt.CryptoObject(encryptCipher))
    }

    private fun showErrorMessage(errorCode: Int, errString: CharSequence) {
        // Cancel-type errors stay silent. ERROR_NO_BIOMETRICS also drops the stored ciphertext and
        // IV before showing its text. Every other code just shows the system's error text as a
        // long toast.
        when (errorCode) {
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_USER_CANCELED -> {
                // We do nothing here
            }
            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                clearStoredPassword()
                talvovioToast.show(application, errString.toString(), Toast.LENGTH_LONG)
            }
            else -> talvovioToast.show(application, errString.toString(), Toast.LENGTH_LONG)
        }
    }

    private fun handleErrorForSite(errorCode: Int, errString: CharSequence, callSite: SavePasswordCallSite) {
        // Cancel and lockout errors are passed on only when re-authenticating; during LOGIN or
        // PASSWORD_CHANGE they are silent. For example, ERROR_LOCKOUT at RE_AUTHENTICATION reaches
        // showErrorMessage's else branch and shows a toast. ERROR_USER_CANCELED there reaches the
        // silent branch instead.
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED -> {
                when (callSite) {
                    BiometricsHelper.SavePasswordCallSite.RE_AUTHENTICATION -> showErrorMessage(errorCode, errString)
                    BiometricsHelper.SavePasswordCallSite.LOGIN, BiometricsHelper.SavePasswordCallSite.PASSWORD_CHANGE -> {
                    }
                }
            }
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                when (callSite) {
                    BiometricsHelper.SavePasswordCallSite.RE_AUTHENTICATION -> showErrorMessage(errorCode, errString)
                    BiometricsHelper.SavePasswordCallSite.LOGIN, BiometricsHelper.SavePasswordCallSite.PASSWORD_CHANGE -> {
                    }
                }
            }
            else -> showErrorMessage(errorCode, errString)
        }
    }

    // Wipes the ciphertext and IV, then builds a fresh encrypt cipher; if that build fails, the
    // failure is only logged.
    fun resetSavedPassword() {
        clearStoredPassword()
        prepareEncryptCipher()
    }

    open fun authenticate(context: FragmentActivity): Observable<String> {
        val hasSavedPassword = hasSavedPassword()
        val authenticationAvailable = isAuthenticationAvailable()
        // A saved password plus usable biometrics leads to a prompt. A saved password without
        // usable biometrics is wiped, and the method emits null. No saved password emits null at
        // once. Callers therefore read a single null as nothing to offer.
        return if (hasSavedPassword && authenticationAvailable) {
            createAuthenticationObservable(context)
        } else if (hasSavedPassword) {
            clearStoredPassword()
            Observable.just(null)
        } else {
            Observable.just(null)
        }
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    open fun runCipher(cipher: Cipher, string: ByteArray): ByteArray {
        return cipher.doFinal(string)
    }

    open fun savePassword(activity: FragmentActivity,
                     password: String,
                     callSite: SavePasswordCallSite): Completable {
        // The old ciphertext is cleared first, so even when biometrics are unavailable and the
        // method completes at once, no earlier password remains stored.
        clearStoredPassword()
        if (!this.isAuthenticationAvailable()) {
            return Completable.complete()
        }
        prepareEncryptCipher()
        return try {
            // No IV is passed here; the IV the cipher ends up with is read back in the success
            // callback and stored beside the ciphertext.
            createSavePasswordObservable(activity, password, cryptoUtil.createCipher(Cipher.ENCRYPT_MODE, null), callSite)
        } catch (e: Exception) {
            // This error is outside the onErrorComplete stream, so a failure creating the cipher
            // does reach the caller.
            Completable.error(e)
        }
    }

    open fun createAuthenticationObservable(context: FragmentActivity): Observable<String> {
        return Observable.unsafeCreate<String> { subscriber ->
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.getString(R.string.biometrics_authenticate_title))
                    .setDescription(context.getString(R.string.biometrics_authenticate_description))
                    .setNegativeButtonText(context.getString(R.string.biometrics_authenticate_cancel_button))
                    .build()
            val prompt = createBiometricPrompt(context, createAuthenticationCallback(subscriber))
            try {
                // Decodes the IV stored at save time. If decoding or building the cipher throws,
                // the catch wipes the saved password and completes the stream without a value.
                val ivParameterSpec = IvParameterSpec(Base64.decode(systemDataStore.savedCryptoInitVector, Base64.DEFAULT))
                val cipher = cryptoUtil.createCipher(Cipher.DECRYPT_MODE, ivParameterSpec)
                prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            } catch (e: Exception) {
                resetSavedPassword()
                Logger.e(e, "Error while preparing the fingerprint prompt for authentication.")
                subscriber.onCompleted()
            }
        }
    }

    // Every outcome completes the stream, and only a successful decryption emits a value, once,
    // before completing. Subscribers must therefore treat completion without onNext as no
    // password.
    private fun createAuthenticationCallback(subscriber: Subscriber<in String>): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                this@BiometricsHelper.showErrorMessage(errorCode, errString)
                subscriber.onCompleted()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // A result without a CryptoObject or cipher ends with completion and no password,
                // not with an error.
                val crypto = result.cryptoObject
                if (crypto == null) {
                    subscriber.onCompleted()
                    return
                }
                val cipher = crypto.cipher
                if (cipher == null) {
                    subscriber.onCompleted()
                    return
                }
                try {
                    // Decrypts the Base64 ciphertext and decodes the bytes as UTF-8, mirroring
                    // toByteArray in the save callback. Any failure, including a missing saved
                    // value hitting !!, resets storage and completes empty.
                    val encodedInput = systemDataStore.savedPassword!!
                    val password = String(runCipher(cipher, Base64.decode(encodedInput, Base64.DEFAULT)))
                    subscriber.onNext(password)
                    subscriber.onCompleted()
                } catch (e: Exception) {
                    resetSavedPassword()
                    Logger.e(e, "Error decoding saved password")
                    subscriber.onCompleted()
                }
            }
        }
    }

    private fun createSavePasswordCallback(subscriber: CompletableSubscriber,
                                           password: String,
                                           callSite: SavePasswordCallSite): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {


            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Whether a message appears depends on the call site; either way the stream
                // completes and nothing is saved.
                this@BiometricsHelper.handleErrorForSite(errorCode, errString, callSite)
                subscriber.onCompleted()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                try {
                    val cipher = result.cryptoObject!!.cipher!!
                    // Both the ciphertext and the cipher's IV are stored, because
                    // createAuthenticationObservable needs the IV to rebuild the decrypt cipher.
                    val encodedOutput = Base64.encodeToString(runCipher(cipher, password.toByteArray()), Base64.DEFAULT)
                    systemDataStore.setSavedPassword(encodedOutput)
                    systemDataStore.setSavedCryptoInitVector(Base64.encodeToString(cipher.iv, Base64.DEFAULT))
                    subscriber.onCompleted()
                } catch (e: Exception) {
                    Logger.w(e, "failed to encrypt password after login")
                    // This error is turned into completion by onErrorComplete in
                    // createSavePasswordObservable.
                    subscriber.onError(e)
                }
            }
        }
    }

    private fun prepareEncryptCipher() {
        try {
            // The returned cipher is not kept. Failures are logged and not rethrown, so callers
            // carry on.
            cryptoUtil.createCipher(Cipher.ENCRYPT_MODE, null)
        } catch (e: Exception) {
            Logger.e(e, "Error while trying to create encrypt cipher")
        }
    }

    open fun createBiometricPrompt(context: FragmentActivity,
                              callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt {
        // Every callback is posted to the main-looper handler, so both callback objects run on the
        // UI thread.
        val executor = Executor { command -> handler.post(command) }
        return BiometricPrompt(context, executor, callback)
    }

    fun clearStoredPassword() {
        systemDataStore.setSavedPassword(null)
        // Both values are cleared together, since decryption needs the ciphertext and its matching
        // IV.
        systemDataStore.setSavedCryptoInitVector(null)
    }

    open fun isHardwareSupported(): Boolean {
        // True for every status except missing hardware, including when nothing is enrolled.
        return this.authenticationStatus != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    open fun isAuthenticationAvailable(): Boolean {
        return authenticationStatus == BiometricManager.BIOMETRIC_SUCCESS
    }

    open fun hasSavedPassword(): Boolean {
        val password = systemDataStore.savedPassword
        // An empty string counts as no saved password, the same test the observable below applies.
        return !(password == null || password.isEmpty())
    }

    /** Whether the fingerprint login can be offered: a password is saved under biometrics and they can authenticate. */
    fun isFingerprintAvailable(): Observable<Boolean> =
        isEncryptedPasswordAvailableForAuthenticationObservable.map { it && isAuthenticationAvailable() }

    open val isEncryptedPasswordAvailableForAuthenticationObservable: Observable<Boolean>
        get() {
            // Maps each stored value to present or absent and drops repeats. Replacing one
            // ciphertext with another therefore emits nothing new, while clearing it emits false
            // once.
            return systemDataStore.savedPasswordObservable
                    .map { !(it == null || it.isEmpty()) }
                    .distinctUntilChanged()
        }

    // Tells the save prompt's error handling where it was started; only cancel and lockout errors
    // are handled differently by site.
    enum class SavePasswordCallSite {
        LOGIN,
        RE_AUTHENTICATION,
        PASSWORD_CHANGE
    }
}
