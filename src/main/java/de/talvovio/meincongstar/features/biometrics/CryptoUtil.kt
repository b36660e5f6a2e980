/*
 * Manages a single AES key in the Android key store under a fixed alias and builds ciphers from
 * it. The key is generated for CBC mode with PKCS7 padding and requires user authentication.
 * createCipher reads the key from the lazily loaded keyStore. It deletes the key when it is
 * unrecoverable and creates it when it is missing, so callers always get a cipher initialised with
 * a stored key. recreateKey discards the current key and generates a fresh one.
 */
package de.talvovio.meincongstar.features.biometrics

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.inject.Singleton
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import obfuscated.Logger

@ApplicationScope
@Singleton
class CryptoUtil @Inject constructor() {

    /**
     * The key store is loaded on first access, and load(null) must run before any entry can be
     * read or deleted.
     */
    val keyStore: KeyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

    // Generates a new AES key in the Android key store that needs user authentication to be used
    private fun createKey() {
        with(KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")) {
            init(
                KeyGenParameterSpec.Builder(
                    "TalvovioFingerprintKey",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .apply {
                        // The block mode and padding must match the transformation string built in
                        // createCipher, or cipher init rejects the key.
                        setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        // With no validity duration set, each use of the key has to be authorised
                        // by a user authentication.
                        setUserAuthenticationRequired(true)
                    }
                    .build()
            )
            generateKey()
        }
    }

    fun recreateKey() {
        try {
            // A failed delete is only logged, so a new key is still generated afterwards.
            keyStore.deleteEntry("TalvovioFingerprintKey")
        } catch (ex: KeyStoreException) {
            Logger.warn(ex, "Key is not present and couldn't be deleted")
        }
        createKey()
    }

    fun createCipher(opMode: Int, ivParameterSpec: IvParameterSpec?): Cipher {
        var key: Key? = null
        try {
            // getKey returns null when no entry exists, and the password is null because key store
            // keys have none.
            key = keyStore.getKey("TalvovioFingerprintKey", null)
        } catch (ex: UnrecoverableKeyException) {
            keyStore.deleteEntry("TalvovioFingerprintKey")
            Logger.warn(ex, "Key is unrecoverable. We deleted it and have to create a new one!")
        }
        // When the key was missing or unrecoverable, a new one is created and read back before it
        // is passed to init below.
        if (key == null) {
            createKey()
            key = keyStore.getKey("TalvovioFingerprintKey", null)
        }
        return (Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
        )).also {
            // In encrypt mode a null IV lets the cipher pick one, which the caller must keep. CBC
            // decryption needs that same IV passed back in.
            it.init(opMode, key, ivParameterSpec)
        }
    }
}
