package obfuscated

internal object ConfigurationHolder {
    /**
     * Only settable from inside this object, by createController; each call replaces the previous
     * configuration.
     */
    internal var configuration: PermissionConfiguration by DelegateFactory.notNull()
        private set

    /**
     * Stores this configuration and returns a new [PermissionController].
     */
    internal fun PermissionConfiguration.createController(): PermissionController {
        configuration = this
        return PermissionController()
    }
}
