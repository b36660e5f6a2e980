package obfuscated

/**
 * Contract exposing a data property and a resolve method that returns MotionEventInfo.
 */
@InterfaceMarker
interface SuspendableDataSource {
    val data: ConfigProvider3
    fun resolve(): MotionEventInfo
}
