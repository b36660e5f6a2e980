/*
 * Returns the fixed failure text for a network-status subscription.
 */
package obfuscated

internal object NetworkSubscribeErrorMessage : nd4<String>(0), () -> String {
  override fun invoke(): String = "Failed to subscribe for network status update"
}
