/*
 * Connects a Compose semantics tree to an autofill manager wrapper for the view held in
 * androidView. The constructor reads an AutofillId from that view and fails if none is present.
 * onSemanticsChanged compares a node's editable text before and after a change, and reports fields
 * that appear, disappear or get new entry text. It also keeps valueCache in step with which
 * semantics ids currently carry autofill. onFocusChanged reports leaving an autofill-capable node,
 * and registers a FocusEnterBlock with focusManager for the node being entered.
 */
package obfuscated

import android.graphics.Rect
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.focus.FocusTargetNode

@PlatformMarker
@CommonMarker
@NodeMarker
class AutofillHelper(
    autofillManager: AutofillManagerWrapper,
    semanticsOwner: SemanticsTree,
    androidView: androidx.compose.ui.platform.b,
    focusManager: FocusEventRegistry,
    autofillTag: String
) : AutofillBase(), SemanticsChangeListener, FocusChangeListener {
    @JvmField
    val androidView: androidx.compose.ui.platform.b = androidView

    @JvmField
    val autofillTag: String = autofillTag

    /**
     * Semantics ids whose current config passes AutofillSemantics.hasAutofill. onSemanticsChanged
     * adds or removes an id only when that state flips.
     */
    @JvmField
    val valueCache: IdSet

    @JvmField
    val autofillManager: AutofillManagerWrapper = autofillManager

    @JvmField
    val semanticsOwner: SemanticsTree = semanticsOwner

    @JvmField
    val focusManager: FocusEventRegistry = focusManager

    @JvmField
    var isAutofillRequested: Boolean = false

    @JvmField
    val tempRect: Rect = Rect()

    /**
     * Taken from androidView in init. It is never null once construction succeeds.
     */
    @JvmField
    val autofillId: AutofillId

    init {
        // Runs before the id lookup below, so the view is prepared before AutofillIds.of reads
        // from it.
        ViewCompatHelper.prepare(androidView)
        val holder = AutofillIds.of(androidView)
        val id: AutofillId? = if (holder != null) holder.value as AutofillId? else null
        // Either a missing holder or a null value inside it ends construction with the error from
        // Errors.illegalState.
        if (id == null) {
            throw Errors.illegalState("Required value was null.")
        }
        this.autofillId = id
        // Starts empty. Ids enter only through onSemanticsChanged.
        this.valueCache = IdSet(null)
    }

    /**
     * Either text stays null when its config is null or lacks editableText, so null means the node
     * has no editable text on that side.
     */
    override fun onSemanticsChanged(node: TreeNode, previousConfig: SemanticsConfig?) {
        val currentConfig = node.collapsedSemantics()
        val semanticsId = node.semanticsId
        var newText: String? = null
        var oldText: String? = null
        if (previousConfig != null) {
            val value = SemanticsLookup.getOrNull(previousConfig, SemanticsKeys.editableText) as TextValue?
            if (value != null) {
                oldText = value.text
            }
        }
        if (currentConfig != null) {
            val value2 = SemanticsLookup.getOrNull(currentConfig, SemanticsKeys.editableText) as TextValue?
            if (value2 != null) {
                newText = value2.text
            }
        }
        if (oldText !== newText) {
            val manager = this.autofillManager
            val view = this.androidView
            // No old text but some new text means the field appeared, so visibility is reported as
            // true. Text that goes away is reported as false.
            if (oldText == null) {
                manager.notifyVisibilityChanged(view, semanticsId, true)
            } else if (newText == null) {
                manager.notifyVisibilityChanged(view, semanticsId, false)
            } else {
                val kind = SemanticsLookup.getOrNull(currentConfig, SemanticsKeys.contentType) as ContentKind?
                if (Checks.areEqual(kind, ContentKind.Companion.textEntry)) {
                    val value = AutofillValue.forText(newText.toString())
                    manager.manager.notifyValueChanged(view, semanticsId, value)
                }
            }
        }
        // Example: previous config without autofill and current config with it gives false then
        // true, so the id is added. Two equal states leave valueCache untouched.
        val wasAutofillable = previousConfig != null && AutofillSemantics.hasAutofill(previousConfig)
        val isAutofillable = currentConfig != null && AutofillSemantics.hasAutofill(currentConfig)
        if (wasAutofillable != isAutofillable) {
            val ids = this.valueCache
            if (isAutofillable) {
                ids.add(semanticsId)
            } else {
                ids.remove(semanticsId)
            }
        }
    }

    /**
     * Both the node losing focus and the node gaining it are handled only when their collapsed
     * semantics contain autofillKey. Nodes without a node or config are ignored.
     */
    override fun onFocusChanged(previous: androidx.compose.ui.focus.F?, current: FocusTargetNode?) {
        if (previous != null) {
            val node = NodeLookup.nodeOf(previous)
            if (node != null) {
                val config = node.collapsedSemantics()
                if (config != null) {
                    val action = SemanticsActionKeys.autofillKey
                    if (config.props.contains(action)) {
                        val semanticsId = node.semanticsId
                        // The exit is reported straight away for the node losing focus.
                        this.autofillManager.manager.notifyViewExited(this.androidView, semanticsId)
                    }
                }
            }
        }
        if (current != null) {
            val node2 = NodeLookup.nodeOf(current)
            if (node2 != null) {
                val config2 = node2.collapsedSemantics()
                if (config2 != null) {
                    val action2 = SemanticsActionKeys.autofillKey
                    if (config2.props.contains(action2)) {
                        val semanticsId = node2.semanticsId
                        // The node gaining focus is not reported here. A FocusEnterBlock for this
                        // id is handed to focusManager's listeners instead.
                        this.focusManager.listeners.put(semanticsId, FocusEnterBlock(this, semanticsId))
                    }
                }
            }
        }
    }
}
