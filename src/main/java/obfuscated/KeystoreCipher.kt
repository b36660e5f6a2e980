/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using a key held in the Android keystore
 * under a fixed alias and created on first use. Every call builds a new Cipher through
 * createCipher, which looks up or generates the key while holding a lock. encrypt puts the random
 * IV in front of the ciphertext, and decrypt splits it off again.
 */
package obfuscated

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeystoreCipher {
    val keyStore: KeyStore
    val lock: ReentrantLock

    /**
     * Checks setup by building an encrypt cipher and a decrypt cipher with one random IV, which
     * also creates the key if it is absent. Any exception is logged and yields false instead of
     * propagating.
     */
    fun initialize(): Boolean {
        try {
            val iv = ByteArray(16)
            SecureRandom().nextBytes(iv)
            createCipher(Cipher.ENCRYPT_MODE, iv)
            createCipher(Cipher.DECRYPT_MODE, iv)
            return true
        } catch (e: Exception) {
            AppLogger.e(e, "Error initializing cryptography")
            return false
        }
    }

    /**
     * Output is the 16-byte IV followed by the ciphertext. For example, a 20-byte input pads to 32
     * bytes of ciphertext, giving 48 bytes in total.
     */
    fun encrypt(data: ByteArray): ByteArray {
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        val cipher = createCipher(Cipher.ENCRYPT_MODE, iv)
        val encrypted = cipher.doFinal(data)
        val buffer = ByteBuffer.allocate(iv.size + encrypted.size)
        buffer.put(iv)
        buffer.put(encrypted)
        return buffer.array()
    }

    /**
     * Expects the layout made by encrypt: the first 16 bytes are the IV and the rest is
     * ciphertext. Input shorter than 16 bytes makes copyOfRange throw.
     */
    fun decrypt(data: ByteArray): ByteArray {
        val ivIndex = 0
        val iv = data.copyOfRange(ivIndex, ivIndex + 16)
        val cipherText = data.copyOfRange(16, data.size)
        val cipher = createCipher(Cipher.DECRYPT_MODE, iv)
        return cipher.doFinal(cipherText)
    }

    fun createCipher(mode: Int, iv: ByteArray?): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // The lock makes the lookup-or-create of the key a single step within this instance, so
        // concurrent callers of this instance do not each generate a key.
        lock.lock()
        val secretKey = try {
            val entry = keyStore.getEntry("persistence_secret_key", null) as? KeyStore.SecretKeyEntry
            // A missing entry, or one that is not a secret key entry, leads to a new key being
            // generated under the same alias.
            entry?.secretKey ?: createSecretKey()
        } catch (e: Exception) {
            AppLogger.d(e)
            // Failures are logged and reported, then rethrown, so callers still see the exception.
            KeystoreFailure.report()
            throw e
        } finally {
            lock.unlock()
        }
        cipher.init(mode, secretKey, IvParameterSpec(iv))
        return cipher
    }

    companion object {
        @JvmStatic
        fun createSecretKey(): SecretKey {
            // The key is limited to CBC with PKCS7 padding and needs no user authentication.
            // Randomized encryption is not required, which lets encrypt supply its own IV.
            val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            val params = KeyGenParameterSpec.Builder(
                "persistence_secret_key",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes("CBC")
                .setEncryptionPaddings("PKCS7Padding")
                .setUserAuthenticationRequired(false)
                .setRandomizedEncryptionRequired(false)
                .build()
            keyGen.init(params)
            return keyGen.generateKey()
        }
    }

    init {
        lock = ReentrantLock()
        // Loading with null opens the platform keystore without a stream or password.
        keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }
}
