/*
 * OrientationEventListener subclass that holds a monitor reference and does nothing when the
 * orientation changes.
 */
package obfuscated

import android.content.Context
import android.view.OrientationEventListener

public class OrientationListener(
  context: Context,
  public val monitor: OrientationMonitor,
) : OrientationEventListener(context) {
  public override fun onOrientationChanged(orientation: Int) {
    // Orientation changes are ignored.
  }
}
