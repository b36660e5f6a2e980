/*
 * Exposes intrinsicSource.intrinsicSize(value) as a two-argument function and returns its result
 * unchanged.
 */
package obfuscated

internal object IntIndexAccessor : Function2<IntrinsicSource, Int, Int> {
    override fun invoke(intrinsicSource: IntrinsicSource, value: Int): Int {
        return intrinsicSource.intrinsicSize(value)
    }
}
