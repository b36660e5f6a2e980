/*
 * Keeps the login AuthState both in memory and in a file store under the app's files directory.
 * Every load and save runs under one mutex. The first load reads and decrypts the file on the IO
 * dispatcher, falls back to a new AuthState, and caches the result so later loads skip the disk. A
 * save updates the cache, then writes the JSON form as a plain header line followed by bytes
 * encrypted by the KeystoreCipher.
 */
package obfuscated

import android.content.Context
import androidx.annotation.Keep
import de.talvovio.injection.ApplicationScope
import java.io.File
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState

/**
 * Stores and retrieves the [AuthState] in an encrypted store.
 */
@Singleton
@ApplicationScope
@Keep
@ApiMarker
class LoginDataStore @Inject constructor(
    @AppContext context: Context,
    private val cryptoUtil: KeystoreCipher
) {

    /**
     * Lazy, so loginDirectory, which is declared below, is already set when the store is first
     * built; an eager initializer would run before it.
     */
    private val lazyEncryptedStore by lazy {
        EncryptedStore(
            location = loginDirectory,
        )
    }

    // Guards reads and writes of the stored auth state.
    private val mutex = Mutex()

    private val loginDirectory = File(context.filesDir, "login/")

    // Last loaded or saved auth state.
    private var cachedAuthState: AuthState? = null

    /**
     * A fresh empty AuthState is cached too, so a missing or unreadable file is not read again
     * until a save replaces the cache.
     */
    suspend fun loadAuthState(): AuthState = mutex.withLock {
        cachedAuthState ?: loadOrCreateAuthState()
    }

    private suspend fun loadOrCreateAuthState() =
        withContext(Dispatchers.IO) {
            lazyEncryptedStore.decryptOrNull() ?: AuthState()
        }.apply {
            cachedAuthState = this
        }


    suspend fun saveAuthState(authState: AuthState) =
        mutex.withLock {
            // The cache is set before the write, so if encryption or writing throws, memory holds
            // the new state while the file keeps the old one.
            cachedAuthState = authState
            withContext(Dispatchers.IO) { lazyEncryptedStore.encrypt(authState.jsonSerializeString()) }
        }

    private fun EncryptedStore.encrypt(value: String) {
        write(this@LoginDataStore.encrypt(value))
    }

    private fun encrypt(value: String): ByteArray {
        val flagBytes = "is_encrypted=true\n".toByteArray()
        val data = value.toByteArray()
        val encrypted = cryptoUtil.encrypt(data)
        // The layout is header bytes, then ciphertext: the 18-byte header is copied first, so a
        // 100-byte ciphertext lands at offset 18 and gives 118 bytes.
        val stored = Arrays.copyOf(flagBytes, flagBytes.size + encrypted.size)
        System.arraycopy(encrypted, 0, stored, flagBytes.size, encrypted.size)
        return stored
    }

    /**
     * Yields null when nothing is read, when the data is shorter than the header, or when its
     * first bytes differ from the header; otherwise only the bytes after the header are decrypted
     * and parsed.
     */
    private fun EncryptedStore.decryptOrNull(): AuthState? =
        read()?.let { stored ->
            val flagBytes = "is_encrypted=true\n".toByteArray()
            stored
                .takeIf { it.size >= flagBytes.size && it.copyOf(flagBytes.size).contentEquals(flagBytes) }
                ?.let { cryptoUtil.decrypt(it.copyOfRange(flagBytes.size, it.size)) }
                ?.let { String(it) }
                ?.let { AuthState.jsonDeserialize(it) }
        }
}
