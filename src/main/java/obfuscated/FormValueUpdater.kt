/*
 * Maps a FormState.Result to a new one whose fields are joined by CollectionsKtHelper.plus with a
 * GradientStop of the action's fieldKey and FormFieldValue.from(formValue).
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class FormValueUpdater(
    private val action: FormAction.Change,
    private val formValue: Any?
) : Lambda<FormState.Result>(1), Function1<FormState.Result, FormState.Result> {
    override fun invoke(p1: FormState.Result): FormState.Result {
        val it = p1
        val instance = FormFieldValue.from(formValue)
        val pair = GradientStop(action.fieldKey, instance)
        val updated = CollectionsKtHelper.plus(it.fields, pair)
        return FormState.Result(updated)
    }
}
