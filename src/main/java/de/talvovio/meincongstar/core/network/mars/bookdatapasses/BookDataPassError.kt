/*
 * Lists the ways a data-pass booking can fail. Each entry pairs an error code string with a flag
 * that tells whether the user may try again.
 */
package de.talvovio.meincongstar.core.network.mars.bookdatapasses

import androidx.annotation.Keep

@Keep
enum class BookDataPassError(val code: String, val userMayRetry: Boolean) {
    NOT_BOOKABLE("726", userMayRetry = true),
    ACTIVE_DATAPASS_ALREADY_PRESENT("727", userMayRetry = false),
    INSUFFICIENT_BALANCE("728", userMayRetry = false),

    CONFIRMATION_NEEDED("7280", userMayRetry = true),
    AMIDST_PRODUCT_CHANGE("7281", userMayRetry = false),
    CONTACT_HOTLINE1("7282", userMayRetry = true),
    CONTACT_HOTLINE2("7283", userMayRetry = true),
    CONTACT_HOTLINE3("7284", userMayRetry = true),

    INTERNAL("729", userMayRetry = true),
    UNKNOWN("666", userMayRetry = true),
}
