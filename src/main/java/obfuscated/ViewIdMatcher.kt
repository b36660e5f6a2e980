/*
 * Predicate that is true only for views whose id equals the given id.
 */
package obfuscated

import android.view.View

internal class ViewIdMatcher(private val id: Int) : LambdaBase<Boolean>(1), (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view.id == id
    }
}
