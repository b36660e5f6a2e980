/*
 * Forwards collect to the owner's collect, passing null as its argument.
 */
package obfuscated

@GeneratedMarker
class RunningFoldCollector(private val owner: RunningFoldFlow) {
    suspend fun collect(): Any? = owner.collect(null)
}
