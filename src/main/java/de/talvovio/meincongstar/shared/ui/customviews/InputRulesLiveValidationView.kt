/*
 * Shows live checklists of username and password rules, marking each rule valid or invalid as the
 * input changes. Each rule pairs a string resource with a predicate. The constructor inflates one
 * row per rule into the matching container, so a rule's list index is also its row's child index.
 * setUserName and setPassword store the value and re-run the predicates, and the two cross rules
 * read the other stored value. setType switches which checklist and title are shown.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.talvovio.meincongstar.R.styleable as PriceContainerStyleable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds

import obfuscated.InputFilters

class InputRulesLiveValidationView : LinearLayout {

    /**
     * Read from the first attribute of the styleable in the constructor; when false, the password
     * rule comparing against the username is never added.
     */
    private var equalsUsernameRuleEnabled = true // enabled by default

    /**
     * Stored so the username rule "differs from password" can compare against the most recent
     * setPassword value; it stays empty until then.
     */
    private var password = ""
    private var userName = ""

    /**
     * Each predicate returns true when the rule is satisfied. Example: "01abc" fails the prefix
     * rule because it starts with "01", and fails the length rule because 5 is outside 8..32.
     * "12345678" fails the last rule because it is all digits, while an empty string passes that
     * rule.
     */
    private val userNameRules = listOf<Pair<Int, (String) -> Boolean>>(
        Pair(
            R.string.create_login_input_rule_username_prefix,
            { Regex("^(?!01).*\$").matches(it) }),
        Pair(
            R.string.create_login_input_rule_username_length,
            { it.length in 8..32 }),
        Pair(
            R.string.create_login_input_rule_username_equals_password,
            { it != password }),
        Pair(
            R.string.create_login_input_rule_username_special_character,
            { it.matches(Regex("^[a-zA-Z\\d\\Q@:.-_\\E]*\$")) }),
        Pair(
            R.string.create_login_input_rule_username_not_only_numbers,
            { it.matches(Regex("(?!^\\d+$)^.*\$")) })
    )

    /**
     * Mutable because the constructor may insert the username-comparison rule.
     */
    private var passwordRules: MutableList<Pair<Int, (String) -> Boolean>> =
        mutableListOf<Pair<Int, (String) -> Boolean>>(
            Pair(
                R.string.create_login_input_rules_password_length,
                { it.length in 8..16 }),
            Pair(
                R.string.create_login_input_rules_password_character_groups,
                { InputFilters.hasCharacterGroups(it) }),
            Pair(
                R.string.create_login_input_rules_password_special_character,
                { it.matches(Regex("^[a-zA-Z\\d\\Q°!\"§$%&/()=?`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*\\E]*\$")) })
        )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val styledArray =
            context.obtainStyledAttributes(attrs, PriceContainerStyleable.InputRulesLiveValidationView)

        // Defaults to true when the attribute is not set in the layout.
        equalsUsernameRuleEnabled =
            styledArray.getBoolean(
                0,
                true
            )

        // A TypedArray must be recycled once its values are read.
        styledArray.recycle()

        // Inserted before any rows are inflated so rule indices and row indices stay aligned. The
        // resulting order is length, not equal to username, character groups, then allowed
        // characters.
        if (equalsUsernameRuleEnabled) {
            passwordRules.add(
                1,
                Pair(
                    R.string.create_login_input_rules_password_equals_username,
                    { it != userName })
            )
        }

        inflate(context, R.layout.input_rules_live_validation, this)
        orientation = VERTICAL

        val userNameRulesWrapper =
            requireViewById<LinearLayout>(ViewIds.usernameContainer)
        addRuleViews(userNameRules, userNameRulesWrapper)

        val passwordRulesWrapper =
            requireViewById<LinearLayout>(ViewIds.passwordContainer)
        addRuleViews(passwordRules, passwordRulesWrapper)
    }

    // Adds one check mark row per rule; row order matches the rule order.
    private fun addRuleViews(
        rules: List<Pair<Int, (String) -> Boolean>>,
        userNameRulesWrapper: LinearLayout
    ) {
        rules.forEach {
            // Inflated without a parent so the row can be added explicitly to the given container.
            val item =
                inflate(context, R.layout.check_mark_list_item, null)
            val text = item.requireViewById<TextView>(ViewIds.checkMarkText)
            text.setText(it.first)
            userNameRulesWrapper.addView(item)
        }
    }

    fun setType(type: String?) {
        // Only the exact name "PASSWORD" shows the password checklist; null or any other string
        // falls back to the username view.
        if (type == Type.PASSWORD.name) {
            requireViewById<TextView>(ViewIds.titleText).setText(R.string.create_login_input_rules_title_password)
            requireViewById<LinearLayout>(ViewIds.usernameContainer).visibility =
                GONE
            requireViewById<LinearLayout>(ViewIds.passwordContainer).visibility =
                VISIBLE
        } else {
            requireViewById<TextView>(ViewIds.titleText).setText(R.string.create_login_input_rules_title_username)
            requireViewById<LinearLayout>(ViewIds.usernameContainer).visibility =
                VISIBLE
            requireViewById<LinearLayout>(ViewIds.passwordContainer).visibility =
                GONE
        }
    }

    fun setUserName(userName: String?) {
        this.userName = userName ?: ""
        // Null is treated as empty, so every rule is still evaluated and every icon updated.
        updateUserNameRules(userName ?: "")
    }

    fun setPassword(password: String?) {
        this.password = password ?: ""
        updatePasswordRules(password ?: "")
    }

    private fun updatePasswordRules(password: String?) {
        // Relies on the container's children matching passwordRules one to one by index, as set up
        // in the constructor.
        passwordRules.forEachIndexed { index, item ->
            val itemView =
                requireViewById<LinearLayout>(ViewIds.passwordContainer)
                    .getChildAt(index)
            updateRuleIcon(itemView, item.second(password ?: ""))
        }
    }

    private fun updateRuleIcon(itemView: View, satisfyRule: Boolean) {
        val drawableIcon = if (satisfyRule) R.drawable.ic_valid else R.drawable.ic_invalid
        itemView.requireViewById<ImageView>(ViewIds.ruleIcon)
            .setImageDrawable(ContextCompat.getDrawable(context, drawableIcon))
    }

    private fun updateUserNameRules(userName: String?) {
        userNameRules.forEachIndexed { index, item ->
            val itemView = requireViewById<LinearLayout>(ViewIds.usernameContainer)
                .getChildAt(index)
            updateRuleIcon(itemView, item.second(userName ?: ""))
        }
    }

    enum class Type {
        USER_NAME,
        PASSWORD
    }
}
