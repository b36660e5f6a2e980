/*
 * Resolves host names to addresses, with a default built on InetAddress.
 */
package obfuscated

import java.net.InetAddress
import java.net.UnknownHostException

interface Dns {

  fun resolve(hostname: String): List<InetAddress>

  object DnsConstants {
    const val ZERO = 0

    class SystemDns : Dns {
      override fun resolve(hostname: String): List<InetAddress> {
        try {
          return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
          throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
            initCause(e)
          }
        }
      }
    }
  }

  companion object {
    /**
     * Shared instance that uses the system resolver.
     */
    val defaultInstance: Dns = DnsConstants.SystemDns()
  }
}
