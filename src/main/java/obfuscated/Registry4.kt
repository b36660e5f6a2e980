/*
 * Interface with no members apart from an empty nested RegistryHolder class.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@AnnotationD
@Immutable
@AnnotationE
interface Registry4 {
    class RegistryHolder
}
