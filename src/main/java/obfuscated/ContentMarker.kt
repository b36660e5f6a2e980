/*
 * Declares an interface whose only member is an empty nested Holder class.
 */
package obfuscated

interface ContentMarker {
    class Holder
}
