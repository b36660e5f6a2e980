/*
 * Shows a checklist of PIN rules and ticks each rule as the entered PIN changes. Each rule pairs a
 * string resource with a predicate that returns true when the PIN satisfies it. Setting a birth
 * date rebuilds the list with two extra birthday rules. Setting the PIN checks the current rule
 * list again against the container's child views.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.DateFormatter
import org.threeten.bp.LocalDate

class LegiPinLiveValidationView : BaseCustomView2 {

    private val inputRulesContainer: LinearLayout

    private var birthDate: LocalDate? = null

    private var legi: String = ""

    /**
     * Every rule except length is a full-string match. The repeated-digit rule fails only for
     * all-digit input with four equal characters in a row: "7777" is left unchecked, while "12a4"
     * passes because \d* does not match it.
     */
    private val legiRules = listOf(
        R.string.legi_pin_input_rule_length to { value: String -> value.length == 4 },
        R.string.legi_pin_input_rule_same_digits to { value: String -> !value.matches("(?=.*(.)\\1\\1\\1.*)\\d*".toRegex()) },
        R.string.legi_pin_input_rule_invalid_digits to { value: String -> !value.matches("(4711|0815)".toRegex()) },
        R.string.legi_pin_input_rule_ascending_digits to { value: String -> !value.matches("(0123|1234|2345|3456|4567|5678|6789)".toRegex()) }
    )
    /**
     * Starts as the base rules because init adds views only for those.
     */
    private var activeRules = legiRules

    // Only shown once a birth date is known
    private val birthdayRules = listOf(
        R.string.legi_pin_input_rule_birthday to { value: String -> !value.matches(getBirthday().toRegex()) },
        R.string.legi_pin_input_rule_birth_year to { value: String -> !value.matches(getBirthYear().toRegex()) }
    )

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    init {
        inflate(context, R.layout.legi_pin_input_rules_live_validation, this)

        inputRulesContainer = findViewById(R.id.input_rules_live_validation_legi_pin_container)

        addViews(legiRules, inputRulesContainer)
    }

    private fun updateRuleStates(newText: String) {
        // Rules are matched to container children by position, so the child order must follow
        // activeRules exactly.
        activeRules.forEachIndexed { index, (_, predicate) ->
            val ruleView = inputRulesContainer.getChildAt(index)

            val result = predicate(newText)
            setChecked(ruleView, result)
        }
    }

    private fun refreshRules() {
        inputRulesContainer.removeAllViews()

        activeRules = if (birthDate != null) legiRules + birthdayRules else legiRules
        addViews(activeRules, inputRulesContainer)

        // The stored PIN is checked again so that the newly added rule views show the current
        // input instead of their initial state.
        updateRuleStates(legi)
    }

    private fun getBirthYear(): String {
        return DateFormatter.formatBirthYear(birthDate)
    }

    private fun getBirthday() = DateFormatter.formatBirthday(birthDate)

    fun setBirthDate(birthDate: LocalDate?) {
        this.birthDate = birthDate
        refreshRules()
    }

    fun setLegi(legi: String?) {
        this.legi = legi ?: ""
        updateRuleStates(legi ?: "")
    }
}
