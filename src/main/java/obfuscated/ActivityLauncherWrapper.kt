/*
 * Forwards each value written to this sink to the holder's launcher, and fails if no launcher is
 * set yet; flush always throws UnsupportedOperationException.
 */
package obfuscated

@DataClassAnnotation
class ActivityLauncherWrapper<I, O>(
    val launcherHolder: LauncherHolder,
    val contract: ContractState
) : StreamSink<I>() {
    override fun write(value: I) {
        val launcher = launcherHolder.launcher ?: error("Launcher has not been initialized")
        launcher.launch(value)
    }

    override fun flush() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
