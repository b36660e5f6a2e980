/*
 * Appends ObjectReplacement to an annotated string, tagged with alternate text under
 * AnnotationKey.
 */
package obfuscated

import androidx.compose.ui.text.AnnotatedString

internal fun addAlternateText(builder: AnnotatedString.Builder, alternateText: String) {
	require(ObjectReplacement.isNotEmpty()) { "alternateText can't be an empty string." }
	builder.pushStringAnnotation(AnnotationKey, alternateText)
	builder.append(ObjectReplacement)
	// Closes the annotation so later appended text stays untagged.
	builder.pop()
}
