/*
 * Switch subclass whose toggle does not call the superclass. It only reports the inverse of
 * checked to the owner's checkedChangeListener and does nothing when that listener is null.
 */
package obfuscated

import android.content.Context

import java.util.ArrayList

class ToggleActionAdapter(
  /** The owner. */
  private val owner: SwitchViewFactory,
  context: Context,
  versions: ArrayList<Version>,
  versionSet: ArrayList<VersionSet>,
  state: SwitchStyles.Style,
  nextOverlayStyle: SwitchStyles.Style
) : StyledSwitch(context, versions, versionSet, state, nextOverlayStyle) {

  public override fun toggle() {
    owner.checkedChangeListener?.onCheckedChanged(!checked)
  }
}
