/*
 * Inline wrapper over an Int with a private constructor, so Start (-1) and End (1) are its only
 * values.
 */
package obfuscated

@JvmInline
public value class CarouselAlignment private constructor(private val value: Int) {
    public companion object {
        public val Start: CarouselAlignment = CarouselAlignment(-1)
        public val End: CarouselAlignment = CarouselAlignment(1)
    }
}
