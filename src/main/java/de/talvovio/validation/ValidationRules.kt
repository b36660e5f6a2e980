package de.talvovio.validation

import androidx.annotation.StringRes
import de.talvovio.validation.predicates.CheckPredicate

/**
 * The rules the forms build their fields with: a length range, a pattern, a free check. Each
 * passes when its condition holds and shows the given message otherwise; an absent value fails.
 */
object ValidationRules {
    fun lengthRule(range: IntRange, @StringRes orShowError: Int): Rule<String> =
        checkWithErrorRes({ it != null && it.length in range }, orShowError)

    fun regexRule(regex: Regex, orShowError: CharSequence): Rule<String> =
        withMessage(CheckPredicate { it != null && regex.matches(it) }, orShowError)

    fun <T> predicateRule(@StringRes orShowError: Int, check: (T) -> Boolean): Rule<T> =
        checkWithErrorRes({ it != null && check(it) }, orShowError)
}
