package obfuscated

import de.talvovio.validation.Rule
import de.talvovio.validation.StateFlowField
import de.talvovio.validation.predicates.Predicate
import de.talvovio.validation.Field
import kotlinx.coroutines.flow.MutableStateFlow

/** A form field over this state, checked by the given rules in their order. */
fun <T> MutableStateFlow<T>.withRules(vararg rules: Rule<T>): StateFlowField<T> = validatedField(this, *rules)

/** Holds when the whole text matches the pattern. */
class PatternRule(pattern: String) : Predicate<String> {
    private val regex = Regex(pattern)
    override fun test(source: Field<String>, value: String?): Boolean = value != null && regex.matches(value)
}

/**
 * Holds for an IBAN whose check digits are right (ISO 13616: the country code and check digits
 * moved to the end, letters as 10..35, the number mod 97 is 1). Spaces are ignored.
 */
class IbanRule : Predicate<String> {
    override fun test(source: Field<String>, value: String?): Boolean {
        val iban = value?.replace(" ", "")?.uppercase() ?: return false
        if (iban.length < 5 || !iban.all { it.isLetterOrDigit() }) return false
        var rest = 0
        for (c in iban.substring(4) + iban.substring(0, 4)) {
            val digits = if (c.isDigit()) c.toString() else (c - 'A' + 10).toString()
            for (d in digits) rest = (rest * 10 + (d - '0')) % 97
        }
        return rest == 1
    }
}

/** Holds once the SEPA mandate is accepted. */
class SepaRule : Predicate<Boolean> {
    override fun test(source: Field<Boolean>, value: Boolean?): Boolean = value == true
}
