/*
 * An interface with one suspending method that returns a nullable result for a given Projection.
 */
package obfuscated

interface ResultProvider {
    suspend fun provide(projection: Projection): Any?
}
