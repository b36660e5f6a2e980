/*
 * Wraps a PaymentPayload and returns that same instance on each invoke.
 */
package obfuscated

internal class PayloadSupplier(private val paymentPayload: PaymentPayload) : () -> PaymentPayload {
  override fun invoke(): PaymentPayload {
    return paymentPayload
  }
}
