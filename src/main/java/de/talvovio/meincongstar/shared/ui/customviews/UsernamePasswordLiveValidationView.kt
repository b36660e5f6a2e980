/*
 * Shows a live checklist of login rules for either a username or a password, each rule being a
 * string resource paired with a predicate. After inflation, both rule lists are passed to
 * bindRules with their containers. setUserName and setPassword store the value and re-evaluate
 * only their own list, marking each row through bindRuleState. The username/password equality
 * rules read the other stored field, so they refresh only when their own list is re-evaluated.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewStyleables
import validation.hasRequiredCharacterGroups

class UsernamePasswordLiveValidationView(context: Context, attributeSet: AttributeSet?) :
    BaseLiveValidationView(context, attributeSet) {

    private val userNameRules = listOf<Pair<Int, (String) -> Boolean>>(
        R.string.create_login_input_rule_username_prefix to {
            // The negative lookahead fails only inputs that start with "01", e.g. "01abc" fails
            // and "10abc" passes.
            it.matches("^(?!01).*$".toRegex())
        },
        R.string.create_login_input_rule_username_length to {
            it.length in 8..32
        },
        R.string.create_login_input_rule_username_equals_password to {
            // Compares against the stored password, so setting a new password alone does not
            // refresh this row.
            it != password
        },
        R.string.create_login_input_rule_username_special_character to {
            it.matches("^[a-zA-Z\\d\\Q@:.-_\\E]*\$".toRegex())
        },
        R.string.create_login_input_rule_username_not_only_numbers to {
            // Fails only when the whole input is digits, e.g. "12345678"; the empty string passes.
            it.matches("(?!^\\d+\$)^.*\$".toRegex())
        }
    )

    private val passwordRules = mutableListOf<Pair<Int, (String) -> Boolean>>(
        R.string.create_login_input_rules_password_length to {
            it.length in 12..32
        },
        R.string.create_login_input_rules_password_character_groups to {
            it.hasRequiredCharacterGroups()
        },
        R.string.create_login_input_rules_password_special_character to {
            it.matches("^[a-zA-Z\\d\\Q°!\"§$%&/()=?\\\\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß\'*\\E]*$".toRegex())
        }
    )

    /**
     * Defaults to true when the attribute is absent.
     */
    private var equalsUsernameRuleEnabled = true

    private lateinit var titleView: TextView
    private lateinit var usernameContainer: LinearLayout
    private lateinit var passwordContainer: LinearLayout
    private var userName: String = ""
    private var password: String = ""

    init {
        View.inflate(context, R.layout.input_rules_live_validation, this)

        context.obtainStyledAttributes(attributeSet, ViewStyleables.UsernamePasswordLiveValidationView).apply {
            // first attribute of the styleable: whether the "password equals username" rule is shown
            equalsUsernameRuleEnabled =
                getBoolean(0, true)

            recycle()
        }

        // Inserted at index 1, before bindRules runs, so the row order under passwordContainer
        // matches this list's order.
        if (equalsUsernameRuleEnabled) passwordRules.add(1,
            R.string.create_login_input_rules_password_equals_username to { password ->
                password != userName
            }
        )
        titleView = findViewById(R.id.input_rules_live_validation_title)
        usernameContainer = findViewById(R.id.input_rules_live_validation_username_container)
        passwordContainer = findViewById(R.id.input_rules_live_validation_password_container)

        bindRules(userNameRules, usernameContainer)
        bindRules(passwordRules, passwordContainer)
    }

    /**
     * Any type other than "PASSWORD", including null, shows the username rules.
     */
    fun setType(type: String?) {
        if (type == "PASSWORD") {
            titleView.setText(R.string.create_login_input_rules_title_password)
            usernameContainer.visibility = View.GONE
            passwordContainer.visibility = View.VISIBLE
        } else {
            titleView.setText(R.string.create_login_input_rules_title_username)
            usernameContainer.visibility = View.VISIBLE
            passwordContainer.visibility = View.GONE
        }
    }

    fun setUserName(newUserName: String?) {
        userName = newUserName ?: ""

        // Null becomes "", which fails the length rule but passes the prefix and not-only-numbers
        // rules.
        validateUserName(newUserName ?: "")
    }

    private fun validateUserName(input: String) {
        // Assumes child index i of the container belongs to rule i.
        userNameRules.forEachIndexed { index, rule ->
            bindRuleState(usernameContainer.getChildAt(index), rule.second(input))
        }
    }

    fun setPassword(newPassword: String?) {
        password = newPassword ?: ""

        validatePassword(newPassword ?: "")
    }


    private fun validatePassword(input: String) {
        // With the equality rule enabled, index 1 compares against the stored userName.
        passwordRules.forEachIndexed { index, rule ->
            bindRuleState(passwordContainer.getChildAt(index), rule.second(input))
        }
    }

}
