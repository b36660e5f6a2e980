/*
 * A cancellation exception that keeps its job and cause and always clears its stack trace. Two
 * instances are equal when message, job and cause all match; otherwise equality falls back to
 * identity. hashCode combines the same three fields. createCopy returns null, so no copy is made.
 */
package obfuscated

import kotlinx.coroutines.Job
import kotlinx.coroutines.CopyableThrowable
import java.util.concurrent.CancellationException

/**
 * Cancellation exception that carries the [job] it belongs to.
 */
class JobCancellationException(message: String?, cause: Throwable?, @Transient @JvmField val job: Job) :
    CancellationException(message), CopyableThrowable<JobCancellationException> {
    override fun equals(other:Any?):Boolean{
        return if (true == other?.let{
                other is JobCancellationException &&
                        other.message == message && other.job == job && other.cause == cause
            })
            true else super.equals(other)
    }

    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf<StackTraceElement>()
        return this
    }

    override fun hashCode():Int {
        return ((message!!.hashCode()*31+job.hashCode())*31+(cause?.hashCode()?:0))
    }

    init {
        cause?.let(::initCause)
    }

    override fun toString():String{
        return super.toString()+"; job="+job
    }

    override fun createCopy(): JobCancellationException? = null
}
