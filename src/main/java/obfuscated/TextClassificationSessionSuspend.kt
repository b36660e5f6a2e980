/*
 * Creates a text classification session for outer's context, stores it in outer.textClassifier and
 * returns it. The widget type comes from outer.type: EditText maps to the edit-text type and
 * Selectable to the text-view type.
 */
package obfuscated

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier

private fun TextClassificationSessionSuspend(outer: TextSelectionBehaviors): TextClassifier {
    val context = outer.context

    val textClassificationManager = context.getSystemService(TextClassificationManager::class.java)

    val widgetType =
        when (outer.type) {
            SelectionWidgetType.EditText -> TextClassifier.WIDGET_TYPE_EDITTEXT
            SelectionWidgetType.Selectable -> TextClassifier.WIDGET_TYPE_TEXTVIEW
        }

    // The session is stored on outer before it is returned, so later reads of outer.textClassifier
    // see this same instance.
    return textClassificationManager
        .createTextClassificationSession(
            TextClassificationContext.Builder(context.packageName, widgetType).build())
        .also { outer.textClassifier = it }
}
