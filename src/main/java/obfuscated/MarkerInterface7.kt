/*
 * Declares an empty interface with no members, usable only as a tag.
 */
package obfuscated

interface MarkerInterface7
