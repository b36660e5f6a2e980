/*
 * Wraps a two-argument function; construction throws ClassCastException unless it is a
 * FunctionReferenceBase.
 */
package obfuscated

@FloatPairAnnotation
abstract class ContentWrapper3(content: Function2<*, *, *>) {
    val content: FunctionReferenceBase = content as FunctionReferenceBase

    companion object
}
