package obfuscated

import de.talvovio.meincongstar.core.util.FlowUtils
import kotlinx.coroutines.flow.StateFlow

/**
 * Derives a state flow whose value is recomputed from [callback] whenever [kv] changes.
 */
object FlowCombiner {
    fun <R> mapState(callback: () -> R, kv: StateFlow<*>): StateFlow<R> = FlowUtils.mapState(kv) { callback() }
}
