/*
 * Mutable holder of a size count and parallel hash and entry arrays, each 16 long at first.
 */
package obfuscated

@Keep @DataObject
class SlotArray<T>
{
    var size = 0

    var hashes = IntArray(16)

    var entries = arrayOfNulls<SlotEntry>(16)
}
