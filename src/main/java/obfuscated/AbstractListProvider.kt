package obfuscated

/**
 * A [ContentBase] that provides a list of items.
 */
abstract class AbstractListProvider<C : ListEntry> private constructor() : ContentBase(0) {
    /**
     * Subclasses must use this constructor. The argument is not passed on; the base is always
     * built with 0.
     */
    constructor(i: Int) : this()

    /**
     * The list of items in this provider.
     */
    abstract fun getItems() : List<C>
}
