/*
 * Declares an empty class annotated with FloatPairAnnotation, plus a companion object.
 */
package obfuscated

@FloatPairAnnotation
class DataRecord {
    companion object
}
