package obfuscated

/**
 * Represents an item that has an `index` property
 */
interface IndexedItem {
    /**
     * Position of this item.
     */
    val index: Int

    /**
     * Total number of items that the index counts against.
     */
    val itemCount: Int
}
