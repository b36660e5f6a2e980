/*
 * Builds four shared text styles once, when the object is first initialised, from three font
 * families made of bundled font resources tagged with weights. Two families hold a single
 * condensed font each. The third holds a light and a bold font and backs both non-condensed
 * styles.
 */
package obfuscated

import de.talvovio.meincongstar.R

object BrandTextStyles {
    @JvmField
    val heavyTextStyle: TextStyleSpec

    @JvmField
    val lightTextStyle: TextStyleSpec

    @JvmField
    val boldTextStyle: TextStyleSpec

    @JvmField
    val condensedBoldTextStyle: TextStyleSpec

    /**
     * The fields are vals with no initialisers, so each gets exactly this one assignment. The four
     * styles pass identical arguments to TextStyleSpec except for the weight and the family.
     */
    init {
        val black = FontWeightValue.black
        val condensedBlackFamily =
            FontListFamily(
                ArrayLists.asList(
                    arrayOf<FontResourceItem>(
                        FontFactory.createFont(R.font.interstate_talvovio_condensed_black, black, 12)
                    )
                )
            )
        val bold = FontWeightValue.bold
        val condensedBoldFamily =
            FontListFamily(
                ArrayLists.asList(
                    arrayOf<FontResourceItem>(
                        FontFactory.createFont(R.font.interstate_condensed_bold, bold, 12)
                    )
                )
            )
        val light = FontWeightValue.light
        val regularFamily =
            FontListFamily(
                ArrayLists.asList(
                    arrayOf<FontResourceItem>(
                        FontFactory.createFont(R.font.interstate_light, light, 12),
                        FontFactory.createFont(R.font.interstate_bold, bold, 12)
                    )
                )
            )
        heavyTextStyle =
            TextStyleSpec(0L, 0L, black, condensedBlackFamily, 0L, null, 0, 0, 0L, null, null, 16777179)
        lightTextStyle =
            TextStyleSpec(0L, 0L, light, regularFamily, 0L, null, 0, 0, 0L, null, null, 16777179)
        // This style uses the same two-font family as lightTextStyle and differs from it only in
        // the bold weight argument.
        boldTextStyle =
            TextStyleSpec(0L, 0L, bold, regularFamily, 0L, null, 0, 0, 0L, null, null, 16777179)
        condensedBoldTextStyle =
            TextStyleSpec(0L, 0L, bold, condensedBoldFamily, 0L, null, 0, 0, 0L, null, null, 16777179)
    }
}
