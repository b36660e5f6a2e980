/*
 * Holds a state value passed through C.g and an optional parent runner, and runs body lambdas
 * wrapped with itself under that parent.
 */
package obfuscated

@GeneratedMarker
@InternalMarker
internal class CoroutineRunner(
    state: RunnerValue,
    val parent: CoroutineRunner?
) {
    val state = androidx.compose.runtime.C.g(state)

    suspend fun runInScope(scope: RunnerScope, body: Function2<Any?, Any?, Any?>) {
        ScopedRunners.runWithParent(scope, parent, RunnerBodyLambda(body, this, null))
    }
}
