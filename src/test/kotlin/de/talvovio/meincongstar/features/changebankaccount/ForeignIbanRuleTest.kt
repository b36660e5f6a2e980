package de.talvovio.meincongstar.features.changebankaccount

import de.talvovio.meincongstar.shared.ui.validation.NotAForeignIban
import de.talvovio.meincongstar.shared.ui.validation.NotAForeignIbanRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's rule that refuses a foreign IBAN when a bank account is entered (plain JUnit: the rule needs no Android runtime). */
class ForeignIbanRuleTest {
    private class Form {
        @field:NotAForeignIban(sequence = 1)
        var iban: String? = null
    }

    private val rule = NotAForeignIbanRule(Form::class.java.getDeclaredField("iban").getAnnotation(NotAForeignIban::class.java))

    @Test
    fun foreignIbanIsRefused_germanOrOtherInputPasses() {
        assertFalse(rule.isValid("AT61 1904 3002 3457 3201"))
        assertFalse(rule.isValid("NL91ABNA0417164300"))
        assertTrue(rule.isValid("DE89 3704 0044 0532 0130 00"))
        assertTrue(rule.isValid(""))
        assertTrue(rule.isValid("12345"))
    }
}
