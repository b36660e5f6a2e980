package obfuscated

import de.talvovio.validation.Field
import de.talvovio.validation.predicates.Predicate

/** Passes when the value holds more than whitespace. */
class NotEmptyRule : Predicate<String> {
    override fun test(source: Field<String>, value: String?): Boolean = !value.isNullOrBlank()
}

/** Passes when the whole value matches [pattern]. */
class RegexRule(pattern: String) : Predicate<String> {
    private val regex = Regex(pattern)
    override fun test(source: Field<String>, value: String?): Boolean = value != null && regex.matches(value)
}

/** Passes when the value is empty or holds only digits, at most [maxDigits] of them. */
fun digitsRule(maxDigits: Int): Predicate<String> = object : Predicate<String> {
    override fun test(source: Field<String>, value: String?): Boolean =
        value.isNullOrEmpty() || (value.length <= maxDigits && value.all { it in '0'..'9' })
}

/** Passes when at least one of [fieldsToBeConnectedTo] holds more than whitespace. */
class WhitespaceRuleImpl : Predicate<String> {
    val fieldsToBeConnectedTo: MutableList<Field<String>> = mutableListOf()

    override fun test(source: Field<String>, value: String?): Boolean =
        fieldsToBeConnectedTo.any { !(if (it === source) value else it.value).isNullOrBlank() }

    override fun dependsOn(field: Field<*>): Boolean = field in fieldsToBeConnectedTo
}

/** An area code and its number: passes when both are filled or both are empty. */
class PairRule : Predicate<String> {
    var areaCodeField: Field<String>? = null
    var numberField: Field<String>? = null
    val fieldsToBeConnectedTo: MutableList<Field<String>> = mutableListOf()

    override fun test(source: Field<String>, value: String?): Boolean {
        val areaCode = if (source === areaCodeField) value else areaCodeField?.value
        val number = if (source === numberField) value else numberField?.value
        return areaCode.isNullOrEmpty() == number.isNullOrEmpty()
    }

    override fun dependsOn(field: Field<*>): Boolean = field in fieldsToBeConnectedTo
}
