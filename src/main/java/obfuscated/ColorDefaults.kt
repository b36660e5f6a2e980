/*
 * Sets the primary, secondary and tertiary default colors to three STATUS constants.
 */
package obfuscated

@TypeMarker
interface ColorDefaults {

    companion object Colors {
        val primaryColor: Color2 = STATUS_1000
        val secondaryColor: Color2 = STATUS_1008
        val tertiaryColor: Color2 = STATUS_1002
    }
}
