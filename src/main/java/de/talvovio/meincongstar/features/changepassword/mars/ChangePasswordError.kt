/*
 * Maps error code strings to password-change error entries, each with a cause string, and marks
 * four entries as technical errors. fromErrorCode scans the entries in declaration order and
 * returns the first whose code matches. An unknown code is logged and falls back to
 * UNEXPECTED_ERROR instead of throwing.
 */
package de.talvovio.meincongstar.features.changepassword.mars

import obfuscated.Logger

enum class ChangePasswordError(
    val errorCode: String,
    val errorCause: String,
) {
    PWD_EQUAL_CUSTOMER_NAME("1356", "password_equals_username"),
    PWD_NOT_STRONG_ENOUGH("1352", "password_too_weak"),
    PWD_EQUAL_OLD_PWD("1355", "new_password_equals_old_password"),
    PWD_TOO_SHORT("1350", "password_too_short"),
    PWD_TOO_LONG("1351", "password_too_long"),
    PWD_EMPTY("1354", "password_empty_or_missing"),
    PWD_HAS_ILLEGAL_CHARACTERS("1353", "password_contains_invalid_chars"),
    CURRENT_PWD_INVALID("1357", "wrong_password"),

    ERROR_OCCURRED_DURING_SAVE("1363", "aax_error_occurred_during_save"),
    MULTIPLE_WRONG_PWD("1362", "too_many_attempts"),

    LOGIN_DEACTIVATED("1358", "csc_login_deactivated"),

    UNEXPECTED_ERROR(/*errorCode = */"1361", "unexpected_error"),
    NOT_AUTHORIZED_ERROR_OCCURED("600", "customer_not_authorized_error_occured"),
    NOT_AUTHORIZED(/*errorCode = */"741", "customer_not_authorized");

    companion object {
        /**
         * Only the save, unexpected and both not-authorized entries are in this set; all
         * validation and login entries fall outside it.
         */
        val TECHNICAL_ERRORS: Set<ChangePasswordError> = setOf(
            ERROR_OCCURRED_DURING_SAVE,
            UNEXPECTED_ERROR,
            NOT_AUTHORIZED_ERROR_OCCURED,
            NOT_AUTHORIZED,
        )

        /**
         * Matching is exact string equality: "1352" yields PWD_NOT_STRONG_ENOUGH, while "01352" or
         * "9999" yields UNEXPECTED_ERROR.
         */
        fun fromErrorCode(errorCode: String): ChangePasswordError {
            entries.forEach {
                if (it.errorCode == errorCode) {
                    return it
                }
            }
            Logger.log("No error found corresponding to errorCode %d. Fallback to unexpected error $errorCode")
            return UNEXPECTED_ERROR
        }
    }
}
