/*
 * Enumerates log environments, each reporting its fixed number, zero to three, as its index.
 */
package obfuscated

enum class LogEnvironment(
    private val number: Int
) : IndexedCounter {
    LOG_ENVIRONMENT_UNKNOWN(0),

    LOG_ENVIRONMENT_AUTOPUSH(1),

    LOG_ENVIRONMENT_STAGING(2),

    LOG_ENVIRONMENT_PROD(3);

    override fun getIndex(): Int {
        return number
    }
}
