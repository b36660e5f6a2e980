/*
 * A node type that must implement render with a RenderScope; onInvalidated does nothing unless
 * overridden.
 */
package obfuscated

interface RenderableNode : BaseNode {
    fun onInvalidated() {}

    fun render(scope: RenderScope)
}
