/*
 * Declares an interface whose only member is an empty nested class.
 */
package obfuscated

interface ReservedStubN3 {
    class UnusedNested
}
