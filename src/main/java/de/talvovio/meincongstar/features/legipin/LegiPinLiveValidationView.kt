/*
 * Shows a live checklist of Legi-PIN rules and marks each rule as met or not as the PIN or birth
 * date changes. Each rule pairs a string resource with a predicate that returns true when the PIN
 * passes. applyRuleViews builds the rule views from the active list, and applyRules updates child
 * view i from rule i. setBirthDate swaps the active rule list, rebuilds the views and then
 * re-checks the stored PIN, so setLegi and setBirthDate can be called in either order.
 */
package de.talvovio.meincongstar.features.legipin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.time.LocalDate
import obfuscated.BaseValidationView
import obfuscated.DateFormats
import de.talvovio.meincongstar.R

internal class LegiPinLiveValidationView : BaseValidationView {

    private val legiRules: List<Pair<Int, Function1<String, Boolean>>> = listOf(
        R.string.legi_pin_input_rule_length to { legi -> legi.length == 4 },
        R.string.legi_pin_input_rule_same_digits to { legi -> !Regex("""(?=.*(.)\1\1\1.*)\d*""").containsMatchIn(legi) },
        R.string.legi_pin_input_rule_invalid_digits to { legi -> !Regex("""(4711|0815)""").containsMatchIn(legi) },
        R.string.legi_pin_input_rule_ascending_digits to { legi -> !Regex("""(0123|1234|2345|3456|4567|5678|6789)""").containsMatchIn(legi) },
    )

    /**
     * The lambdas read birthday and birthYear each time they run, so they check against the
     * current birthDate. They are active only while birthDate is non-null.
     */
    private val birthdayRules: List<Pair<Int, Function1<String, Boolean>>> = listOf(
        R.string.legi_pin_input_rule_birthday to { legi -> !Regex(birthday).containsMatchIn(legi) },
        R.string.legi_pin_input_rule_birth_year to { legi -> !Regex(birthYear).containsMatchIn(legi) },
    )

    private var activeRules: List<Pair<Int, (String) -> Boolean>> = legiRules

    private var legi: String = ""

    private var birthDate: LocalDate? = null

    private val rulesContainer: LinearLayout

    private val birthday: String
        get() = birthDate?.format(DateFormats.birthday) ?: ""

    private val birthYear: String
        get() = birthDate?.format(DateFormats.year) ?: ""

    constructor(context: Context, attts: AttributeSet?) : super(context, attts)

    init {
        View.inflate(context, R.layout.legi_pin_live_validation, this)
        rulesContainer =
            findViewById<LinearLayout>(R.id.input_rules_live_validation_legi_pin_container)
        applyRuleViews(activeRules, rulesContainer)
    }

    fun applyRules(legi: String) {
        // Child index must equal rule index, which holds only while the container's children were
        // built by applyRuleViews from this same list.
        activeRules.forEachIndexed { index, rule ->
            val view = rulesContainer.getChildAt(index)
            setRuleState(view, rule.second(legi))
        }
    }

    fun setBirthDate(birthDate: LocalDate?) {
        this.birthDate = birthDate
        val collectBirthDateRules = birthDate != null
        rulesContainer.removeAllViews()

        // Birthday rules come first, so with a birth date there are six rows and the length rule
        // moves from row 0 to row 2.
        activeRules = if (collectBirthDateRules) (birthdayRules + legiRules) else legiRules
        applyRuleViews(activeRules, rulesContainer)
        applyRules(legi)
    }

    fun setLegi(legi: String?) {
        this.legi = legi ?: ""
        applyRules(legi ?: "")
    }
}
