package obfuscated

@TypeMarker
abstract class FontFamily {
    companion object {
        /**
         * Default is its own instance, not one of the named families below.
         */
        val Default = DefaultFontFamily()

        /**
         * A font family with the style name "sans-serif".
         */
        val SansSerif = NamedLabel("sans-serif", "FontFamily.SansSerif")

        /**
         * A font family with the style name "serif".
         */
        val Serif = NamedLabel("serif", "FontFamily.Serif")

        /**
         * A font family with the style name "monospace".
         */
        val Monospace = NamedLabel("monospace", "FontFamily.Monospace")

        /**
         * A font family with the style name "cursive".
         */
        val Cursive = NamedLabel("cursive", "FontFamily.Cursive")
    }

    /**
     * Turns a family plus weight, style and synthesis values into a resolved state.
     */
    interface Resolver {
        fun resolve(
            fontFamily: FontFamily,
            fontWeight: FontWeightSpec,
            fontStyle: Int,
            fontSynthesis: Int,
        ): ResolvedState
    }
}
