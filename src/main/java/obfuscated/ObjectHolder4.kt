/*
 * An interface with no members besides an empty companion object.
 */
package obfuscated

interface ObjectHolder4 {
    companion object
}
