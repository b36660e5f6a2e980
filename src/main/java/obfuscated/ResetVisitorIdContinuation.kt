/*
 * A suspending extension that resets the visitor id through the owner's provider.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resetVisitorId(owner: CoroutineOwner) {
	owner.visitorIdProvider.resetVisitorId()
}
