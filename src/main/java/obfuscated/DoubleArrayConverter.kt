/*
 * Serializes DoubleArray values, using DoubleSerializer for each element through
 * PrimitiveArrayDescriptor.
 */
package obfuscated

@ExperimentalApi2
public object DoubleArrayConverter : PrimitiveArrayDescriptor<Double, DoubleArray, DoubleArrayValueType>(DoubleSerializer), KSerializer<DoubleArray>
