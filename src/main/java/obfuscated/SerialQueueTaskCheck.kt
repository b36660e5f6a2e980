/*
 * Suspending predicate that is true only when taskId equals the stored myTask.
 */
package obfuscated

private class SerialQueueTaskCheck(val myTask: Long) {
    suspend fun invoke(taskId: Long): Boolean {
        return taskId == myTask
    }
}
