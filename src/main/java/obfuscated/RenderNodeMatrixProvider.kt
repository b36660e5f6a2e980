package obfuscated

import android.graphics.Matrix
import android.view.RenderNode

/**
 * A class that provides the matrix for a [RenderNode].
 */
@PlatformApiMarker
@AnnotationD
@SingletonAnnotation
internal class RenderNodeMatrixProvider : MatrixProvider {
    /**
     * Copies the matrix of the render node into [matrix].
     */
    override fun getMatrix(matrix: Matrix) {
        // No render node is ever set here, so this call always fails.
        val renderNode: RenderNode? = null
        renderNode!!.getMatrix(matrix)
    }

    /**
     * The companion declares no members of its own.
     */
    companion object
}
