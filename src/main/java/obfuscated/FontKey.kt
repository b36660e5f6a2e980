/*
 * AndroidFontBase subclass in which any two FontKey instances compare equal, and toString prints
 * fixed text ending with the style from FontStyleFormat.asText(0).
 */
package obfuscated

@DataClassAnnotation
class FontKey : AndroidFontBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "Font(assetManager, path=null, weight=null, style=" + FontStyleFormat.asText(0) + ")"
    }
}
