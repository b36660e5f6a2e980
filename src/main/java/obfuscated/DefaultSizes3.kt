/*
 * Holds two Long values taken from AppDimens.palette: white and darkBlue.
 */
package obfuscated

@StableModel
class DefaultSizes3 {
    val first: Long = AppDimens.palette.white

    val second: Long = AppDimens.palette.darkBlue
}
