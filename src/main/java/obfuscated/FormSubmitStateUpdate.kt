/*
 * A state transform run when a form is submitted. It copies the incoming state, builds a standard
 * or scored FormData, and collects the attributes and channel registrations of valid fields. It
 * then reports a FormResult, writes the attributes through the contact and channel editors, and
 * passes subscription mutations to the subscription handler. The copied state is what it returns.
 */
package obfuscated

import com.urbanairship.UALog
import java.util.Date
import kotlin.jvm.internal.Lambda

internal class FormSubmitStateUpdate(
    private val outer: FormViewBase<Any, FormViewInfo>,
    private val form: FormModel.State,
    private val event: LayoutEvent.SubmitForm
) : Lambda<FormModel.State>(1), Function1<FormModel.State, FormModel.State> {
    override fun invoke(state: FormModel.State): FormModel.State {
        // Every later step reads this copy rather than the incoming state, and this copy is also
        // what the caller gets back.
        val updated = FormModel.State.copyWith(state, null, null, null, false, 895)
        val submissionResult = when (val type = updated.formType) {
            is FormType.Standard -> FormData.Standard(
                updated.identifier, updated.responseType, updated.fields.values.toSet()
            )
            is FormType.Scored -> FormData.Scored(
                updated.identifier, type.scoreId, updated.responseType, updated.fields.values.toSet()
            )
        }
        val formInfo = updated.toFormInfo()
        // A LinkedHashMap keeps the fields' order for the writes below. A later field with the
        // same attribute name replaces the earlier value.
        val contactAttributes = LinkedHashMap<AttributeName, JsonData>().apply {
            updated.fields.entries.forEach { (_, field) ->
                val contactAttribute = field.attributeName()
                val attribute = field.attributeValue()
                val valid = field.isValid()
                // A field contributes only when it has both an attribute name and a value and
                // passes isValid.
                if (contactAttribute != null && attribute != null && valid) {
                    put(contactAttribute, attribute)
                }
            }
        }

        val subscriptions = ArrayList<ChannelRegistration>().apply {
            updated.fields.entries.forEach { (_, field) ->
                val subscription = field.channelRegistration()
                val valid = field.isValid()
                if (subscription != null && valid) {
                    add(subscription)
                }
            }
        }
        val result = ReportingEvent.FormResult(submissionResult, formInfo, contactAttributes, subscriptions)

        // The context takes its form info from the form captured at construction, while the result
        // above uses the updated copy.
        val channelContext = LayoutContexts.copyWith(
            outer.layoutContext, form.toFormInfo(), null, event.buttonIdentifier, 2
        )
        outer.environment.reporter.report(result, channelContext)

        val contactEditor = outer.environment.attributeEditors.contactEditor.invoke()
        val channelEditor = outer.environment.attributeEditors.channelEditor.invoke()
        for ((attribute, attribute2) in contactAttributes) {
            // The contact name wins when it is non-empty. For example, contact "" and channel "x"
            // give the key "x" and route the value to the channel editor. A null key or a JSON
            // null value skips the entry.
            val key = if (!StringChecks.isEmpty(attribute.contact)) attribute.contact else attribute.channel
            if (key == null || attribute2.isNull()) continue
            UALog.v("Setting ${if (!StringChecks.isEmpty(attribute.channel)) "channel" else "contact"} attribute: '$key' => '$attribute2'")
            val editor = if (!StringChecks.isEmpty(attribute.contact)) contactEditor else channelEditor
            // Only String, Double, Float, Int and Long raw values are written; values of any other
            // type are skipped.
            when (attribute2.raw) {
                is String -> editor.setString(key, attribute2.optString())
                is Double -> editor.setDouble(attribute2.getDouble(-1.0), key)
                is Float -> editor.setFloat(key, attribute2.getFloat(-1.0f))
                is Int -> editor.setInt(attribute2.getInt(-1), key)
                is Long -> editor.setLong(attribute2.getLong(-1L), key)
                else -> Unit
            }
        }
        // Each editor is applied once, after all attributes are set.
        contactEditor.apply()
        channelEditor.apply()

        val subscriptionHandler = outer.environment.subscriptions
        for (registration in result.channelRegistrations) {
            if (registration is ChannelRegistration.Subscription) {
                var date: Date? = Date(System.currentTimeMillis())
                val mutation = when (val action = registration.action) {
                    is SubscriptionAction.Pending -> {
                        // A Pending action without recordTime gets -1 as its time instead of the
                        // current time.
                        if (!action.recordTime) {
                            date = null
                        }
                        SubscriptionMutation(-1L, date?.time ?: -1L, action.scope, false)
                    }
                    is SubscriptionAction.OptIn -> SubscriptionMutation.create(action.value, true)
                    is SubscriptionAction.OptOut -> SubscriptionMutation.create(action.value, false)
                }
                // Each mutation is sent to onMutation with the registration's list id.
                subscriptionHandler.onMutation.invoke(registration.listId, mutation)
            }
        }

        return updated
    }
}
