/*
 * Declares an empty internal class that carries only its annotation.
 */
package obfuscated

@GeneratedMarker
internal class PaymentFormValidator
