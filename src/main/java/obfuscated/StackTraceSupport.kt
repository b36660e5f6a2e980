/*
 * Runs its setup once, when the object is first initialized. It builds a helper, records a stack
 * trace, and resolves two class names, falling back to fixed strings if a lookup throws.
 */
package obfuscated

@GeneratedMarker
object StackTraceSupport {
    const val DEBUG_LEVEL = 0

    init {
        // The instance is discarded; only its construction matters.
        EmptyHelper()

        val stackTrace = Exception().StackTraceRecorder(
            EmptyHelper2::class.java.simpleName
        )
        val baseContinuationImpl = runCatching {
            ContinuationWrapper::class.java.canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" } as String
        val stackTraceRecoveryKt = runCatching {
            StackTraceSupport::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" } as String
    }
}
