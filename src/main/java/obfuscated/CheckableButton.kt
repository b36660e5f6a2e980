/*
 * Button that keeps its own checked flag and switches both background and text style between the
 * checked and unchecked styles of its ButtonBindings. The background is one state-list drawable
 * built once, so a checked change only needs refreshDrawableState, with onCreateDrawableState
 * adding state_checked. The text appearance is reapplied by hand on each change, and a layout pass
 * is posted afterwards because the new text style can change the button's size.
 */
package obfuscated

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton

@AnnotationD class CheckableButton(
    private val context: Context,
    label: String,
    val bindings: ButtonBindings
) : AppCompatButton(
    context, null, R.attr.borderlessButtonStyle
), Checkable {
    private var isChecked = false

    init {
        id = generateViewId()
        isAllCaps = false
        isSingleLine = true
        includeFontPadding = true

        background = StateDrawableFactory.buildStateList(
            context,
            bindings.checkedStyle.shapes,
            bindings.uncheckedStyle.shapes,
            null,
            null
        )

        foreground = context.getDrawable(de.talvovio.meincongstar.R.drawable.ua_layout_imagebutton_ripple)

        text = label
        var textStyle = bindings.uncheckedStyle.textStyle
        // isChecked is still false while init runs, so the unchecked text style is what gets
        // applied here.
        if (isChecked) {
            textStyle = bindings.checkedStyle.textStyle
        }

        post {
            requestLayout()
        }
        ViewStyles.applyTextAppearance(
            this,
            textStyle
        )

        // Reset padding
        setPadding(0, 0, 0, 0)
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so state_checked can be merged in without overflowing the array.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Does nothing when the state is unchanged, so repeated calls don't refresh drawables or
        // post layouts again.
        if (checked != isChecked) {
            isChecked = checked

            refreshDrawableState()

            val textStyle = if (!isChecked) {
                bindings.uncheckedStyle.textStyle
            } else {
                bindings.checkedStyle.textStyle
            }

            post {
                requestLayout()
            }
            ViewStyles.applyTextAppearance(
                this,
                textStyle
            )
        }
    }

    override fun toggle() {
        setChecked(!isChecked)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
