/*
 * Singleton two-argument function that calls maxIntrinsicHeight on the given IntrinsicSizeSource
 * with the size and returns its result, usable wherever such a Function2 is expected.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [IntrinsicSizeSource.maxIntrinsicHeight]. */
internal object MaxIntrinsicHeightReference :
    FunctionReferenceImpl(2, IntrinsicSizeSource::class.java, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0),
    Function2<IntrinsicSizeSource, Int, Int> {
    override fun invoke(source: IntrinsicSizeSource, size: Int): Int = source.maxIntrinsicHeight(size)
}
