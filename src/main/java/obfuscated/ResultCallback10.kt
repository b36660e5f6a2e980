package obfuscated

import kotlin.Result

internal class ResultListener<T>(@JvmField val callback: CancellableHandle<T>) : ResultReceiver<T> {

    override fun onResult(result: T) {
        // Results that arrive after completion are dropped, so this listener never resumes a
        // completed handle.
        if (!callback.isCompleted) {
            callback.resumeWith(Result.success(result))
        }
    }
}
