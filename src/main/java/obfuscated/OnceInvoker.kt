package obfuscated

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Ensures that the given [handler] is only invoked once.
 */
private class OnceInvoker(@JvmField val handler: CompletionHandler) : WidgetProviderBase() {
    @Volatile
    private var `_invoked$volatile` = 0 // 0 -- not invoked yet, 1 -- invoked

    /**
     * The field name string must match the property's JVM name exactly, or newUpdater fails when
     * the class initializes.
     */
    private companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceInvoker> =
            AtomicIntegerFieldUpdater.newUpdater(OnceInvoker::class.java, "_invoked\$volatile")
    }

    /**
     * Under concurrent calls exactly one throwable reaches the handler; later ones are dropped.
     */
    override fun handle(e: Throwable) {
        // only the first caller gets to invoke the handler
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.handle(e)
    }
}
