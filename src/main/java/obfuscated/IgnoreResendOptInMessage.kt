/*
 * Zero-argument lambda returning a fixed message about skipping a resend opt-in request.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class IgnoreResendOptInMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String = "Ignoring resend double opt-in request while contacts are disabled."
}
