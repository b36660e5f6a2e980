/*
 * Declares an interface with no members, usable only as a marker type.
 */
package obfuscated

interface Marker26
