/*
 * Builds a lazily evaluated log message with the contact id and the operation result of a contact
 * update.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ContactUpdateMessage(
  @JvmField internal val contactId: String,
  @JvmField internal val result: OperationResult<Unit>,
) : Lambda<String>(0), () -> String {
  override fun invoke(): String {
    return "Updating contact $contactId result: $result"
  }
}
