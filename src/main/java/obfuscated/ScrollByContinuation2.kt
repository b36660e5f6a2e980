/*
 * Builds a transform block storing transform(value)'s result in the consumed holder.
 */
package obfuscated

internal fun ScrollByContinuation2(
    consumed: RefHolder.FloatRef,
    value: Float
): suspend FloatTransform.() -> Unit {
    return {
        consumed.element = transform(value)
    }
}
