/*
 * Declares an empty interface that adds no members to its implementers.
 */
package obfuscated

interface SemaphoreSlot {
}
