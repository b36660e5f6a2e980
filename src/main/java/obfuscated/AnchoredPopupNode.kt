/*
 * Drives a magnifier window from a Compose modifier node. onGloballyPositioned writes the node's
 * coordinates into observable state, and anchorPositionInRoot turns them into a root position.
 * Because updateMagnifier runs inside observeReads, any change to that state, or to state read by
 * sourceCenter, runs it again. Each run moves the magnifier, creating it on first need, and
 * reports size changes. Each draw sends a signal to a coroutine started in onAttach, which
 * refreshes the magnifier content; onDetach dismisses the magnifier and drops it.
 */
package obfuscated

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Style properties such as size, cornerRadius and elevation are read only when recreateMagnifier
 * builds a window, so changing them later has no effect until it runs again; sourceCenter and zoom
 * are read on every updateMagnifier.
 */
class AnchoredPopupNode(
        var sourceCenter: Density.() -> Offset,
        var onSizeChanged: ((DpSize) -> Unit)?,
        var zoom: Float,
        var useTextDefault: Boolean,
        var size: DpSize,
        var cornerRadius: Dp,
        var elevation: Dp,
        var clippingEnabled: Boolean,
        var magnifierFactory: MagnifierFactory,
) : Modifier.Node(), GlobalPositionAwareModifierNode, DrawModifierNode, SemanticsModifierNode,
    ObserverModifierNode {

    var anchorPositionState: State<Offset>? = null

    /**
     * Last magnifier size passed to onSizeChanged; null at first, so the first size seen is always
     * reported.
     */
    var previousSize: IntSize? = null

    /**
     * Created with the default rendezvous capacity, so trySend in draw only succeeds while the
     * loop is suspended waiting; signals sent during a content update are dropped instead of
     * queued.
     */
    var drawSignalChannel: Channel<Unit>? = null

    /**
     * View and density are cached on first use by requireView and requireDensity, and are not
     * cleared in onDetach.
     */
    var view: View? = null

    var density: Density? = null

    var magnifier: MagnifierWindow? = null

    /**
     * neverEqualPolicy makes every write invalidate readers even when the same coordinates
     * instance is passed again, which matters because one LayoutCoordinates object can report a
     * new position after the node moves.
     */
    val layoutCoordinates: MutableState<LayoutCoordinates?> = mutableStateOf(null, neverEqualPolicy())

    /**
     * Root-space point being magnified; Unspecified whenever the anchor or the source offset is
     * unknown, and read by the semantics lambda.
     */
    var sourceCenterInRoot: Offset = Offset.Unspecified

    /**
     * Replaces any existing window with one built from the current style properties, then reports
     * its size if it differs.
     */
    fun recreateMagnifier() {
        // Dismiss the old magnifier first.
        magnifier?.dismiss()

        val view = (view ?: requireView()).also { this.view = it }
        val density = (density ?: requireDensity()).also { this.density = it }

        magnifier = magnifierFactory.create(
                view,
                useTextDefault,
                size,
                cornerRadius,
                elevation,
                clippingEnabled,
                density,
                zoom,
        )

        updateSizeIfNecessary()
    }

    /**
     * Example: anchor at (100, 200) in root and sourceCenter giving (10, 5) yields
     * sourceCenterInRoot (110, 205), which is passed to update with the current zoom.
     */
    fun updateMagnifier() {
        val density = density
                ?: requireDensity().also { this.density = it }

        val sourceCenterOffset = sourceCenter(density)

        if (sourceCenterOffset.isSpecified && anchorPositionInRoot().isSpecified) {
            sourceCenterInRoot = anchorPositionInRoot() + sourceCenterOffset
            // The magnifier center is always passed as Unspecified from here.
            val magnifierCenter = Offset.Unspecified

            if (magnifier == null) {
                recreateMagnifier()
            }

            magnifier?.update(sourceCenterInRoot, magnifierCenter, zoom)
            updateSizeIfNecessary()
            return
        }

        // The window is dismissed but kept, so the next update with a known position reuses it
        // instead of creating a new one.
        sourceCenterInRoot = Offset.Unspecified
        magnifier?.dismiss()
    }

    /**
     * Does nothing until both the magnifier and the density exist.
     */
    fun updateSizeIfNecessary() {
        val magnifier = magnifier ?: return
        val density = density ?: return

        if (magnifier.size != previousSize) {
            // Converts pixels to dp; for example 200 x 100 px at density 2 gives 100 x 50 dp.
            onSizeChanged?.invoke(density.toDpSize(magnifier.size.toSize()))
            previousSize = magnifier.size
        }
    }

    override fun onObservedReadsChanged() {
        // Re-registers the observation each time, so the reads made in this pass decide what
        // triggers the next call.
        observeReads { updateMagnifier() }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // The lambda reads the field when semantics are queried, so it returns the latest point
        // rather than the value at registration.
        this[MagnifierPositionKey] = { sourceCenterInRoot }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // Signal the coroutine started in onAttach that a frame was drawn.
        drawSignalChannel?.trySend(Unit)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        layoutCoordinates.value = coordinates
    }

    /**
     * Observation starts first; at that point no coordinates have been written, so the anchor is
     * Unspecified and no magnifier is created yet.
     */
    override fun onAttach() {
        onObservedReadsChanged()
        drawSignalChannel = Channel()
        // UNDISPATCHED runs the coroutine at once up to its first suspension in the loop, so a
        // receiver is waiting before the first draw sends.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val channel = drawSignalChannel ?: return@launch
            for (signal in channel) {
                magnifier?.updateContent()
            }
        }
    }

    override fun onDetach() {
        magnifier?.dismiss()
        magnifier = null
    }

    /**
     * The derived state is built on first call and then reused, so repeated calls within one
     * update read a cached root position until the coordinates change.
     */
    fun anchorPositionInRoot(): Offset {
        if (anchorPositionState == null) {
            anchorPositionState = derivedStateOf {
                layoutCoordinates.value?.positionInRoot() ?: Offset.Unspecified
            }
        }
        return anchorPositionState?.value ?: Offset.Unspecified
    }
}
