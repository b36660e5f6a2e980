/*
 * Single-method converter from InputState to ConversionResult, with a shared DEFAULT
 * ConverterSetting.
 */
package obfuscated

@StableContract
fun interface RequestConverter {
    fun convert(state: InputState): ConversionResult

    companion object Constants {
        val DEFAULT = ConverterSetting(2)
    }
}
