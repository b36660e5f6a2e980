/*
 * Callback that takes a bounding box as left, top, right, bottom. It writes the box into the
 * owner's tempRect and asks the owner's autofill manager to request autofill for the owner's
 * Android view, passing the semantics node's id and that rect.
 */
package obfuscated

import android.graphics.Rect

internal class SemanticsAutofillLambda(
    internal val owner: AutofillHelper2,
    semanticsInfo: LayoutNode
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {
    /**
     * The LayoutNode is kept only through its SemanticsInfo view, whose getId supplies the virtual
     * id.
     */
    internal val semanticsInfo: SemanticsInfo = semanticsInfo

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // tempRect is the owner's field and is overwritten on each call, so it holds only the
        // latest bounds.
        owner.tempRect.set(left, top, right, bottom)
        val helper = owner
        val manager = helper.autofillManager
        val semanticsId = semanticsInfo.getId()
        val bounds: Rect = owner.tempRect
        manager.autofillManager.requestAutofill(helper.androidView, semanticsId, bounds)
    }
}
