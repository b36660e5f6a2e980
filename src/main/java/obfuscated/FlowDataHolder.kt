/*
 * Wraps one BundleRequest in a read-only property with no further behavior.
 */
package obfuscated

class FlowDataHolder(
    val dataSource: BundleRequest
)
