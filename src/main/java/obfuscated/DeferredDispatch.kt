package obfuscated

/**
 * A Runnable that resumes the given handle with [Unit] on the target.
 */
class DeferredDispatch(private val scope: CancellableHandle, private val target: DispatchTarget) : Runnable {
    override fun run() {
        // Resumes the handle on the target with Unit each time run is called.
        scope.resumeOn(target, Unit)
    }
}
