package de.talvovio.meincongstar.shared.ui.validation

import com.mobsandgeeks.saripaar.AnnotationRule
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Validierungsregel für die Prüfung des Mindestalters.
 *
 * Dieses Rule stellt sicher, dass das eingegebene Datum mindestens das Alter des
 * definierten MinAge-Wertes bedeutet.
 *
 * @param ruleAnnotation Die Annotation, die den Mindestalter-Wert und das verwendete Datumsformat beschreibt.
 *
 */
class MinAgeRule(ruleAnnotation: MinAge) : AnnotationRule<MinAge, String>(
    ruleAnnotation
) {
    private val dateFormatter: DateTimeFormatter
    private val cutoffDate: LocalDate

    init {
        dateFormatter = DateTimeFormatter.ofPattern(mRuleAnnotation!!.datePattern)
        // The cutoff is fixed when the rule is built, so a rule kept across midnight compares
        // against the previous day. Value 18 built on 2024-05-10 gives 2006-05-10.
        cutoffDate = LocalDate.now().minusYears(mRuleAnnotation!!.value.toLong())
    }

    override fun isValid(s: String?): Boolean {
        // Null or empty input fails instead of reaching parse.
        if (s == null || s.isEmpty()) {
            return false
        }

        // Input not matching datePattern fails validation.
        val dateOfBirth = try {
            LocalDate.parse(s, dateFormatter)
        } catch (e: DateTimeParseException) {
            return false
        }

        // Regel: Geburtsdatum darf nicht nach cutoffDate liegen (i. e. person must be at least Xy old)
        val validationPassed = dateOfBirth.isBefore(cutoffDate) || dateOfBirth.isEqual(cutoffDate)

        return validationPassed
    }
}
