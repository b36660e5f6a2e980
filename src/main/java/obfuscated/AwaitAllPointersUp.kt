/*
 * Suspends in a pointer scope, awaiting cleared flags on the Final pass.
 */
package obfuscated

private class AwaitAllPointersUp {

    suspend fun PointerAwaitScope.invokeSuspend() {

        awaitFlagsCleared(
            EventPass.Final
        )
    }
}
