/*
 * Holds one SecureRandom instance, created when the object is first initialized.
 */
package obfuscated

import java.security.SecureRandom

internal object SecureRandomHolder {
    private val secureRandom = SecureRandom()
}
