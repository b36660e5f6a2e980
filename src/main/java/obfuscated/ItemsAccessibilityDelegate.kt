/*
 * Adds one custom accessibility action per item to the host view's node info, each with a readable
 * label and a TaggedDispatcher built from onClick and that item.
 */
package obfuscated

import android.view.View

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class ItemsAccessibilityDelegate<X : AccessibleItem>(
    private val items: ArrayList<X>?,
    private val hostView: PagerView,
    val onClick: (X) -> Unit
) : AccessibilityDelegateBase() {

    /**
     * Starts from the node info produced by originalDelegate; a null items list leaves it
     * unchanged.
     */
    override fun initializeNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.a)
        // The label is the string resource named by the fallback, using fallbackText as its
        // default; without a resource name it is fallbackText, and without any fallback it is
        // "Unknown".
        items?.forEach { item ->
            item.descriptionData.let { data ->
                ViewCompatHelper.addAccessibilityAction(
                    host,
                    data.fallback?.resourceName?.let { StringUtils.getStringResource(hostView.context, it, data.fallback?.fallbackText ?: "Unknown") }
                        ?: data.fallback?.fallbackText ?: "Unknown",
                    TaggedDispatcher(14, onClick, item)
                )
            }
        }
    }
}
