/*
 * Data class pairing the text style for a consumption value with the text style for its unit.
 */
package obfuscated

@AnnotationC
data class SmsTelephonyCardConfig(
    val consumptionTextStyle: TextStyle,
    val unitTextStyle: TextStyle
)
