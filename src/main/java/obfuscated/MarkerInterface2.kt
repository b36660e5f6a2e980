/*
 * Declares an empty interface; implementing it adds no members or behavior.
 */
package obfuscated

interface MarkerInterface2
