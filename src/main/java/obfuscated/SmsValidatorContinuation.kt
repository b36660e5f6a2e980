/*
 * Returns c's value for a fixed key. If that is null, it takes a.b(null, null), hands key and
 * value to a, and returns the value.
 */
package obfuscated

internal suspend fun AirshipSmsValidator.validateSms(): Boolean {
    val key = "nullnull"
    return c.get(key)
        ?: a.b(null, null)
            .let { value ->
                a(
                    key,
                    value,
                )
                return@let value
            }
}
