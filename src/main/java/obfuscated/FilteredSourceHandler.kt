/*
 * ObservedFieldPredicate whose match test is handed entirely to the given TextDataPassFilter,
 * passing the source and model through unchanged.
 */
package obfuscated

import java.util.LinkedHashSet

class FilteredSourceHandler(
    val matcher: TextDataPassFilter,
    observedFields: LinkedHashSet<Any?>,
    highlightColors: SourceSpecDelegate<Any?>
) : ObservedFieldPredicate<Any?>(observedFields, highlightColors, null) {

    override fun matches(source: SourceSpec, model: Any?): Boolean = matcher.matches(source, model)
}
