/*
 * Bridges config update callbacks into a coroutine scope. A success runs a CallbackFlowTask on the
 * client's executor. An error cancels the scope, with the error as the cause.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

class ScopeConfigUpdateListener(
    val configClient: ConfigClient,
    val scope: CoroutineScope
) : ConfigListener {

    override fun onSuccess(configUpdate: ConfigUpdateBase) {
        configClient.executor.execute(CallbackFlowTask(scope, configUpdate, 1))
    }

    override fun onError(e: ConfigUpdateError) {
        CoroutineScopes.cancelScope(
            scope,
            cancellationFor("Error listening for config updates.", e)
        )
    }
}
