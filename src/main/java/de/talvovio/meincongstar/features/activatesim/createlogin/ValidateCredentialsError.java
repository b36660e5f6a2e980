/*
 * Maps the numeric error codes from a credential check onto enum constants and sorts the constants
 * into a username group and a password group. fromErrorCode scans values() in declaration order
 * and returns the first constant whose code matches. When no code matches, it logs a warning and
 * returns UNEXPECTED.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Mögliche Fehler, die bei der Validierung der Eingaben auftreten können
 *
 */
public enum ValidateCredentialsError {
    USERNAME_ALREADY_IN_USE(632),
    USERNAME_CONTAINING_ONLY_NUMBERS(633),
    USERNAME_TOO_SHORT(634),
    USERNAME_TOO_LONG(635),
    USERNAME_CONTAINS_NOT_SUPPORTED_CHARACTERS(636),
    USERNAME_STARTS_WITH_01(637),
    USERNAME_EMPTY(638),
    USERNAME_EQUALS_PASSWORD(639),
    WRONG_PWD(640),
    PWD_TO_SHORT(641),
    PWD_TO_LONG(642),
    PWD_HAS_ILLEGAL_CHARACTERS(643),
    PWD_NOT_STRONG_ENOUGH(644),
    PWDS_ARE_EQUAL(645),

    /**
     * Allgemeiner Fehler, auch Fallback für unbekannte Fehlercodes
     */
    UNEXPECTED(700);


    /**
     * Holds codes 632 to 639 and cannot be modified; UNEXPECTED is in neither this set nor
     * PASSWORD_ERRORS.
     */
    public static final Set<ValidateCredentialsError> USERNAME_ERRORS = Collections.unmodifiableSet(EnumSet.of(
            USERNAME_ALREADY_IN_USE,
            USERNAME_CONTAINING_ONLY_NUMBERS,
            USERNAME_TOO_SHORT,
            USERNAME_TOO_LONG,
            USERNAME_CONTAINS_NOT_SUPPORTED_CHARACTERS,
            USERNAME_STARTS_WITH_01,
            USERNAME_EMPTY,
            USERNAME_EQUALS_PASSWORD
    ));

    /**
     * Holds codes 640 to 645 and cannot be modified.
     */
    public static final Set<ValidateCredentialsError> PASSWORD_ERRORS = Collections.unmodifiableSet(EnumSet.of(
            WRONG_PWD,
            PWD_TO_SHORT,
            PWD_TO_LONG,
            PWD_HAS_ILLEGAL_CHARACTERS,
            PWD_NOT_STRONG_ENOUGH,
            PWDS_ARE_EQUAL
    ));


    /**
     * Every constant has a distinct code, so at most one constant can match a given code.
     */
    private final int errorCode;

    ValidateCredentialsError(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * For example, 641 returns PWD_TO_SHORT, 700 returns UNEXPECTED without a warning, and 999
     * logs a warning and then returns UNEXPECTED.
     */
    public static ValidateCredentialsError fromErrorCode(int errorCode) {
        for (ValidateCredentialsError error : ValidateCredentialsError.values()) {
            if (error.getErrorCode() == errorCode) {
                return error;
            }
        }
        Timber.w("No error found corresponding to errorCode %d. Fallback to unexpected error.", errorCode);
        return UNEXPECTED;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
