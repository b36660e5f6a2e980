/*
 * Maps a credential service entry to CredentialData by reading its slice's spec type and picking
 * the password, public-key or generic slice parser; each parser runs only on SDK 28 or newer.
 */
package obfuscated

import android.os.Build
import android.service.credentials.CredentialEntry

internal object CredentialEntryMapper : (CredentialEntry) -> CredentialData? {
    override fun invoke(entry: CredentialEntry): CredentialData? {
        val slice = entry.slice
        return try {
            val type = slice.spec?.type
            val credential: CredentialData? = when (type) {
                "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
                    if (Build.VERSION.SDK_INT >= 28) PasswordEntry.PasswordSliceParser.parse(slice) else null
                }
                "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
                    if (Build.VERSION.SDK_INT >= 28) PublicKeyEntry.PublicKeySliceParser.parse(slice) else null
                }
                else -> {
                    if (Build.VERSION.SDK_INT >= 28) CustomEntry.GenericSliceParser.parse(slice) else null
                }
            }
            // The !! turns a null parse into an exception, so the catch retries with the generic
            // parser; below SDK 28 that retry also yields null.
            credential!!
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= 28) CustomEntry.GenericSliceParser.parse(slice) else null
        }
    }
}
