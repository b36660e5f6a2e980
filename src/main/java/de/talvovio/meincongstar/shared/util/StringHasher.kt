package de.talvovio.meincongstar.shared.util

import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hashes values to a hex string (SHA-256), e.g. to send ids without their plain value or to derive a
 * request id from its inputs: equal inputs give equal hashes.
 */
@Singleton
class StringHasher @Inject constructor() {

    /** Hashes the string forms of all values, in order. */
    fun hash(vararg values: Any?): String {
        val digest = MessageDigest.getInstance("SHA-256")
        values.forEach { digest.update(it.toString().toByteArray(Charsets.UTF_8)) }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    fun hashOf(vararg values: Any?): String = hash(*values)

    companion object {
        /** The full-length hash of [value]. */
        @JvmStatic
        fun hashFullLength(hasher: StringHasher, value: String): String = hasher.hash(value)
    }
}
