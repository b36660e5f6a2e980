package obfuscated

/**
 * Implements ResultHolder through its execute method and carries the PlatformStatus annotation.
 */
@PlatformStatus
class UnimplementedCallback : ResultHolder {
    override fun execute() {
        throw NullPointerException()
    }
}
