/*
 * Singleton ActionCallback3 forwarding each accepted DelegatingDrawScope to its onDrawLayer.
 */
package obfuscated

internal object EndEdgeListener : ActionCallback3 {
    override fun accept(flow: DelegatingDrawScope) {
        flow.onDrawLayer()
    }
}
