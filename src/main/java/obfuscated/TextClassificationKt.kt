/*
 * Builds a text selection context menu that can place TextClassification actions around the
 * caller's own items, and creates the selection behaviors that hold the classification. On API 28
 * and later with PlatformSelectionBehaviors, a pending request takes the last classification if it
 * still matches the text and selection. The matching result's first action goes before the
 * caller's items and its other actions after them, with platform items last.
 */
@file:AnnotationD

package obfuscated

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.CoroutineContext

val classifierCache = staticCompositionLocalOf<CoroutineContext>(SwitchSupplier(16))

val actionCache = StateFactory(3)

fun applyClassificationActions(
    builder: MenuBuilder,
    context: Context,
    enabled: Boolean,
    sequence: CharSequence?,
    selection: TextRange?,
    behaviors: SelectionBehaviors?,
    addItems: (MenuBuilder) -> Unit
) {
    if (Build.VERSION.SDK_INT >= 28 && sequence != null && selection != null && behaviors != null && behaviors is PlatformSelectionBehaviors) {
        val platformBehaviors = behaviors as PlatformSelectionBehaviors
        val request = platformBehaviors.classificationRequest
        // The request is cleared whether or not the cached result matches, so a classification is
        // used at most once per pending request.
        val hasPending = request.hasValue()
        val classification: TextClassification? = if (hasPending) {
            val value = platformBehaviors.lastClassification.value
            // For example, a cached result for range 2..5 of "hello world" is dropped if the
            // selection is now 2..6 or the text has changed.
            val cached = if (value != null && selection == value.selection && sequence == value.text) {
                value.classification
            } else {
                null
            }
            request.setValue(null)
            cached
        } else {
            null
        }

        if (classification == null) {
            addItems(builder)
        } else {
            val source = platformBehaviors.menuSource
            if (classification.actions.isNotEmpty()) {
                builder.items.add(ClassificationMenuItem(source, classification, 0))
            } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                (classification.intent != null || classification.onClickListener != null)
            ) {
                // A classification with no actions still gets one item, with index -1, if it has
                // an icon or label and also an intent or click listener.
                builder.items.add(ClassificationMenuItem(source, classification, -1))
            }

            addItems(builder)

            // The first action has already been added above.
            classification.actions.forEachIndexed { i, _ ->
                if (i > 0) {
                    // With three actions, index 0 sits before the caller's items, and indices 1
                    // and 2 come after them.
                    builder.items.add(ClassificationMenuItem(source, classification, i))
                }
            }
        }
        addPlatformMenuItems(builder, context, enabled, sequence, selection)
    } else {
        addItems(builder)
        // Below API 28, or with other behaviors, platform items are added only when both the text
        // and the selection are present.
        if (sequence != null && selection != null) {
            addPlatformMenuItems(builder, context, enabled, sequence, selection)
        }
    }
}

@Composable
fun rememberTextClassification(
    kind: SelectionKind,
    options: SelectionOptions
): SelectionBehaviors? {
    if (Build.VERSION.SDK_INT >= 28) {
        val context = LocalContext.current
        val classifierContext = classifierCache.current

        // kind is not a remember key, so a call with a different kind but the same context,
        // classifier context and options keeps the earlier object.
        return remember(classifierContext, context, options) {
            actionCache.create(
                classifierContext,
                context,
                kind,
                options,
            ) as SelectionBehaviors
        }
    } else {
        return null
    }
}
