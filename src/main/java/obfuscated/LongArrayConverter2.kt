/*
 * Bounded queue of Long arrays, built from an ArrayConverter and a LongArrayParser.
 */
package obfuscated

internal class LongArrayConverter2: BoundedQueue<Array<Long>>(
    ArrayConverter(),
    LongArrayParser()
)
