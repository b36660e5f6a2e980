package obfuscated

import de.talvovio.validation.Field
import de.talvovio.validation.predicates.Predicate

/** Holds once the terms (here the SEPA mandate) are accepted. */
class TermsRule : Predicate<Boolean> {
    override fun test(source: Field<Boolean>, value: Boolean?): Boolean = value == true
}
