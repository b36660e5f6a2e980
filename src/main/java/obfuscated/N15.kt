/*
 * Suspends until a result for the launched activity resumes the continuation stored on the
 * delegate.
 */
package obfuscated

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.suspendCancellableCoroutine

@ClassMarker
internal fun modalDisplayCoroutine(
    owner: ModalDisplayDelegate,
    context: Context,
    intent: Intent
): suspend TaskScope.() -> DisplayResult = {
    suspendCancellableCoroutine {
        // Stored before launching so the pending continuation exists when a result arrives.
        owner.pending = it
        context.startActivity(intent)
    }
}
