/*
 * Exposes minIntrinsicHeight as a function of a measurable and a width.
 */
package obfuscated

/**
 * Function reference to [ZV3.minIntrinsicHeight].
 */
internal object MinIntrinsicHeightRef : Function2<ZV3, Int, Int> {
    override fun invoke(measurable: ZV3, width: Int): Int =
        measurable.minIntrinsicHeight(width)
}
