/*
 * Declares an empty interface; implementers gain no members or behavior.
 */
package obfuscated

interface Marker35
