package de.talvovio.validation

import androidx.annotation.StringRes
import de.talvovio.validation.predicates.Predicate

/** The rule forms the contact data form builds its fields with: each passes when its predicate holds. */
object Rules {
    fun <T> create(predicate: Predicate<T>, @StringRes orShowError: Int): Rule<T> = withError(predicate, orShowError)

    fun <T> withError(predicate: Predicate<T>, @StringRes orShowError: Int): Rule<T> =
        de.talvovio.validation.withError(predicate, orShowError)

    fun <T> withMessage(predicate: Predicate<T>, @StringRes orShowError: Int): Rule<T> = withError(predicate, orShowError)

    fun <T> withErrorText(predicate: Predicate<T>, orShowError: CharSequence): Rule<T> = withMessage(predicate, orShowError)
}
