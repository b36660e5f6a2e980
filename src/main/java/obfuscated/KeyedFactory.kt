/*
 * Immutable factory spec that resolves its source against the given context and wraps the result,
 * together with its index, mode and timeout, in a KeyedResult.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class error<T>(
    val index: Int,
    val source: SourceSpec,
    val mode: KeyMode,
    val timeout: Long
) : FactorySpec<T> {
    override fun create(context: FactoryContext): FactoryResult<T> {
        val resolved = source.resolve(context)
        return KeyedResult(index, resolved, mode, timeout)
    }

    /**
     * Mode is compared by identity (===) while the other fields use equals, so two specs whose
     * modes are equal but distinct objects are unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is error<*> &&
            other.index == index &&
            other.source == source &&
            other.mode === mode &&
            other.timeout == timeout

    /**
     * The fields are folded in the order index, source, mode, timeout, multiplying by 31 between
     * steps, which matches the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = index * 31
        result = (source.hashCode() + result) * 31
        result = (mode.hashCode() + result) * 31
        return timeout.hashCode() + result
    }
}
