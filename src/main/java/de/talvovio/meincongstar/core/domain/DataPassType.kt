package de.talvovio.meincongstar.core.domain

/**
 * Kind of a data pass, matched by name against the type string the server sends; names it does
 * not know map to OTHER.
 */
enum class DataPassType {
    INCLUSIVE,
    DATA,
    INTERNET,
    DAYPASS_LIMITED,
    DAYPASS_UNLIMITED,
    UNLIMITED,
    OTHER,
}
