package de.talvovio.meincongstar.shared.ui.validation

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bank account form's IBAN rule: "DE" and 20 digits once spaces are removed; its input filters
 * keep letters, digits and spaces in upper case and cap the IBAN at 34 characters besides spaces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GermanIbanRuleTest {
    private class Form {
        @field:GermanIban
        var iban: String? = null
    }

    private val rule = GermanIbanRule(Form::class.java.getDeclaredField("iban").getAnnotation(GermanIban::class.java))

    @Test
    fun germanIbanWithOrWithoutSpacesPasses_othersFail() {
        assertTrue(rule.isValid("DE89 3704 0044 0532 0130 00"))
        assertTrue(rule.isValid("DE89370400440532013000"))
        assertFalse(rule.isValid("DE89 3704 0044 0532 0130 0"))
        assertFalse(rule.isValid("AT61 1904 3002 3457 3201"))
        assertFalse(rule.isValid(""))
    }

    @Test
    fun filtersDropOtherCharactersAndCapTheLengthWithoutSpaces() {
        val text = SpannableStringBuilder()
        text.filters = GermanIbanRule.filters
        text.append("de89-3704 0044_0532")
        assertEquals("DE893704 00440532", text.toString())
        text.append(" 0130 00 1234 5678 9012 3456")
        assertEquals(34, text.toString().replace(" ", "").length)
    }
}
