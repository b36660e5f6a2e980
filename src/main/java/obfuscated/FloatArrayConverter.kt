/*
 * Singleton converter for FloatArray values, built on the array converter base with
 * FloatElementConverter.
 */
package obfuscated

@ExposedApi
object FloatArrayConverter : ArrayConverterBase<Float, FloatArray, FloatArrayAccumulator>(
    FloatElementConverter
), ValueConverter<FloatArray>
