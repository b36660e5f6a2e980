/*
 * Clears the view's click listener when invoked, ending its click handling.
 */
package obfuscated

import android.view.View

internal class DebouncedClicksDisposable(private val view: View) : () -> Unit {
    override fun invoke() {
        view.setOnClickListener(null)
    }
}
