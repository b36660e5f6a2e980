/*
 * An interface with no members that nests an empty object and an empty class.
 */
package obfuscated

interface ConstantsHolder6 {

    object Instance

    class Entry
}
