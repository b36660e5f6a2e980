package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine scope that lives as long as the application. A failing child does not cancel its
 * siblings; work starts on the main thread unless a dispatcher is given.
 */
object ApplicationScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
