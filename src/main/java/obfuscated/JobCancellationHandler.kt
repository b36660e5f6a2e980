/*
 * On handle, calls cancelChild on job with parent and ignores the cause. cancelWith passes the
 * cause on to parent.handleCancel and returns its result.
 */
package obfuscated

class JobCancellationHandler(val job: ChildJob) : WidgetProviderBase(), CancellableJob {
    override fun handle(cause: Throwable?) {
        job.cancelChild(parent)
    }

    override fun cancelWith(cause: Throwable): Boolean = parent.handleCancel(cause)
}
