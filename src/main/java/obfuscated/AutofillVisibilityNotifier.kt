/*
 * Forwards the visibility changes of a virtual child view to the platform AutofillManager.
 */
package obfuscated

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager

@TypeMarker
@ClassMarker
public class AutofillVisibilityNotifier(
  public val autofillManager: AutofillManager,
) : VisibilityNotifier {
  public override fun notifyVisibilityChanged(
    view: View,
    virtualId: Int,
    isVisible: Boolean,
  ) {
        // notifyViewVisibilityChanged with a virtual id exists only from API level 27, so older
        // devices drop the change without notice.
        if (Build.VERSION.SDK_INT >= 27) {
          autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
  }
}
