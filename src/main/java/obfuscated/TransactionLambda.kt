/*
 * Draw block that draws the host's content. It clips to the outline path only when clipping is
 * enabled, the host has an outline and the path is non-null. Otherwise it draws the content
 * unclipped.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@GeneratedMarker
internal class TransactionLambda(
    private val host: DrawHost
) : Function1<Defaults, Unit> {
    override fun invoke(scope: Defaults) {
        val clipPath: OutlinePath? = this.host.clipPath
        if (!this.host.clipEnabled) {
            this.host.drawContent(scope)
        } else if (this.host.hasOutline && clipPath != null) {
            val clipMode = ClipMode.Intersect
            val drawContext = scope.drawContext()
            val previousSize = drawContext.size()
            // The canvas is saved before clipping and restoreDrawContext runs in finally, so it
            // runs even if drawContent throws.
            drawContext.canvas().save()
            try {
                drawContext.transform.clipPath(clipPath, clipMode)
                this.host.drawContent(scope)
            } finally {
                HashUtil.restoreDrawContext(drawContext, previousSize)
            }
        } else {
            this.host.drawContent(scope)
        }
    }
}
