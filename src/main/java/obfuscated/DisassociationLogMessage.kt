/*
 * Builds a log message on demand from the stored payload and request, formatting each through its
 * toString.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class DisassociationLogMessage(payload: ContactChannelPayload, internal val request: ChannelRequest) : Function0<String> {
  internal val payload: ConfigProvider3 = payload

  override fun invoke(): String {
    return "Disassociating contact channel with payload ${this.payload} request: ${this.request}"
  }
}
