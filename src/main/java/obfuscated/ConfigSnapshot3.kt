/*
 * Holds four Long limits, each read once at construction from a color field of AppDimens.
 */
package obfuscated

@DataClassAnnotation
class ConfigSnapshot3 {
    @JvmField
    val firstLimit: Long = AppDimens.colors.amber

    @JvmField
    val secondLimit: Long = AppDimens.colors.grey

    @JvmField
    val thirdLimit: Long = AppDimens.colors.orange

    @JvmField
    val fourthLimit: Long = AppDimens.colors.pureWhite

    constructor()
}
