/*
 * Declares one method that computes a Long from density and constraints.
 */
package obfuscated

interface DurationProvider {
    fun measure(density: Density, constraints: Constraints): Long
}
