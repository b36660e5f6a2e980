/*
 * Specializes ArraySerializer for Array<Boolean>, passing a new Buffer<Boolean> and
 * ElementSerializer.
 */
package obfuscated

internal class BooleanArraySerializer : ArraySerializer<Array<Boolean>>(Buffer<Boolean>(), ElementSerializer()) {
}
