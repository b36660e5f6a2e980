/*
 * Wraps a host composable into a no-argument composable that passes it config's service.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal fun ComposableInvoker8(
    host: @Composable (ServiceEntry) -> Unit,
    config: ServiceHolder
): @Composable () -> Unit = {
    host(config.service)
}
