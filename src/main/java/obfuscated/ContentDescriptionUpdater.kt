/*
 * A one-argument callback that sets the holder's content description to the given text. It also
 * marks the view important for accessibility unless the item's video accessibility is hidden.
 */
package obfuscated

import android.view.View
import kotlin.jvm.internal.Lambda

private class ContentDescriptionUpdater(
    private val htinit: ResultCallbackHolder, private val item: ViewItem) : Lambda<Unit>(1), Function1<String, Unit>
{
    override fun invoke(s: String) {
        htinit.apply { this.contentDescription = s }
        htinit.run {
            // A hidden flag of null counts as not hidden, so the view is still marked important.
            if ((item.video as ItemData).accessibility.hidden != true) {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        }
    }
}
