package obfuscated

/**
 * Describes a dashboard card: its id (also the key of its stored configuration and grid item),
 * its default order, whether it is shown while the contract's stored configuration names it not,
 * how many of the two columns it spans, and the category it is listed under when components are
 * added.
 */
data class ComponentDescription(
    val id: String,
    val sortOrderPriority: Double,
    val displayedByDefault: Boolean = true,
    val span: Int = 2,
    val category: CategoryTitle? = null,
) {
    val name: String get() = id

    /**
     * The remove action's target: a removed card is offered again in the add sheet.
     */
    val removeOption: String? get() = id
}
