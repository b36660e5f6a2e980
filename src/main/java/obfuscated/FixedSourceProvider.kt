/*
 * Returns the same stored ItemSource3 for any index, ignoring the argument.
 */
package obfuscated

class FixedSourceProvider(val value: ItemSource3) : ItemSourceProvider {

    override fun get(index: Int): ItemSource3 {
        return value
    }
}
