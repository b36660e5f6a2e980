/*
 * Contract for objects that report a current integer index through getIndex.
 */
package obfuscated

interface IndexedCounter {
    fun getIndex(): Int
}
