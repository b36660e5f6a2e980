package de.talvovio.validation

import androidx.annotation.StringRes
import de.talvovio.validation.predicates.Predicate

/**
 * Rules made from a predicate and the text shown when it fails.
 */
object Validation {
    fun <T> rule(predicate: Predicate<T>, @StringRes errorMessageResource: Int): Rule<T> =
        withError(predicate, errorMessageResource)
}
