/*
 * Wraps a view as a one-argument function that sets its content description.
 */
package obfuscated

import android.view.View

private class ContentDescriptionSetter3(private val view: View) : Function1<String, Unit> {
    override fun invoke(contentDescription: String) {
        view.contentDescription = contentDescription
    }
}
