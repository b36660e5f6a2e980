/*
 * Answers a scroll-capture search. It gathers candidates from the owner's unmerged root, sorts
 * them and offers only the last one as a target. That target's session runs in a scope built from
 * the given context. When there are no candidates, the consumer is never called.
 */
package obfuscated

import android.graphics.Point
import android.view.ScrollCaptureTarget
import androidx.compose.runtime.mutableStateOf
import java.util.function.Consumer

class ScrollCaptureHandler : ScrollCaptureSession.Callback {
    fun onScrollCaptureSearch(
        view: androidx.compose.ui.platform.b,
        owner: UpdateMarker,
        context: CoroutineContextHolder,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        val candidates = ScrollCaptureList<ScrollCaptureCandidate>(0, arrayOfNulls(16))
        ScrollCaptureTree.visitCandidates(owner.unmergedRoot(), 0, candidates::add)
        candidates.sortWith(compareBy(PrimarySortKey, SecondarySortKey))
        val size = candidates.size
        // Because the list is sorted by PrimarySortKey and then SecondarySortKey, the last element
        // ranks highest.
        val candidate = if (size == 0) null else candidates.content[size - 1]
        if (candidate != null) {
            val scope = CoroutineScopes.coroutineScopeOf(context)
            val viewportBounds = candidate.viewportBounds
            val session = ScrollCaptureSession(candidate.node, viewportBounds, scope, this, view)
            val coordinates = candidate.coordinates
            val bounds = LayoutCoordinatesProvider.findRoot(coordinates).localBoundingBoxOf(coordinates, true)
            // topLeft packs x into the high 32 bits and y into the low 32 bits, and both are
            // unpacked below into the Point.
            val topLeft = viewportBounds.topLeft()
            val rect = AndroidRects.toRect(ScrollCaptureBounds.roundToIntRect(bounds))
            val target = ScrollCaptureTargets.create(
                view, rect, Point(
                    (topLeft shr 32).toInt(), (topLeft and 0xffffffffL).toInt()
                ), session
            )
            target.setScrollBounds(AndroidRects.toRect(viewportBounds))
            consumer.accept(target)
        }
    }

    val isCapturing = mutableStateOf(false)
}
