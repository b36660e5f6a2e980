package obfuscated

import de.talvovio.validation.Field
import de.talvovio.validation.Rule
import de.talvovio.validation.predicates.CheckPredicate

/** Passes when the text holds more than white space; a form's button waits for it and shows no text of its own. */
class NotBlankRule : Rule<String>(CheckPredicate { !it.isNullOrBlank() }, { _, _ -> "" }) {
    override fun check(source: Field<String>, value: String?): Boolean = predicate.test(source, value)
}
