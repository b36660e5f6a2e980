/*
 * Maps each password-change failure to an error code string and a cause key. The companion object
 * groups four of these failures as technical errors. The cause key also becomes the message of
 * ChangePasswordException.
 */
package de.talvovio.meincongstar.core.network.mars.changepassword

import androidx.annotation.Keep

@Keep
enum class ChangePasswordError(val errorCode: String, val errorCause: String) {
    /**
     * The entries do not follow their code order, so nothing may rely on ordinal positions
     * matching the codes.
     */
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
    UNEXPECTED_ERROR("1361", "unexpected_error"),
    NOT_AUTHORIZED_ERROR_OCCURED("600", "customer_not_authorized_error_occured"),
    NOT_AUTHORIZED("741", "customer_not_authorized"),
    ;

    companion object {
        /**
         * Only these four entries count as technical; entries such as PWD_TOO_SHORT or
         * CURRENT_PWD_INVALID fall outside the set, so a membership check separates the two
         * groups.
         */
        val TECHNICAL_ERRORS = setOf(
            ERROR_OCCURRED_DURING_SAVE,
            UNEXPECTED_ERROR,
            NOT_AUTHORIZED_ERROR_OCCURED,
            NOT_AUTHORIZED,
        )
    }
}
