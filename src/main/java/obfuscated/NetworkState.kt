/*
 * Holds four connection flags as a value type with generated equality, hashing and copy.
 */
package obfuscated

data class NetworkState(
  val isConnected: Boolean,
  val isValidated: Boolean,
  val isMetered: Boolean,
  val isNotRoaming: Boolean
)
