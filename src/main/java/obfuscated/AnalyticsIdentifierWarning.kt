/*
 * Lazily supplies a fixed warning that associated identifiers cannot be tracked while analytics is
 * disabled.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object AnalyticsIdentifierWarning : Lambda<String>(0), Function0<String> {
    override fun invoke() = "Analytics - Unable to track associated identifiers when analytics is disabled."
}
