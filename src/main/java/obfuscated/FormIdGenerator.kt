/*
 * Generates sequential tag ids for each content type. It also defines immutable records of a
 * layout node's child tags and controller tags, together with mutable builders that gather them.
 * The builders are kept in maps keyed by string. LayoutNode.Builder.build copies the builder's
 * lists into a LayoutNode, so the built node does not change when the builder does.
 */
package obfuscated

@GeneratedMarker
class FormIdGenerator : FormIdProvider {
    /**
     * Holds the next counter for each content type. A type not yet seen counts as 0, so its first
     * id ends in _0.
     */
    val tagCounters = LinkedHashMap<String, Int>()
    val controllerBuilders = LinkedHashMap<String, Controllers.Builder>()
    val layoutBuilders = LinkedHashMap<String, LayoutNode.Builder>()
    var currentTag: String? = null

    /**
     * Returns the type joined to the counter as it was before the increment. For type "x", calls
     * return "x_0", then "x_1". Each type keeps its own count.
     */
    fun nextTagId(content: ContentBase): String {
        val currentCounter = tagCounters[content.type] ?: 0
        tagCounters[content.type] = currentCounter + 1
        return "${content.type}_$currentCounter"
    }

    @GeneratedMarker
    data class Controllers(
        val form: List<String>,
        val pager: String?,
        val checkbox: String?,
        val radio: String?,
        val layout: String?,
        val story: String?
    ) {
        data class Builder(
            val form: List<String> = ArrayList(),
            val pager: String? = null,
            val checkbox: String? = null,
            val radio: String? = null,
            val layout: String? = null,
            val story: String? = null
        ) {
            /**
             * Returns a copy with the tag placed in the slot chosen by the type's ordinal. A later
             * tag overwrites a single-value slot. An unmatched ordinal returns this same builder
             * unchanged.
             */
            fun withTag(type: ElementType, tag: String): Builder {
                // Element types are matched by their ordinal position.
                return when (type.ordinal) {
                    10 -> copy(pager = tag)
                    19 -> copy(radio = tag)
                    23 -> copy(layout = tag)
                    13 -> copy(story = tag)
                    // Two ordinals share the form slot, which keeps every tag with the newest
                    // first: adding a and then b gives [b, a].
                    14, 15 -> copy(form = listOf(tag) + form)
                    16 -> copy(checkbox = tag)
                    else -> this
                }
            }
        }
    }

    data class LayoutNode(
        val tag: String,
        val info: NodeInfo,
        val childTags: List<String>,
        val controllers: Controllers,
        val pagerPageId: String?
    ) {
        data class Builder(
            val tag: String,
            val info: NodeInfo,
            val childTags: MutableList<String> = ArrayList(),
            val style: String? = null,
            var controllers: Controllers.Builder,
            val pagerPageId: String?
        ) {
            /**
             * toList copies childTags and form into new lists, so later changes to this builder do
             * not reach the built node.
             */
            fun build(): LayoutNode {
                val builtChildTags = childTags.toList()
                val controllerBuilder = controllers
                val builtControllers = Controllers(
                    controllerBuilder.form.toList(),
                    controllerBuilder.pager,
                    controllerBuilder.checkbox,
                    controllerBuilder.radio,
                    controllerBuilder.layout,
                    controllerBuilder.story
                )
                return LayoutNode(tag, info, builtChildTags, builtControllers, pagerPageId)
            }
        }
    }
}
