/*
 * Suspending step that returns the permission statuses read from the owner's platform source.
 */
package obfuscated

internal class CachedPermissionStatusCoroutine(private val owner: ProcessorApi) {

    suspend fun invokeSuspend() = owner.platformSource.permissionStatuses()

}
