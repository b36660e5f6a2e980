/*
 * Merges two semantics actions field by field. For each of the label and the action, it takes the
 * first's value when non-null and otherwise falls back to the second's, so a null first copies the
 * second's fields.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object MergeStatesFunction : Lambda<SemanticsAction<() -> Boolean>>(2),
    (SemanticsAction<() -> Boolean>?, SemanticsAction<() -> Boolean>) -> SemanticsAction<() -> Boolean> {
    override fun invoke(
        first: SemanticsAction<() -> Boolean>?,
        second: SemanticsAction<() -> Boolean>
    ): SemanticsAction<() -> Boolean> {
        val label = first?.label ?: second.label
        val action = first?.action ?: second.action
        return SemanticsAction(label, action)
    }
}
