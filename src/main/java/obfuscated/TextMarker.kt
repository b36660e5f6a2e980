/*
 * Declares an empty interface with no members.
 */
package obfuscated

interface TextMarker
