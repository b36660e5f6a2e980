/*
 * Declares paired calls to request and cancel autofill for an AutofillRequest.
 */
package obfuscated

interface ListenerRegistry3 {
    fun requestAutofill(data: AutofillRequest)

    fun cancelAutofill(data: AutofillRequest)
}
