/*
 * Callback that takes four ints as left, top, right and bottom. It reports the view as entered for
 * autofill, using this semantics id and that rectangle.
 */
package obfuscated

import android.graphics.Rect

private class SemanticsRectListener(
    private val owner: AutofillHelper2,
    private val semanticsId: Int
) : Lambda<Unit>(4),
    ComposableFunction4<Int, Int, Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {
        owner.autofillManager.let {
            val mSemanticsId = semanticsId
            val rect = Rect(p1, p2, p3, p4)
            it.autofillManager.notifyViewEntered(owner.androidView, mSemanticsId, rect)
        }
    }
}
