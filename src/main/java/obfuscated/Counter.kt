/*
 * Declares one operation, count, which returns an Int.
 */
package obfuscated

interface Counter {

    fun count(): Int
}
