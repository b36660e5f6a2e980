/*
 * Holds four color values, read from AppTheme.colors when each instance is constructed.
 */
package obfuscated

@TypeMarker
class ConfigSnapshot {
  val firstValue = AppTheme.colors.grey
  val secondValue = AppTheme.colors.grey
  val thirdValue = AppTheme.colors.orange
  val fourthValue = AppTheme.colors.pureWhite
}
