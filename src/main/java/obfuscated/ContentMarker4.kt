/*
 * Declares ContentMarker4, an interface with no members to implement.
 */
package obfuscated

interface ContentMarker4
