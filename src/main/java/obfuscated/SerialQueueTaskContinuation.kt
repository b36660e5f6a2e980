/*
 * Awaits the state check for myTask, runs operation, then passes myTask and myTask + 1 to
 * state.areEqual.
 */
package obfuscated

suspend fun SerialQueue.runWithNextId(operation: suspend () -> Any?, myTask: Long): Any? {
    FlowHelper.awaitFirst(state, SerialQueueTaskCheck(myTask, null))
    val result = operation()
    state.areEqual(myTask, myTask + 1)
    return result
}
