/*
 * SuspendableDataSource that always resolves to IN_APP_RESOLUTION and returns the ResolutionData
 * it was built with.
 */
package obfuscated

class ConstantProvider(private val data: ResolutionData) : SuspendableDataSource {

    private val type: AppLifecycleEvent = AppLifecycleEvent.IN_APP_RESOLUTION

    override fun resolve() = type

    override fun getData(): ConfigProvider3 = data

    companion object
}
