/*
 * An immutable InAppMessageDialog built with the fixed string "email_invalid" and no state of its
 * own.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class EmailInvalidError : InAppMessageDialog("email_invalid") {

    @StabilityMarker
    companion object
}
