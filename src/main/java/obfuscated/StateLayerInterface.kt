/*
 * Contract for a component that can be shown within bounds with up to four optional actions,
 * hidden, and asked for its display status. showWithExtraAction has a default body that delegates
 * to show, so implementers need to supply only show, hide and status.
 */
package obfuscated

interface StateLayerInterface {
    fun showWithExtraAction(
        bounds: Bounds,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
        tertiaryAction: (() -> Unit)?,
        quaternaryAction: (() -> Unit)?,
        extraAction: (() -> Unit)?
    ) {
        // The extra action is not passed on
        show(bounds, primaryAction, secondaryAction, tertiaryAction, quaternaryAction)
    }

    fun hide()

    fun status(): DisplayStatus

    fun show(
        bounds: Bounds,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
        tertiaryAction: (() -> Unit)?,
        quaternaryAction: (() -> Unit)?
    )
}
