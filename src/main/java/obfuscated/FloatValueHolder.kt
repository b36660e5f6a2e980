/*
 * Holds one mutable float, which is NaN until it is first assigned.
 */
package obfuscated

@AnnotationC
class FloatValueHolder {

    var value: Float = Float.NaN

}
