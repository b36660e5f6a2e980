/*
 * Suspending RemoteSettings extension that calls c() on whatever b() returns.
 */
package obfuscated

suspend fun RemoteSettings.clearCachedSettings() {
    b().c()
}
