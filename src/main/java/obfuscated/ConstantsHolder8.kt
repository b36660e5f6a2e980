/*
 * Double storage sized to initialCapacity, 16 by default. A capacity of zero reuses
 * DoubleArrays.EMPTY.
 */
package obfuscated

@AnnotationD
class ConstantsHolder8 @JvmOverloads constructor(initialCapacity: Int = 16) : IdTwo() {
	init {
		content = if (initialCapacity == 0) DoubleArrays.EMPTY else DoubleArray(initialCapacity)
	}
}
