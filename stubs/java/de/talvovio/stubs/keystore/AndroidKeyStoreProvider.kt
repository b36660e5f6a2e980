// A stand-in for Android's "AndroidKeyStore" JCA provider, which the platform installs on a device and
// Robolectric's JVM host lacks: a KeyStore holding secret keys by alias in memory (for the life of the
// process, like the device's key store outliving an app restart) and an AES KeyGenerator that takes
// the alias and key size from a KeyGenParameterSpec and stores the new key under that alias.
package de.talvovio.stubs.keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registers under the name AndroidKeyStore with a KeyStore engine and an AES KeyGenerator that
 * both read and write one process-wide entries map, so a key generated under an alias is then
 * found by the store under that alias.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Stand-in for the Android key store") {

    private class Entry(val key: SecretKey, val created: Date)

    companion object {
        const val NAME = "AndroidKeyStore"
        private val entries = ConcurrentHashMap<String, Entry>()

        /** Installs the provider, as the platform does before the app starts; once per class loader. */
        @JvmStatic
        fun install() {
            val installed = Security.getProvider(NAME)
            if (installed is AndroidKeyStoreProvider) return
            if (installed != null) Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
            // As on Android, the key store is loaded with no stream.
            require(stream == null) { "InputStream not supported" }
        }

        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream")

        /**
         * Returns the raw SecretKeySpec, whose bytes can be read; keys from Android's key store do
         * not export their material, and their getEncoded gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key

        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.SecretKeyEntry(it.key) }

        /**
         * Always null here because only secret keys are held, whereas Android's store also keeps
         * key pairs with certificate chains.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            if (key !is SecretKey) throw KeyStoreException("Only secret keys are held: ${key.algorithm}")
            entries[alias] = Entry(key, Date())
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw KeyStoreException("Operation not supported because key encoding is unknown")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw KeyStoreException("Only secret keys are held")

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())

        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)

        override fun engineSize(): Int = entries.size

        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) =
            throw IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter")

        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec parameter")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            if (params !is KeyGenParameterSpec) {
                throw InvalidAlgorithmParameterException("Cannot initialize without a KeyGenParameterSpec parameter")
            }
            // Android's default AES key size is 128 bits.
            val size = if (params.keySize == -1) 128 else params.keySize
            if (size != 128 && size != 192 && size != 256) {
                throw InvalidAlgorithmParameterException("Unsupported key size: $size")
            }
            spec = params
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val params = spec ?: throw IllegalStateException("Not initialized")
            val size = if (params.keySize == -1) 128 else params.keySize
            val bytes = ByteArray(size / 8).also { (random ?: SecureRandom()).nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            entries[params.keystoreAlias] = Entry(key, Date())
            return key
        }
    }
}
