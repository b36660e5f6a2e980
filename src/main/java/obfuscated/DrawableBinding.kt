/*
 * Binds a checkable view and a drawable to checked-change callbacks: styling goes through
 * DrawableStyler, while visibility, checked and enabled flags are written straight to the view.
 */
package obfuscated

import android.graphics.drawable.Drawable

@AnnotationD
public class DrawableBinding(view: CheckableView, drawable: Drawable) : CheckableControl.CheckedChangeListener {
  val view: CheckableView

  val drawable: Drawable

  init {
    this.view = view
    this.drawable = drawable
  }

  public final override fun bindStyles(first: ControlStyle, second: ControlStyle) {
    DrawableStyler.apply(view, drawable, first, second)
  }

  public final override fun setVisible(visible: Boolean) {
    // A true argument sets 0, false sets 8.
    view.visibility = if (visible) {
      0
    } else {
      8
    }
  }

  public final override fun updateState(state: ControlModel.State) {
    // State updates do not affect this binding.
  }

  public final override fun setChecked(checked: Boolean) {
    view.setCheckedInternal(checked)
  }

  public final override fun setEnabled(enabled: Boolean) {
    view.isEnabled = enabled
  }
}
