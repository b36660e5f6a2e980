/*
 * Launches a wrapped suspend function as a ProgressTask in a caller-given scope. Its start and end
 * callbacks are one class, told apart by index 0 and 1, and pendingAction is passed as the
 * optional error function.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@DataClassAnnotation
class ScopedTaskLauncher(
    val progressCounter: MutableState2,
    function: Function1<*, *>
) {
    val action: SuspendLambda
    var pendingAction: SuspendLambda? = null

    init {
        // Throws ClassCastException unless function is a SuspendLambda.
        this.action = function as SuspendLambda
    }

    fun launchTask(scope: CoroutineScope2, monitor: Boolean) {
        val onStartCallback = PermissionOrStatusAction(this, 0)
        val onEndCallback = PermissionOrStatusAction(this, 1)

        CoroutineLauncher.launch(
            scope = scope,
            context = null,
            start = null,
            block = ProgressTask(
                taskFunction = action,
                errorFunction = pendingAction as TwoArgFunction<*, *, *>?,
                onFinish = onEndCallback,
                errorCallback = monitor,
                launchTask = onStartCallback,
                completion = null
            ),
            flags = 3
        )
    }
}
