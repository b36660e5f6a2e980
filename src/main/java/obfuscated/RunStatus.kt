/*
 * Enum listing four run states: cleared, running, succeeded and failed.
 */
package obfuscated

@EnumMarker
enum class RunStatus {
    CLEARED,
    RUNNING,
    SUCCEEDED,
    FAILED
}
