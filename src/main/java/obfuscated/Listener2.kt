/*
 * Callback contract with three no-argument events: confirm, dismiss and back.
 */
package obfuscated

interface Listener2 {

    fun onConfirm()

    fun onDismiss()

    fun onBack()
}
