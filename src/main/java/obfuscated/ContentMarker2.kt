/*
 * Declares an empty interface whose only member is an empty nested class Marker.
 */
package obfuscated

interface ContentMarker2 {
    class Marker
}
