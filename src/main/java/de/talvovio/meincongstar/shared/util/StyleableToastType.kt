package de.talvovio.meincongstar.shared.util

/**
 * Kind of a TalvovioToast: a success or a failure message.
 */
enum class StyleableToastType {
    SUCCESS,
    FAILURE
}
