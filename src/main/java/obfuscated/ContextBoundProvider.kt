/*
 * Bundles a context, label, request scope, config and listener as read-only properties for
 * ComposeView2.Provider.
 */
package obfuscated

import android.content.Context

class ContextBoundProvider(
    val context: Context,
    val label: String,
    val scope: RequestContext,
    val config: ContextConfig,
    val listener: RefHolder.Listener,
) : ComposeView2.Provider
