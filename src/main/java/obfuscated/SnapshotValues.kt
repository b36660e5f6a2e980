/*
 * Reads seven color values from AppTheme.colors into Long fields as each instance is constructed,
 * one named color per field.
 */
package obfuscated

class SnapshotValues {
    val primaryValue: Long = AppTheme.colors.whiteRgb
    val secondaryValue: Long = AppTheme.colors.grey
    val tertiaryValue: Long = AppTheme.colors.amber
    val quaternaryValue: Long = AppTheme.colors.pureWhite
    val quinaryValue: Long = AppTheme.colors.green
    val senaryValue: Long = AppTheme.colors.lightBlue
    val septenaryValue: Long = AppTheme.colors.teal
}
