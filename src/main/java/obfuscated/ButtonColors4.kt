/*
 * Holds fixed on-dark button colours, each read from AppDimens.colors when an instance is built,
 * tagged with ButtonTone.ON_DARK.
 */
package obfuscated

/** Colours for the on-dark appearance. */
@Immutable
class DarkThemeColors {
  val surfaceColor = AppDimens.colors.white
  val backgroundColor = AppDimens.colors.white
  val contentColor = AppDimens.colors.cyan
  val borderColor = AppDimens.colors.pale
  val disabledColor = AppDimens.colors.lightOrange
  val errorColor = AppDimens.colors.green
  val appearance = ButtonTone.ON_DARK
}
