package obfuscated

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.LinkedHashMap
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import kotlin.concurrent.withLock
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import de.talvovio.persistence.PersistentStateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.NativeLibraryLoader.ApkLibraryEntry

/**
 * Persists Kotlin objects as JSON, encrypted if the device supports it.
 */
class EncryptedDataStore @Throws(
    IOException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    CertificateException::class,
) constructor() {

    companion object {
        private val UTF_8 = Charsets.UTF_8
    }

    /**
     * Initializes this provider.
     *
     * Make sure to call [init] after creating a new instance of this class.
     */
    fun init(application: Application) {
        try {
            // MmkvHolder construction fails when the native library can't be loaded. The catch
            // loads the library by hand and then builds the holder once more; a second failure
            // escapes init.
            mmkv = MmkvHolder(application)
        } catch (e: Throwable) {
            // Log an error because MMKV apparently couldn't be loaded.
            AppLogger.e(e, "Error while initializing MMKV library for persisting data.")

            // Try to load the native library, re-linking it from the APK if needed.
            val loadState = LibraryLoadState()
            LibraryLoadState.log("Beginning load of %s...", "mmkv")
            if (loadState.loadedLibraries.contains("mmkv")) {
                LibraryLoadState.log("%s already loaded previously!", "mmkv")
            } else {
                try {
                    // Throws UnsatisfiedLinkError when the library isn't in the app's native
                    // library directory, which triggers extraction from the APK.
                    System.loadLibrary("mmkv")
                    loadState.loadedLibraries.add("mmkv")
                    LibraryLoadState.log("%s (%s) was loaded normally!", "mmkv", null)
                } catch (linkError: UnsatisfiedLinkError) {
                    LibraryLoadState.log("Loading the library normally failed: %s", Log.getStackTraceString(linkError))
                    LibraryLoadState.log("%s (%s) was not loaded normally, re-linking...", "mmkv", null)
                    val libFile = loadState.libraryFile(application)
                    // Extraction runs only when no file exists at the target path; an existing
                    // file is loaded as it is.
                    if (!libFile.exists()) {
                        extractLibrary(application, "mmkv", loadState, libFile)
                    }
                    // If every extraction attempt failed, this throws UnsatisfiedLinkError out of
                    // init.
                    System.load(libFile.absolutePath)
                    loadState.loadedLibraries.add("mmkv")
                    LibraryLoadState.log("%s (%s) was re-linked!", "mmkv", null)
                }
            }

            // Re-initialize MMKV now that the library is loaded.
            mmkv = MmkvHolder(application)
        }

        val mmkv = mmkv
        // The served MMKV (1.3.9) carries both the 64-bit and the 32-bit ABIs, so one binding serves
        // either bitness of the running process.
        mmkv.store = MMKV.defaultMMKV()

        // Check whether the device supports encryption.
        val previousEncryptionStatus = getEncryptionStatus()
        if (cipher.initialize()) {
            // There might be unencrypted entries in the datastore. In that case, encrypt their content.
            if (previousEncryptionStatus == EncryptionStatus.FALSE) {
                // getKeys() excludes the reserved status keys, so only user entries are migrated.
                getKeys().forEach {
                    val unencryptedValue = mmkv.store.decodeString(it)
                    if (unencryptedValue != null) {
                        // The plain string is removed before the ciphertext is written under the
                        // same key. If encryption fails, handleError wipes every key and throws.
                        mmkv.store.remove(it)
                        putEncrypted(it, unencryptedValue)
                    }
                }
            }
            setEncryptionStatus(EncryptionStatus.TRUE)
        } else {
            AppLogger.w("Device does not support encryption!")
            // Probably there was already encrypted data. Remove it and initialize as not encrypted.
            if (previousEncryptionStatus == EncryptionStatus.TRUE) {
                // Encrypted data can't be read without encryption, so everything is wiped. The
                // status is set to FALSE before throwing, so the next init proceeds as
                // unencrypted.
                removeAllKeys()
                setEncryptionStatus(EncryptionStatus.FALSE)
                throw EncryptionException(Throwable("This device does not support encryption anymore!"))
            } else {
                setEncryptionStatus(EncryptionStatus.FALSE)
            }
        }
    }

    private fun extractLibrary(
        application: Application,
        libBaseName: String,
        loadState: LibraryLoadState,
        libFile: File,
    ) {
        val libBaseDir = application.getDir("lib", Context.MODE_PRIVATE)
        val currentLibFile = loadState.libraryFile(application)
        val libraryLibName = System.mapLibraryName(libBaseName)
        // Deletes every file the filter accepts except the current target path, so other copies
        // don't accumulate in the directory.
        libBaseDir.listFiles(LibraryFileFilter(libraryLibName))?.forEach {
            // Remove this file if it's not the library's file.
            if (it.absolutePath != currentLibFile.absolutePath) {
                it.delete()
            }
        }
        // Get the device's supported ABIs.
        var supportedAbis = Build.SUPPORTED_ABIS
        // Fallback for an empty SUPPORTED_ABIS: use CPU_ABI, plus CPU_ABI2 when it is set.
        if (supportedAbis.isEmpty()) {
            val secondaryAbi = Build.CPU_ABI2
            supportedAbis = if (!secondaryAbi.isNullOrEmpty()) {
                arrayOf(Build.CPU_ABI, secondaryAbi)
            } else {
                arrayOf(Build.CPU_ABI)
            }
        }
        // Look for the library inside the APK.
        val libApkEntry = NativeLibraryLoader.findLibraryInApk(application, supportedAbis, libraryLibName, loadState)
        if (libApkEntry == null) {
            // We could not find the lib in the APK.
            val presentAbis = try {
                // Used only for the error message; a failed lookup is reported by its exception
                // text.
                NativeLibraryLoader.findAbisForLibrary(application, libraryLibName)
            } catch (e: Exception) {
                arrayOf(e.toString())
            }
            throw LibraryNotFoundException(
                "Could not find '$libraryLibName'. Looked for: ${supportedAbis.contentToString()}, " +
                    "but only found: ${presentAbis.contentToString()}."
            )
        } else {
            // We found the library in an APK.
            try {
                // Try to extract it until a certain maximum of tries was exceeded.
                for (i in 0 until 5) {
                    // Up to 5 attempts, and IOExceptions are swallowed. After the last failure the
                    // method returns normally and the later System.load fails.
                    LibraryLoadState.log("Found %s! Extracting...", libraryLibName)
                    try {
                        // Create the dest file if it doesn't exist yet.
                        if (libFile.exists() || libFile.createNewFile()) {
                            // Copy the lib to its destination.
                            if (copyLibrary(libApkEntry, libFile)) {
                                // Set desired permissions for the file and exit the loop.
                                libFile.setReadable(true, false)
                                // Readable and executable by everyone, writable by the owner only,
                                // since ownerOnly defaults to true.
                                libFile.setExecutable(true, false)
                                libFile.setWritable(true)
                                break
                            }
                        }
                    } catch (ignored: IOException) {
                    }
                }
            } finally {
                try {
                    // Closed whether or not any attempt succeeded.
                    libApkEntry.zipFile?.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    private fun copyLibrary(libApkEntry: ApkLibraryEntry, libFile: File): Boolean {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            inputStream = libApkEntry.zipFile.getInputStream(libApkEntry.zipEntry)
            outputStream = FileOutputStream(libFile)

            val bufferSize = 1024 * 4
            val buffer = ByteArray(bufferSize)
            var totalBytesCopied: Long = 0

            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
                totalBytesCopied += read
            }

            outputStream.flush()
            // Forces the bytes to disk before System.load reads the file.
            outputStream.fd.sync()
            // A partial copy returns false so the caller retries, for example 4096 bytes written
            // to a file of length 0.
            return totalBytesCopied == libFile.length()
        } finally {
            NativeLibraryLoader.closeQuietly(inputStream)
            NativeLibraryLoader.closeQuietly(outputStream)
        }
    }

    /*
     * MMKV instance for persisting data.
     */
    private lateinit var mmkv: MmkvHolder

    private val cache = LinkedHashMap<String, Any>()
    /**
     * tryEmit never fails: once 1000 events are buffered, the oldest is dropped, so slow
     * collectors can miss updates.
     */
    private val events = MutableSharedFlow<StoreEntry>(
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val cipher = KeystoreCipher()
    private val gson = Gson()

    /**
     * Updates the content of the given [key] with the given [value].
     *
     * Pass [null] as [value] to remove the entry of the [key].
     */
    fun put(value: Any?, key: String) {
        // Persist the entry.
        if (value == null) {
            // Null removes the entry and still emits a StoreEntry with null. Unlike remove, it
            // doesn't touch the cached flow.
            mmkv.store.remove(key)
        } else {
            // Serialized with the runtime class, so subclass fields are included.
            val json = gson.toJson(value, value::class.java)
            // The format follows the persisted status: ciphertext bytes when TRUE, a plain JSON
            // string otherwise.
            if (getEncryptionStatus() == EncryptionStatus.TRUE) {
                putEncrypted(key, json)
            } else {
                mmkv.store.putString(key, json)
            }
        }

        // Send an event with the new value into the event flow.
        events.tryEmit(StoreEntry(key, value))
    }

    private fun putEncrypted(key: String, value: String) {
        try {
            // Encrypt the content.
            val cipherText = cipher.encrypt(value.toByteArray(UTF_8))

            mmkv.store.putBytes(key, cipherText)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getValue(key: String, type: KType): Any? {
        // handleError returns Nothing, so the catch branch always throws and never yields a value.
        val rawContent = if (getEncryptionStatus() == EncryptionStatus.TRUE) {
            try {
                val encryptedContent = mmkv.store.decodeBytes(key)
                encryptedContent?.let { String(cipher.decrypt(it), UTF_8) }
            } catch (e: Exception) {
                handleError(e)
            }
        } else {
            mmkv.store.decodeString(key)
        }
        // A missing key yields null, not the default value.
        return rawContent?.let { gson.fromJson<Any?>(it, type.javaType) }
    }

    private fun getKeys(): Set<String> {
        // allKeys() may return null, which is treated as an empty store.
        return (mmkv.store.allKeys() ?: arrayOf()).filter {
            // Filter out keys that are reserved for internal use.
            it != "migrated_key" && it != "device_supports_encryption_key"
        }.toSet()
    }

    private fun setEncryptionStatus(status: EncryptionStatus) {
        mmkv.store.writeEncryptionStatus(status)
    }

    private fun getEncryptionStatus(): EncryptionStatus {
        return mmkv.store.readEncryptionStatus() ?: EncryptionStatus.UNKNOWN
    }

    /**
     * Always throws. Crypto failures delete the key and wipe all entries before throwing
     * EncryptionException; other exceptions are rethrown unchanged.
     */
    private fun handleError(error: Exception): Nothing {
        AppLogger.d(error)
        ThreadDumper.dumpAllThreads()
        when (error) {
            is IllegalBlockSizeException, is BadPaddingException, is IllegalStateException, is KeyStoreException -> {
                // Either the content wasn't encrypted using the correct key, or some other encryption issue happened.
                // Remove the encryption key to be safe, but that doesn't help to get the already persisted data back.
                cipher.lock.withLock {
                    // Deleted under cipher.lock so the removal doesn't interleave with other uses
                    // of the key store under that lock.
                    cipher.keyStore.deleteEntry("persistence_secret_key")
                }
                // Remove all previously persisted values.
                removeAllKeys()
                // Throw an EncryptionException to notify the caller.
                throw EncryptionException(error)
            }

            is UnrecoverableEntryException -> {
                // The key can't be recovered. Remove it.
                cipher.lock.withLock {
                    cipher.keyStore.deleteEntry("persistence_secret_key")
                }
                // Remove all previously persisted values.
                removeAllKeys()
                // Throw an EncryptionException to notify the caller.
                throw EncryptionException(error)
            }

            else -> {
                // This exception does not need to be handled here.
                throw error
            }
        }
    }

    fun remove(key: String) {
        mmkv.store.remove(key)
        // Only keys with a cached flow get their flow reset and a removal event.
        cache[key]?.let {
            @Suppress("UNCHECKED_CAST")
            val entry = it as Flows<Any?>
            // Reset the flow to its default value and notify about the removal.
            entry.flow.value = entry.defaultValue
            events.tryEmit(StoreEntry(key, entry.defaultValue))
        }
    }

    private fun removeAllKeys() {
        // The union also covers cached keys that have no stored value, and each key is removed
        // once.
        for (key in (getKeys() + cache.keys)) {
            remove(key)
        }
    }

    private val changes = MutableSharedFlow<StoreEntry>(1000, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Errors met while loading a persisted value; the flow then starts with its default value.
     */
    val errors = MutableSharedFlow<Throwable>(0, 1000, BufferOverflow.DROP_OLDEST)

    /**
     * Copies the values of the legacy [sharedPrefs] keys to their new keys ([keys] maps old to new)
     * once; the reserved "migrated_key" marks the migration as done.
     */
    fun migrate(keys: Map<String, String>, sharedPrefs: SharedPreferences) {
        if (mmkv.store.containsKey("migrated_key")) return
        val allPrefs = sharedPrefs.all
        for ((oldKey, newKey) in keys) {
            allPrefs[oldKey]?.let { put(it, newKey) }
        }
        mmkv.store.encode("migrated_key", true)
    }

    inline fun <reified T> getPersistentFlow(key: String, defaultValue: T): MutableStateFlow<T> =
        getPersistentFlow(key, typeOf<T>(), defaultValue)

    /**
     * Creates a persistent flow for the given identifier and type.
     *
     * The given [key] represents the key given to an entry in the store.
     *
     * The flow starts with the persisted value, or with the given [defaultValue]
     * if there is none.
     *
     * @throws IllegalArgumentException if [defaultValue] does not match [type].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPersistentFlow(key: String, type: KType, defaultValue: T): MutableStateFlow<T> {
        // Make sure that the default value fits the given type.
        if (!(type.isMarkedNullable && defaultValue == null) && !(type.classifier as KClass<*>).isInstance(defaultValue)) {
            throw IllegalArgumentException("Default value '$defaultValue' does not match type '$type'!")
        }
        // Only the first call per key loads and creates the flow; later calls return the existing
        // flow and ignore type and defaultValue.
        return (cache.computeIfAbsent(key) {
            // Load any persisted value for this key, or use the default value.
            val value = try {
                getValue(key, type) as T?
            } catch (e: Exception) {
                errors.tryEmit(e)
                null
            } ?: defaultValue
            // Add the value into the store.
            put(value, key)
            // Store the flow together with the default value it is reset to on removal; the flow
            // writes every new value through to the store.
            Flows(PersistentStateFlow(this, key, type, defaultValue, MutableStateFlow(value)), defaultValue)
        } as Flows<T>).flow
    }
}
