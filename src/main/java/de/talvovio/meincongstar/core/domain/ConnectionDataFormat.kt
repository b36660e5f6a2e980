package de.talvovio.meincongstar.core.domain

/**
 * The format in which connection data is shown for a contract. Matched case-insensitively against
 * the format string the server sends; anything else is UNKNOWN.
 */
enum class ConnectionDataFormat {
    NONE,
    SHORT,
    FULL,
    UNKNOWN;

    /** The format string the server takes (the constant's name). */
    fun toApiValue(): String = name
}
