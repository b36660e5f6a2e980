/*
 * Enumerates data-pass booking failures, each pairing a string code with a flag that says whether
 * the user may retry the booking.
 */
package de.talvovio.meincongstar.features.bookdatapasses.mars

enum class BookDataPassError(val code: String, val userMayRetry: Boolean) {
    NOT_BOOKABLE("726", true),
    ACTIVE_DATAPASS_ALREADY_PRESENT("727", false),
    INSUFFICIENT_BALANCE("728", false),
    CONFIRMATION_NEEDED("7280", true),
    AMIDST_PRODUCT_CHANGE("7281", false),
    CONTACT_HOTLINE1("7282", true),
    CONTACT_HOTLINE2("7283", true),
    CONTACT_HOTLINE3("7284", true),
    INTERNAL("729", true),
    UNKNOWN("666", true)
}
