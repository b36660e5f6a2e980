package obfuscated

import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the values for one identifier and UUID, combined with the provider's second flow.
 */
internal suspend fun <T, R> AutoRefreshingDataProvider<T, R>.autoRefreshUpdates(
    collector: FlowCollector<Result<R>>,
    userIdAndVersionId: Pair<String, UUID>,
    lastIdentifier: Ref.ObjectRef<String?>
) {
    val (identifier, uuid) = userIdAndVersionId
    // Suspends until the combined flow completes. combine emits nothing until both flows have
    // produced a value, then emits again on every change.
    collector.emitAll(
        combine(
            flow(iM(this, identifier, uuid, lastIdentifier, null)),
            b_4,
            hM(this, null)
        )
    )
}
