/*
 * Declares a generic interface with no members, nesting an empty Defaults class.
 */
package obfuscated

interface TypeHolder<T> {
    class Defaults
}
