/*
 * Splits a string into an Msisdn of its first four characters and the rest. Strings shorter than
 * four characters throw.
 */
package obfuscated

fun String.toMsisdn(): Msisdn =
    Msisdn(
        substring(startIndex = 0, endIndex = 4),
        substring(startIndex = 4)
    )
