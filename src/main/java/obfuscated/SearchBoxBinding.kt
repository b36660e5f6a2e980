/*
 * Applies SearchBoxController's updates to a SearchBoxView: colors, visibility, enabled state,
 * initial text and the search icon. The icon is chosen from the controller's SearchBoxStyle by
 * view state, sized in sp, and placed in the end-side compound drawable slot.
 */
package obfuscated

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

@SerializationVersion
class SearchBoxBinding(@JvmField val view: SearchBoxView,
                       @JvmField val viewModel: SearchBoxController,
                       @JvmField val context: Context) : SearchBoxController.Listener {
    override fun applyColors(unselectedColor: StateColor, selectedColor: StateColor) {
        ViewStyling.applyColors(view, null, unselectedColor, selectedColor)
    }

    override fun setVisible(searchVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden search box takes no layout space.
        view.visibility = if (searchVisible) View.VISIBLE else View.GONE
    }

    override fun setInitialText(value: String) {
        // Existing text is never overwritten
        val text = view.text
        if (!text.isNullOrEmpty()) return
        view.text = value
    }

    override fun updateIcon(state: ViewStates.State) {
        val vm1: StyledComponent = viewModel
        val searchStyleState = vm1.style as SearchBoxStyle
        val iconOverride = searchStyleState.iconOverride
        // iconOverride may be null, and then null is passed as the override candidate beside
        // defaultIcon. A result that is not a SearchBoxStyle.Icon throws ClassCastException.
        val imageRes = StateSelectors.select(state, iconOverride?.icon, searchStyleState.defaultIcon) as SearchBoxStyle.Icon
        // Only Image icons produce a drawable. Any other icon yields null, which clears the
        // compound drawables set below.
        val drawable: Drawable? = if (imageRes !is SearchBoxStyle.Icon.Image) null else {
            imageRes.source.drawable(context, view.isEnabled)
        }
        if (drawable != null) {
            // Converts iconSize from sp to pixels and truncates toward zero. Example: 24 sp at a
            // scale factor of 2 gives 48, so the bounds become a 48 by 48 square.
            val w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (vm1.style as SearchBoxStyle).iconSize.value, context.resources.displayMetrics).toInt()
            // setCompoundDrawables draws nothing unless bounds are set, unlike the
            // intrinsic-bounds variant.
            drawable.setBounds(0, 0, w, w)
        }
        // RTL uses the left slot and LTR the right slot, so the icon always sits at the end of the
        // text.
        if (ViewDirections.isRtl(view)) {
            view.setCompoundDrawables(drawable, null, null, null)
            return
        }
        view.setCompoundDrawables(null, null, drawable, null)
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }

}
