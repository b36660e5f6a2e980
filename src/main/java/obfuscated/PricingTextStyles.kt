/*
 * Builds a fixed set of twenty-four text styles from the app's dimension values, all at
 * construction. Each style is a TextStyleSpec whose second and ninth arguments are size values
 * from AppTheme.dimens. All other arguments are the same across the set, so the styles differ only
 * in those two sizes. Several styles repeat another's inputs exactly, and six of them take two
 * different sizes.
 */
package obfuscated

@StyleHolderMarker
class PricingTextStyles {
    /**
     * Each field is assigned once in init and never changes. The numbers do not follow the size
     * names; for example, textStyle01 uses textSize13 and textStyle06 uses textSize02.
     */
    val textStyle01: TextStyleSpec
    val textStyle02: TextStyleSpec
    val textStyle03: TextStyleSpec
    val textStyle04: TextStyleSpec
    val textStyle05: TextStyleSpec
    val textStyle06: TextStyleSpec
    val textStyle07: TextStyleSpec
    val textStyle08: TextStyleSpec
    val textStyle09: TextStyleSpec
    val textStyle10: TextStyleSpec
    val textStyle11: TextStyleSpec
    val textStyle12: TextStyleSpec
    val textStyle13: TextStyleSpec
    val textStyle14: TextStyleSpec
    val textStyle15: TextStyleSpec
    val textStyle16: TextStyleSpec
    val textStyle17: TextStyleSpec
    val textStyle18: TextStyleSpec
    val textStyle19: TextStyleSpec
    val textStyle20: TextStyleSpec
    val textStyle21: TextStyleSpec
    val textStyle22: TextStyleSpec
    val textStyle23: TextStyleSpec
    val textStyle24: TextStyleSpec

    init {
        // dimens is read once per instance, so a later change to AppTheme.dimens does not affect
        // styles that were already built.
        val dimens = AppTheme.dimens
        textStyle01 = TextStyleSpec(0L, dimens.textSize13, null, null, 0L, null, 0, 0, dimens.textSize13, null, null, 16646141)
        textStyle02 = TextStyleSpec(0L, dimens.textSize12, null, null, 0L, null, 0, 0, dimens.textSize12, null, null, 16646141)
        textStyle03 = TextStyleSpec(0L, dimens.textSize11, null, null, 0L, null, 0, 0, dimens.textSize11, null, null, 16646141)
        textStyle04 = TextStyleSpec(0L, dimens.textSize06, null, null, 0L, null, 0, 0, dimens.textSize06, null, null, 16646141)
        textStyle05 = TextStyleSpec(0L, dimens.textSize04, null, null, 0L, null, 0, 0, dimens.textSize04, null, null, 16646141)
        textStyle06 = TextStyleSpec(0L, dimens.textSize02, null, null, 0L, null, 0, 0, dimens.textSize02, null, null, 16646141)
        textStyle07 = TextStyleSpec(0L, dimens.textSize10, null, null, 0L, null, 0, 0, dimens.textSize10, null, null, 16646141)
        textStyle08 = TextStyleSpec(0L, dimens.textSize07, null, null, 0L, null, 0, 0, dimens.textSize07, null, null, 16646141)
        textStyle09 = TextStyleSpec(0L, dimens.textSize05, null, null, 0L, null, 0, 0, dimens.textSize05, null, null, 16646141)
        textStyle10 = TextStyleSpec(0L, dimens.textSize03, null, null, 0L, null, 0, 0, dimens.textSize03, null, null, 16646141)
        textStyle11 = TextStyleSpec(0L, dimens.textSize09, null, null, 0L, null, 0, 0, dimens.textSize09, null, null, 16646141)
        textStyle12 = TextStyleSpec(0L, dimens.textSize08, null, null, 0L, null, 0, 0, dimens.textSize08, null, null, 16646141)
        // These are the same inputs as textStyle09, so the two styles are equal; textStyle14
        // likewise repeats textStyle10.
        textStyle13 = TextStyleSpec(0L, dimens.textSize05, null, null, 0L, null, 0, 0, dimens.textSize05, null, null, 16646141)
        textStyle14 = TextStyleSpec(0L, dimens.textSize03, null, null, 0L, null, 0, 0, dimens.textSize03, null, null, 16646141)
        // From here through textStyle20 the two sizes differ. Here the pair is textSize06 and
        // textSize07, and textStyle20 pairs textSize01 with textSize04.
        textStyle15 = TextStyleSpec(0L, dimens.textSize06, null, null, 0L, null, 0, 0, dimens.textSize07, null, null, 16646141)
        textStyle16 = TextStyleSpec(0L, dimens.textSize04, null, null, 0L, null, 0, 0, dimens.textSize08, null, null, 16646141)
        textStyle17 = TextStyleSpec(0L, dimens.textSize02, null, null, 0L, null, 0, 0, dimens.textSize05, null, null, 16646141)
        textStyle18 = TextStyleSpec(0L, dimens.textSize03, null, null, 0L, null, 0, 0, dimens.textSize06, null, null, 16646141)
        textStyle19 = TextStyleSpec(0L, dimens.textSize02, null, null, 0L, null, 0, 0, dimens.textSize05, null, null, 16646141)
        textStyle20 = TextStyleSpec(0L, dimens.textSize01, null, null, 0L, null, 0, 0, dimens.textSize04, null, null, 16646141)
        // textStyle21 and textStyle22 repeat the inputs of textStyle10 and textStyle06, and
        // textStyle23 and textStyle24 are identical to each other.
        textStyle21 = TextStyleSpec(0L, dimens.textSize03, null, null, 0L, null, 0, 0, dimens.textSize03, null, null, 16646141)
        textStyle22 = TextStyleSpec(0L, dimens.textSize02, null, null, 0L, null, 0, 0, dimens.textSize02, null, null, 16646141)
        textStyle23 = TextStyleSpec(0L, dimens.textSize01, null, null, 0L, null, 0, 0, dimens.textSize01, null, null, 16646141)
        textStyle24 = TextStyleSpec(0L, dimens.textSize01, null, null, 0L, null, 0, 0, dimens.textSize01, null, null, 16646141)
    }
}
