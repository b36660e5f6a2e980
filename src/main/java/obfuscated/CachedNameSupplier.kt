/*
 * Zero-argument function that reads the platform source from the held info and returns its name.
 */
package obfuscated

private class CachedNameSupplier(private val platformInfo: PlatformInfo2) : LambdaBase<String>(0), () -> String {
    override fun invoke(): String {
        val _DeviceSourceProvider = platformInfo.platformSource

        return _DeviceSourceProvider.getName()
    }
}
