package obfuscated

/**
 * The context defaults to the completion's context; reading it while both are null throws.
 */
@MarkerD
@GeneratedMarker
public abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : ContinuationWrapper(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    public var cleanupHandle: Continuation<Any?>? = null

    // Hands the intercepted continuation back to the context's dispatcher and marks it as released.
    override fun dispose() {
        val handle = cleanupHandle
        // Skipped when nothing was intercepted or the handle is this object, so the dispatcher
        // never receives this continuation.
        if (handle != null && handle !== this) {
            context[ResumeDispatcher]!!.resume(handle)
        }
        // Set on every call, so a later call never hands back a stale handle.
        cleanupHandle = Disposable
    }

    override val context: CoroutineContext
        get() = _context!!
}
