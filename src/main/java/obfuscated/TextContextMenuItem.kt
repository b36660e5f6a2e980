/*
 * Menu entry with a key, a label, an icon resource and a callback d. Its toString prints
 * everything except d.
 */
package obfuscated

@DataClassAnnotation
class TextContextMenuItem(
    key: Any,
    @JvmField val label: String,
    @JvmField val leadingIcon: Int,
    @JvmField val d: (Any?) -> Unit,
) : MenuComponent(key) {
    override fun toString(): String =
        "TextContextMenuItem(key=$key, label=\"$label\", " +
            "leadingIcon=$leadingIcon)"
}
