package obfuscated

/**
 * Describes a dashboard card: its id (also the key of its stored configuration and grid item),
 * its default order, whether the user may remove it, how many of the two columns it spans, and
 * the category it is listed under when components are added.
 */
data class ComponentDescription(
    val id: String,
    val sortOrderPriority: Double,
    val removable: Boolean = true,
    val span: Int = 2,
    val category: CategoryTitle? = null,
) {
    val name: String get() = id

    /**
     * The remove action's target; null for a card that can't be removed.
     */
    val removeOption: String? get() = if (removable) id else null
}
