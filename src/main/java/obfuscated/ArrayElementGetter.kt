/*
 * Exposes the array held in the array field as an index-to-Double function, casting both the array
 * and the chosen element.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class ArrayElementGetter protected constructor() : Lambda<Double>(1), Function1<Int, Double> {
    @JvmField
    public var array: Any? = null

    public override operator fun invoke(index: Int): Double {
        return java.lang.Double.valueOf((array as Array<*>)[index] as Double)
    }
}
