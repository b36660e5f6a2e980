/*
 * Referring to ShapeTokens.Companion in the companion init block makes ShapeTokens initialize when
 * ColorInit does.
 */
package obfuscated

@GeneratedMarker
class ColorInit {
    companion object {
        init {
            ShapeTokens.Companion
        }
    }
}
