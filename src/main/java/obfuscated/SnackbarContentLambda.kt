/*
 * Captures every argument of a Snackbar call so the composer can run it again later. When invoked,
 * it passes the stored values back to Snackbar together with the composer it receives. Before they
 * are handed on, the stored changed flags have 1 ORed into them and are updated through
 * ComposeBits.updateChangedFlags, while default is forwarded unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SnackbarContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    private val modifier: Modifier
    private val action: Function2<Composer, Int, Unit>
    private val dismissAction: Function2<Composer, Int, Unit>
    private val actionOnNewLine: Boolean
    private val shape: Shape
    /**
     * The colors are held as raw Long values and handed on to Snackbar without any conversion.
     */
    private val containerColor: Long
    private val contentColor: Long
    private val actionContentColor: Long
    private val dismissActionContentColor: Long
    private val content: Function2<Composer, Int, Unit>
    /**
     * These are the changed bits from the original call; invoke ORs 1 into them before updating
     * them, so this stored value is never modified itself.
     */
    private val changed: Int
    private val default: Int

    constructor(
        modifier: Modifier,
        action: Function2<Composer, Int, Unit>,
        dismissAction: Function2<Composer, Int, Unit>,
        actionOnNewLine: Boolean,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        actionContentColor: Long,
        dismissActionContentColor: Long,
        content: Function2<Composer, Int, Unit>,
        changed: Int,
        default: Int,
    ) : super(arity = 2) {
        // Every field is assigned only once, here, so each invoke repeats the same Snackbar call
        // with the same captured arguments.
        this.modifier = modifier
        this.action = action
        this.dismissAction = dismissAction
        this.actionOnNewLine = actionOnNewLine
        this.shape = shape
        this.containerColor = containerColor
        this.contentColor = contentColor
        this.actionContentColor = actionContentColor
        this.dismissActionContentColor = dismissActionContentColor
        this.content = content
        this.changed = changed
        this.default = default
    }

    override fun invoke(startRestartGroup: Composer, page: Int) {
        Snackbar(
            modifier = modifier,
            action = action,
            dismissAction = dismissAction,
            actionOnNewLine = actionOnNewLine,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            actionContentColor = actionContentColor,
            dismissActionContentColor = dismissActionContentColor,
            content = content,
            startRestartGroup = startRestartGroup,
            changed = ComposeBits.updateChangedFlags(changed or 1),
            default = default
        )
    }
}
