/*
 * Declares an empty Callback interface with no members, usable as a type tag.
 */
package obfuscated

interface Callback
