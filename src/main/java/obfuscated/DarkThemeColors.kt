/*
 * Groups three TypographyHolder palette colours and one AppDimens outline colour into an immutable
 * holder.
 */
package obfuscated

@Immutable
class ButtonColors4 {
  val primaryColor = TypographyHolder.palette.primary

  val secondaryColor = TypographyHolder.palette.secondary

  val tertiaryColor = TypographyHolder.palette.tertiary

  val outlineColor = AppDimens.colors.lightOrange
}
