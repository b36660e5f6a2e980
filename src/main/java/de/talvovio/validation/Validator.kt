/*
 * Validates a set of Field objects against their rules and publishes the current errors through a
 * LiveData list. Fields are registered via setValidatedFields, which also observes them with the
 * ViewModel as owner. Each change then either revalidates that field or drops the errors the
 * change resolves. validateAll checks every field in registration order, and showError injects
 * rule-less errors that survive revalidation until their field changes.
 */
package de.talvovio.validation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class Validator(
        private val resources: Resources,
        private val viewModel: ViewModel,
        private val autoValidate: Boolean = false,
        private val autoFocusOnFirstError: Boolean = true
) {

    private val fields: MutableList<Field<*>> = mutableListOf()
    /**
     * Rule errors and the rule-less errors from showError share this list. validateField looks up
     * the rule-less entries to keep them.
     */
    val errors: MutableLiveData<List<ValidationError<*>>> = MutableLiveData(listOf())

    private fun <T> validateField(field: Field<T>, focusIfInvalid: Boolean): ValidationError<T>? {
        val value = field.value
        // Rules run in list order, and the return inside the inline forEach leaves the method at
        // the first failing rule. A field therefore reports one rule error, and later rules are
        // not checked.
        field.rules
                .forEach { rule ->
                    if (!rule.check(field, value)) {
                        return ValidationError(rule.message(value, resources), rule, field, focusIfInvalid).also { field.setError(it) }
                    }
                }
        // No rule triggered, keep an externally set error (one without a rule) for this field
        val maybeExistingServerError = errors.value.orEmpty().firstOrNull {
            it.field == field && it.rule == null
        }
        return  if (maybeExistingServerError != null) {
            (maybeExistingServerError.copy(showError = focusIfInvalid) as ValidationError<T>).also {
                field.setError(it)
            }
        } else {
            null
        }



    }

    private fun <T> isErrorAffectedBy(error: ValidationError<T>, modified: Field<*>): Boolean {
        val errorRule = error.rule
        // A rule-less error clears only when its own field changes. A rule error clears when the
        // changed field is one its rule depends on and the rule now passes for the error's field.
        // So a change in one field can clear an error shown on another.
        return (errorRule == null && modified == error.field) || (errorRule != null && errorRule.dependsOn(modified) && errorRule.check(error.field, error.field.value))
    }

    private fun observeFields(targets: Array<out Field<*>>) {
        targets.forEach { field ->
            field.observe(viewModel) {
                if (autoValidate) {
                    // Auto-validation passes false, so edits never move focus.
                    validateField(field, false)
                } else {
                    removeErrorsFor(field)
                }
            }
        }
    }

    private fun <T> removeErrorsFor(field: Field<T>) {
        val currentErrors = errors.value.orEmpty()
        errors.value = currentErrors.mapNotNull { error ->
            if (isErrorAffectedBy(error, field)) {
                // Delete the error from this Field
                error.field.clearError()
                null
            } else {
                error
            }
        }
    }

    fun validateAll(): Boolean {
        val newErrors = mutableListOf<ValidationError<*>>()
        fields.forEach { field ->
            // Only the first invalid field may request focus
            validateField(field, autoFocusOnFirstError && newErrors.isEmpty())?.let { newErrors.add(it) }
        }
        // Replaces the list outright. Rule-less errors persist only for registered fields, since
        // validateField re-adds them; those for other fields are dropped.
        errors.value = newErrors
        return newErrors.isEmpty()
    }


    fun setValidatedFields(vararg validatedFields: Field<*>) {
        // Old observers are removed before the list changes, so later edits of replaced fields no
        // longer trigger validation.
        fields.forEach { it.unobserve() }
        (fields + validatedFields).forEach { it.clearError() }
        // Only errors belonging to the new fields stay in the list.
        errors.value.orEmpty().filter { it.field in validatedFields }.let {
            this.errors.value = it
        }
        fields.clear()
        fields.addAll(validatedFields)
        observeFields(validatedFields)
    }

    /** The fields this validator checks, replacing earlier ones (setValidatedFields). */
    fun register(vararg validatedFields: Field<*>) = setValidatedFields(*validatedFields)

    /** Adds fields to those this validator checks. */
    fun addFields(vararg validatedFields: Field<*>) = setValidatedFields(*(fields + validatedFields).toTypedArray())

    /**
     * Same as addFields with one field, so it also re-registers and re-observes every existing
     * field and clears their shown errors.
     */
    fun addField(validatedField: Field<*>) = addFields(validatedField)

    /** Checks every field (validateAll): true when none has an error. */
    fun validate(): Boolean = validateAll()

    /**
     * Runs validateAll, so it updates errors, marks invalid fields and may request focus.
     */
    fun isValid(): Boolean = validateAll()

    /**
     * Records a rule-less error that replaces any earlier error for this field. It outlives
     * validateAll and clears only when this field itself changes.
     */
    fun <T> showError(message: CharSequence, validatedField: Field<T>, shouldFocusField: Boolean = autoFocusOnFirstError ) {
        val validationError = ValidationError(message, null, validatedField, shouldFocusField)
        validatedField.setError(validationError)
        val oldErrors = errors.value.orEmpty().filter{ it.field != validatedField }
        this.errors.value = oldErrors + validationError

    }
}
