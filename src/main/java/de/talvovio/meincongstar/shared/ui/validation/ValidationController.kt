/*
 * Validates the annotated fields of a fragment or activity with Saripaar and shows each failure on
 * the view the field resolves to. The constructor scans the target's declared fields and binds a
 * watcher to each rule-annotated one. It also collects the views marked with `EnableIfAllValid`. A
 * watcher reports a change through `viewStateChanged`, which runs the validator with
 * `modifiedField` set, and the validator's result comes back through `MyValidationListener`. On
 * failure the listener either replaces all shown errors or only clears errors among sources that
 * share a validation group with the changed field. Displayed errors live in `validationErrors`,
 * and per-view handlers are created lazily and cached in `viewHandlers`.
 */
package de.talvovio.meincongstar.shared.ui.validation

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mobsandgeeks.saripaar.Rule
import com.mobsandgeeks.saripaar.ValidationContext
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.ViewResolver
import com.mobsandgeeks.saripaar.annotation.CheckedWithErrorView
import com.mobsandgeeks.saripaar.annotation.ValidateUsing
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.ObjectUtility
import de.talvovio.meincongstar.shared.util.ViewUtility
import java.lang.reflect.Field
import kotlin.reflect.full.isSubclassOf
import timber.log.Timber

/**
 * Validates the annotated fields of a fragment or activity with Saripaar rules and displays
 * the resulting errors on the resolved views.
 */
@UiThread
class ValidationController(
    fragmentOrActivity: Any,
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
) {

    /**
     * Uses the activity as the annotated target, the lifecycle owner and the context at once.
     */
    constructor(activity: FragmentActivity): this(activity, activity, activity)

    /**
     * All error handlers need to be registered here, keyed by the view class they handle.
     */
    internal val errorHandlerTypes: Map<Class<*>, Class<out ValidationErrorHandler<*>>> = mapOf(
        EditText::class.java to EditTextErrorHandler::class.java,
        AppCompatCheckBox::class.java to CheckBoxErrorHandler::class.java,
        SwitchCompat::class.java to SwitchCompatErrorHandler::class.java,
        TextView::class.java to TextViewErrorHandler::class.java,
        RadioGroup::class.java to RadioGroupErrorHandler::class.java,
    )

    /**
     * When false, a change to one field can only hide errors of sources that share a group with
     * it; new errors appear only on an explicit `validate()` call.
     */
    internal var validateOnEachModification = false

    /**
     * Keyed by the field's value (a view or a `MutableLiveData`), not by the reflective `Field`;
     * `watchedSources` and group lookups rely on that.
     */
    internal val activeWatchers: MutableMap<Any, Watcher> = HashMap()

    /**
     * Filled by `getErrorHandler` on first use, so each resolved view gets exactly one handler
     * instance.
     */
    private val viewHandlers: MutableMap<View, ValidationErrorHandler<*>> = HashMap()

    /**
     * Errors currently shown, keyed by source; `addAllValidationErrors` replaces it wholesale,
     * while `removeValidationErrorsFromModifiedField` only removes entries.
     */
    internal val validationErrors: MutableMap<Any, OccurredError> = HashMap()

    /**
     * Per-source callbacks; `addAllValidationErrors` reports failures and `stopDisplayingErrors`
     * reports success.
     */
    private val validationListeners: MutableMap<Any, ValidationListener> = HashMap()

    /**
     * Bound [View]s to enable/disable on success/failed validation.
     */
    internal val autoEnabledViews = mutableListOf<View>()

    private var autoFocusOnFirstError = true

    /**
     * If a failed rule has no message, it is displayed as a whitespace instead of an empty
     * message.
     */
    private var showEmptyMessages = true

    /**
     * All active rules are detected internally in the validator, so there is no need to maintain
     * required rules here.
     */
    private val validator: Validator

    /**
     * Non-null only while `viewStateChanged` runs `validate()`, and it selects the branch taken in
     * `onValidationFailed`.
     */
    internal var modifiedField: Any? = null

    init {
        registerAnnotations()
        validator = Validator(fragmentOrActivity, context)
        // Two adapters for `BindableField` let rules that expect either a string or a boolean read
        // bound fields.
        validator.registerAdapter(BindableField::class.java, BindableFieldToStringAdapter())
        validator.registerAdapter(BindableField::class.java, BindableFieldToBooleanAdapter())
        validator.setValidationListener(MyValidationListener())

        // `declaredFields` returns only fields of the concrete class, so annotated fields
        // inherited from a superclass are not bound.
        fragmentOrActivity.javaClass.declaredFields.forEach { field ->
            try {
                // Needed so that `field.get` can read private fields.
                field.isAccessible = true

                // A field carrying both kinds of annotation is only bound for validation; it is
                // never auto-enabled.
                when {
                    hasValidateUsingAnnotation(field) -> {
                        bindField(fragmentOrActivity, field)
                    }

                    hasEnableIfAllValidAnnotation(field) -> {
                        // A null or non-`View` value throws here and is caught below.
                        autoEnabledViews += field.get(fragmentOrActivity) as View
                    }
                }
            } catch (e: Exception) {
                // Failures, including the `error(...)` from `createWatcher` for unsupported types,
                // skip only this field; the other fields are still processed.
                Timber.d(e, "Cannot add field for validation : %s#%s", fragmentOrActivity.javaClass, field.name)
            }
        }

        // Watchers are unbound when the owner is destroyed, so no change events arrive afterwards.
        lifecycleOwner.lifecycle.addObserver(OnDestroy { unbindWatchers() })
    }

    private val validationContext: ValidationContext
        get() = validator.validationContext

    private inner class MyValidationListener : Validator.ValidationListener {
        /**
         * Hides every shown error, notifies the listeners of those sources, then clears the map;
         * the order matters because `stopDisplayingErrors` reads `validationErrors`.
         */
        override fun onValidationSucceeded() {
            stopDisplayingErrors(validationErrors.keys)

            validationErrors.clear()

            autoEnabledViews.forEach {
                it.isEnabled = true
            }
        }

        override fun onValidationFailed(errors: List<ValidationError>) {
            // Typing into one field therefore never raises fresh errors on other fields unless
            // `validateOnEachModification` is set.
            if (modifiedField != null && !validateOnEachModification) {
                removeValidationErrorsFromModifiedField(errors)
            } else {
                addAllValidationErrors(errors.toList())
            }

            // Views are disabled even when the modified-field branch hid every error.
            autoEnabledViews.forEach {
                it.isEnabled = false
            }
        }
    }

    /**
     * Registers a listener that is notified when the validation of [view] fails or succeeds.
     */
    fun setValidationListener(view: Any, listener: ValidationListener) {
        validationListeners[view] = listener
    }

    fun setViewResolver(target: Any, resolver: ViewResolver) {
        validator.setViewResolver(target, resolver)
    }

    /**
     * Matches through meta-annotation: a field annotation counts as a rule when its own class is
     * annotated with `ValidateUsing`.
     */
    private fun hasValidateUsingAnnotation(field: Field): Boolean = field.annotations.any {
        it.annotationClass.java.isAnnotationPresent(ValidateUsing::class.java)
    }

    private fun hasEnableIfAllValidAnnotation(field: Field): Boolean = field.annotations.any {
        it is EnableIfAllValid
    }

    private fun bindField(fragmentOrActivity: Any, field: Field) {
        // Fields whose value is null at construction are silently not watched.
        field.get(fragmentOrActivity)?.let { actualField ->
            val watcher = createWatcher(field, actualField)
            watcher.bind()

            activeWatchers[actualField] = watcher

            addFieldToValidationGroups(field, actualField)
        }
    }

    private fun createWatcher(field: Field, actualField: Any): Watcher {
        // Chooses by the field's declared type, not the runtime type, and the first matching
        // branch wins.
        val kc = field.type.kotlin

        return when {
            kc.isSubclassOf(EditText::class) -> EditTextWatcher(this, actualField as EditText)
            kc.isSubclassOf(AppCompatCheckBox::class) -> CheckBoxWatcher(this, actualField as AppCompatCheckBox)
            kc.isSubclassOf(SwitchCompat::class) -> SwitchCompatWatcher(this, actualField as SwitchCompat)
            kc.isSubclassOf(MutableLiveData::class) -> MutableLiveDataWatcher(this, actualField as MutableLiveData<*>)
            else -> error("Unkown observable type for field ${field.name}")
        }
    }

    fun setAutoFocusOnFirstError(b: Boolean) {
        autoFocusOnFirstError = b
    }

    fun setValidateOnEachModification(b: Boolean) {
        validateOnEachModification = b
    }

    fun setShowEmptyMessages(b: Boolean) {
        showEmptyMessages = b
    }

    fun setCheckInvisibleFields(b: Boolean) {
        validator.validateInvisibleViews(b)
    }

    /**
     * Registers the app's own rule annotations with Saripaar.
     */
    private fun registerAnnotations() {
        Validator.registerAnnotation(SufficientPasswordStrength::class.java)
        Validator.registerAnnotation(GermanIban::class.java)
        Validator.registerAnnotation(NotAForeignIban::class.java)
        Validator.registerAnnotation(MinAge::class.java)
        // Lets `CheckedWithErrorView` validate a `SwitchCompat` by reading it as a boolean.
        Validator.registerAnnotation(CheckedWithErrorView::class.java, SwitchCompat::class.java, SwitchCompatBooleanAdapter())
    }

    /**
     * Adds [o] to the validation group named by the `tag` of each annotation that declares one.
     */
    private fun addFieldToValidationGroups(field: Field, o: Any) = field.declaredAnnotations.forEach {
        try {
            // Looked up reflectively; annotations without a `tag` member throw and are skipped.
            // For example, an annotation with `tag = "login"` puts `o` into the group "login".
            val tagAccessor = it.annotationClass.java.getMethod("tag")
            val tag = tagAccessor.invoke(it) as String

            validationContext.addSourceToValidationGroup(o, tag)
        } catch (ignore: Exception) {
        }
    }

    private fun unbindWatchers() {
        // Validation results are ignored from now on
        validator.setValidationListener(NoOpValidationListener())

        activeWatchers.values.forEach {
            it.unbind()
        }

        activeWatchers.clear()
    }

    fun hasValidationErrors() = validationErrors.isNotEmpty()

    fun validate() = validator.validate()

    fun getValidationError(view: Any): OccurredError? {
        return validationErrors[view]
    }

    fun setValidationError(target: Any, error: OccurredError) {
        // If `target` resolves to no view, the error is neither shown nor stored.
        getErrorHandler(target)?.let { handler ->
            validationErrors[target]?.let {
                handler.stopDisplayingError(it)
            }

            // Resolve the message from its resource id if none was set
            if (error.message.isNullOrEmpty() && error.messageResId != 0) {
                // The resource is used only when the message is null or empty and the id is
                // non-zero.
                error.message = handler.view.context.getString(error.messageResId)
            }

            handler.displayError(error)
            validationErrors[target] = error

            // Unlike `addAllValidationErrors`, every call focuses its own error view.
            if (autoFocusOnFirstError) {
                val viewToFocus = handler.getErrorMessageView(error)

                focusOnView(viewToFocus)
            }
        }
    }

    fun removeAllValidationErrors() {
        // Listeners are not notified here, and entries without a handler are dropped by `clear()`
        // just the same.
        validationErrors.keys.forEach { source ->
            getErrorHandler(source)?.stopDisplayingError(validationErrors.getValue(source))
        }

        validationErrors.clear()
    }

    /**
     * Replaces all displayed errors with [errors] and focuses the first one if enabled.
     */
    internal fun addAllValidationErrors(errors: List<ValidationError>) {
        // A copy, so removing the still-valid sources later does not touch the live map.
        val oldSources = validationErrors.keys.toHashSet()
        val newErrors = HashMap<Any, OccurredError>()

        var viewToFocus: View? = null

        errors.forEach { error ->
            val source = error.source
            val occurredError = toOccurredError(error)

            // With two errors for the same source, both are displayed but only the later one is
            // kept.
            newErrors[source] = occurredError

            getErrorHandler(source)?.let { errorHandler ->
                errorHandler.displayError(occurredError)

                // Compared by equality with the first element; if that source has no handler,
                // nothing is focused.
                if (error == errors[0] && autoFocusOnFirstError) {
                    // Only the first error is focused.
                    viewToFocus = errorHandler.getViewToFocus(occurredError)
                }
            }

            validationListeners[source]?.validationFailed(error.failedRules)
        }

        // Example: old sources {A, B} and new ones {B, C} leave {A}, so only A is hidden; this
        // must run before the `clear()` below, since `stopDisplayingErrors` looks up the old
        // errors.
        oldSources.removeAll(newErrors.keys)
        stopDisplayingErrors(oldSources)

        validationErrors.clear()
        validationErrors.putAll(newErrors)

        viewToFocus?.let { focusOnView(it) }
    }

    /**
     * The modified field should only result in changes of its watched sources if the sources have
     * a subset of their validation groups in common with the modified field. Changes maybe from
     * error to no error and vice versa. Thus, less error messages are displayed.
     */
    internal fun removeValidationErrorsFromModifiedField(errors: List<ValidationError>) {
        // Collects sources whose shown error must go; nothing is ever added to `validationErrors`
        // in this path.
        val noMoreErrorSources = HashSet<Any>()
        val newErrors = HashMap<Any, OccurredError>()

        errors.forEach { error ->
            val source = error.source

            newErrors[source] = toOccurredError(error)
        }

        modifiedField?.let { modifiedField ->
            getAffectedSources(modifiedField).forEach { affectedSource ->
                val newError = newErrors[affectedSource]
                // Example: changing the email field in group "login" with the password field, with
                // a new error only on the password, puts email in this set.
                if (newError == null) {
                    // Source has no more error now
                    noMoreErrorSources += affectedSource
                } else {
                    // Source has error now
                    val displayedError = validationErrors[affectedSource]
                    // A changed message hides the old error instead of replacing it; an equal
                    // message stays, and a source with a new error but nothing shown stays hidden.
                    if (displayedError != null && !ObjectUtility.areEqual(newError.message, displayedError.message)) {
                        noMoreErrorSources += affectedSource
                    }
                }
            }
        }

        stopDisplayingErrors(noMoreErrorSources)
        noMoreErrorSources.forEach { source ->
            validationErrors.remove(source)
        }
    }

    private fun toOccurredError(error: ValidationError): OccurredError {
        // Only the first failed rule is shown; an empty `failedRules` would throw from `first()`.
        val rule = (error.failedRules.first() as Rule)
        val message = orDefaultMessage(rule.getMessage(context))

        return OccurredError(rule, message)
    }

    private fun orDefaultMessage(message: String?): String {
        return if (message.isNullOrEmpty()) {
            // A null message becomes " " when `showEmptyMessages` is true, otherwise "".
            if (showEmptyMessages) " " else ""
        } else message
    }

    /**
     * Listeners hear success even for sources that had no error shown.
     */
    internal fun stopDisplayingErrors(sources: Collection<Any>) {
        sources.forEach { source ->
            validationErrors[source]?.let {
                getErrorHandler(source)?.stopDisplayingError(it)
            }

            validationListeners[source]?.validationSucceeded()
        }
    }

    /**
     * Called by a view state observable.
     */
    fun viewStateChanged(view: Any) {
        // Reset in `finally`, so an exception from `validate()` cannot leave later validations in
        // modified-field mode.
        modifiedField = view

        try {
            validate()
        } finally {
            modifiedField = null
        }
    }

    private fun resolveView(target: Any): View? {
        return validator.resolveView(target)
    }

    /**
     * [target] is in many cases a [View] but can be a bound field as well.
     */
    private fun getErrorHandler(target: Any): ValidationErrorHandler<*>? {
        resolveView(target)?.let { view ->
            var handler = viewHandlers[view]

            if (handler == null) {
                try {
                    // Both `!!` fail for a view with no registered class in its hierarchy, which
                    // surfaces as the `RuntimeException` below.
                    val viewStaticType = findRegisteredViewClass(view)!!
                    val handlerClass = errorHandlerTypes[viewStaticType]!!

                    // Each handler class needs a public constructor taking exactly
                    // (`ValidationController`, registered view class).
                    val constructor = handlerClass.getConstructor(ValidationController::class.java, viewStaticType)

                    handler = constructor.newInstance(this, view)
                    viewHandlers[view] = handler!!
                } catch (e: Exception) {
                    // Handlers must be registered in map declaring the static type of the Android
                    // views in interest.
                    throw RuntimeException(e)
                }
            }

            return handler
        }

        return null
    }

    /**
     * Returns the nearest registered class. For example, a subclass of `AppCompatEditText` reaches
     * `EditText` before `TextView`, so it gets the EditText handler.
     */
    private fun findRegisteredViewClass(view: View): Class<*>? {
        var viewClass: Class<*>? = view.javaClass

        while (viewClass != null) {
            val exists = errorHandlerTypes[viewClass] != null

            if (exists) {
                return viewClass
            }

            viewClass = viewClass.superclass
        }

        return null
    }

    private fun getAffectedSources(source: Any): Set<Any> {
        val sourceGroups = validationContext.getValidationGroupsContaining(source)
        val currentViews = setOf(source)
        // Scans all watched sources, including `source` itself; the result always contains
        // `source`, even when it belongs to no group.
        val viewsToUpdate = watchedSources.filter { otherView ->
            val otherViewGroups = validationContext.getValidationGroupsContaining(otherView)
            val commonGroups = sourceGroups.intersect(otherViewGroups)

            commonGroups.isNotEmpty()
        }
        return currentViews + viewsToUpdate
    }

    fun focusOnView(view: View) {
        // Clearing the activity's current focus first moves focus off whatever view held it.
        val activity = ViewUtility.findBaseActivity(view)
        val parent = view.parent

        // Detached views (no parent) are not focused.
        if (parent != null) {
            activity?.currentFocus?.clearFocus()
            view.requestFocus()

            // Tells the parent chain that this child now holds focus, so scrolling containers can
            // bring it into view.
            parent.requestChildFocus(view, view)
        }
    }

    fun <T : Any> getAncestorOfType(type: Class<T>, view: View): T? {
        var viewIterator: ViewParent? = view.parent

        // Walks up from the direct parent; the view itself is never matched, and null is returned
        // if no ancestor has the type.
        while (viewIterator != null && !viewIterator.javaClass.kotlin.isSubclassOf(type.kotlin)) {
            viewIterator = viewIterator.parent
        }

        return viewIterator as? T
    }

    /**
     * The bound field values, that is the views or LiveData instances, that currently have
     * watchers.
     */
    private val watchedSources get() = activeWatchers.keys

    /**
     * Installed on destroy so that results are discarded.
     */
    private class NoOpValidationListener: Validator.ValidationListener {
        override fun onValidationSucceeded() {
        }

        override fun onValidationFailed(errors: List<ValidationError>) {
        }
    }
}
