/*
 * Builds, on demand, a one-line message with a channel id, its channel type and a result holder.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AssociationChannelDescription(
  internal val channelId: String,
  internal val channelType: ChannelType,
  internal val result: ResultHolder2<String>
) : Lambda<String>(0), Function0<String> {

  public override fun invoke(): String {
    return "Association channel $channelId type $channelType result: $result";
  }
}
