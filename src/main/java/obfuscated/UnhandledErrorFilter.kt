/*
 * A cancel handler node whose onChildCancelled returns false for every cause.
 */
package obfuscated

internal class UnhandledErrorFilter(job: TaskJob) : CancelHandlerNode(job) {
    override fun onChildCancelled(cause: Throwable): Boolean {
        return false
    }
}
