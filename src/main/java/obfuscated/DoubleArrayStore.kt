/*
 * Queue of Array<Double> values, built from an ArrayBuilder and a DoubleArrayAdapter.
 */
package obfuscated

internal class DoubleArrayStore constructor() : LargeObjectQueue<Array<Double>>(ArrayBuilder(), DoubleArrayAdapter()) {
}
