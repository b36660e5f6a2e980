/*
 * Builds a fixed set of Long values by passing literal numbers through DurationUnits.fromLong,
 * with one through fromInt, and then points several later fields at earlier ones. The declared
 * initializers run before the init block, so the seven fields set at their declarations are
 * already filled when the block reads them.
 */
package obfuscated

@StateMarker
class NamedColorPalette {
    val lightBlue: Long = DurationUnits.fromLong(4283808767L)
    val darkBlue: Long = DurationUnits.fromLong(4279374354L)
    val white: Long = DurationUnits.fromLong(4294967295L)
    val orange: Long = DurationUnits.fromLong(4294962432L)
    val amber: Long = DurationUnits.fromLong(4294927360L)
    val darkGreen: Long = DurationUnits.fromLong(4278231174L)
    val lightGrey: Long = DurationUnits.fromLong(4294779439L)
    val purple: Long
    val pink: Long
    val grey: Long
    val green: Long
    val teal: Long
    val lightGreen: Long
    val yellow: Long
    val pureWhite: Long
    val whiteRgb: Long
    val indigo: Long
    val lightOrange: Long
    val pale: Long
    val cyan: Long
    val onBackground: Long
    val surface: Long
    val onSurface: Long
    val primaryAlt: Long
    val secondaryAlt: Long
    val tertiaryAlt: Long
    val outline: Long
    val outlineVariant: Long
    val scrim: Long
    val errorContainer: Long

    init {
        // Some conversions below are evaluated without keeping their result.
        DurationUnits.fromLong(4284868674L)
        purple = DurationUnits.fromLong(4289483263L)
        pink = DurationUnits.fromLong(4293556970L)
        DurationUnits.fromLong(4279374354L)
        // grey is built from the same literal as darkBlue.
        grey = DurationUnits.fromLong(4279374354L)
        green = DurationUnits.fromLong(4280821800L)
        teal = DurationUnits.fromLong(4285098345L)
        lightGreen = DurationUnits.fromLong(4292401368L)
        yellow = DurationUnits.fromLong(4293914607L)
        pureWhite = DurationUnits.fromLong(4294967295L)
        // whiteRgb is the only value that goes through fromInt instead of fromLong.
        whiteRgb = DurationUnits.fromInt(16777215)
        indigo = DurationUnits.fromLong(4290713378L)
        DurationUnits.fromLong(4289026079L)
        DurationUnits.fromLong(4278809876L)
        lightOrange = DurationUnits.fromLong(4294921551L)
        pale = DurationUnits.fromLong(4291528192L)
        cyan = DurationUnits.fromLong(4280788485L)
        // onBackground, surface and onSurface form a chain in which each reads the field assigned
        // just before it, so all three end up equal to white and these lines must stay in this
        // order.
        onBackground = white
        surface = onBackground
        onSurface = surface
        primaryAlt = lightBlue
        secondaryAlt = teal
        tertiaryAlt = grey
        // outline, outlineVariant and scrim chain the same way, so all three end up equal to
        // darkBlue.
        outline = darkBlue
        outlineVariant = outline
        scrim = outlineVariant
        errorContainer = lightGreen
    }
}
