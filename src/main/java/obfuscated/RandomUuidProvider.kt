/*
 * Returns a fresh UUID from UUID.randomUUID on every invocation.
 */
package obfuscated

import java.util.UUID

internal object RandomUuidProvider : Function0<UUID> {
    override operator fun invoke(): UUID = UUID.randomUUID()
}
