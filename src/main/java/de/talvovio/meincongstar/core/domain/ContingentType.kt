package de.talvovio.meincongstar.core.domain

/**
 * Kind of a contract's included contingent. Matched case-insensitively against the names sent by
 * the server (the same names as the option groups TELEPHONY, SMS and DATA); anything else is
 * UNKNOWN.
 */
enum class ContingentType {
    TELEPHONY,
    SMS,
    DATA,
    UNKNOWN
}
