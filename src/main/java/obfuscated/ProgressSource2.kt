/*
 * Interface marked Immutable that requires a descriptor and a variant. mode() returns the constant
 * DEFAULT_VALUE, which is zero, unless an implementer overrides it. The nested Delegate interface
 * is empty.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
interface ProgressSource2 {
    fun descriptor(): SourceDescriptor

    fun variant(): Int

    companion object Constants {
        const val DEFAULT_VALUE = 0
    }

    fun mode(): Int {
        return obfuscated.ProgressSource2.Constants.DEFAULT_VALUE
    }

    @NestedMarker
    interface Delegate
}
