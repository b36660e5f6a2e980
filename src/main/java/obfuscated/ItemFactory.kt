/*
 * Factory contract that builds an Element listener for a BU3 item view and redeclares hashCode.
 */
package obfuscated

@aY7
interface ItemFactory : BaseFactory {
    fun createListener(itemView: BU3): Element

    override fun hashCode(): Int
}
