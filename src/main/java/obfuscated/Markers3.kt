/*
 * Declares an immutable class with no state and an empty companion object.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class EmptyImmutable {
    companion object {
    }
}
