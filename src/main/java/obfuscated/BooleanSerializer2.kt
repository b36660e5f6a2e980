/*
 * Specializes BoundedQueue for Boolean values, pairing a BooleanWriter with a
 * PositiveIntegerParser.
 */
package obfuscated

internal class BooleanSerializer2 : BoundedQueue<Boolean>(
    BooleanWriter(),
    PositiveIntegerParser()
)
