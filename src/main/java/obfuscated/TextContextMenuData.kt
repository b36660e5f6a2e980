package obfuscated

/*
 * Represents content that should be shown in a text context menu.
 */
@AnnotationC
class TextContextMenuData constructor(val components: List<Any?>) {

    /**
     * Components are joined with newline-tab; an empty list prints
     * TextContextMenuData(components=).
     */
    override fun toString(): String = "TextContextMenuData(components=" +
            components.joinToString("\n\t") + ")"

    companion object {
        val EMPTY = TextContextMenuData(emptyList())
    }
}
