/*
 * Enum with two constants, Default and FullMeasure, that carry no data.
 */
package obfuscated

@EnumMarker
enum class IntrinsicMeasureMode {
    Default,
    FullMeasure
}
