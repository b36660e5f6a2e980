/*
 * Plain JUnit check of CustomerDto.toCustomer: userName is copied over, and emailStatus matches
 * MailVerificationState only when spelled exactly, so "UNVERIFIED" maps, while "unverified" or
 * null gives UNKNOWN.
 */
package de.talvovio.meincongstar.features.main.mars

import org.junit.Assert.assertEquals
import org.junit.Test

/** The mapping of the backend's customer to the app's Customer (plain JUnit: no Android runtime needed). */
class CustomerDtoMappingTest {
    /**
     * Only emailStatus varies between calls; the other fields are fixed and the postal address is
     * empty.
     */
    private fun dto(emailStatus: String?) = CustomerDto(
        id = "4711001",
        number = "K-1",
        salutation = "M",
        userName = "max",
        postalAddress = PostalAddressDto(),
        emailStatus = emailStatus,
    )

    @Test
    fun emailStatusAndUserNameAreCarriedOver_unknownOrMissingStatusIsUnknown() {
        val customer = dto("UNVERIFIED").toCustomer()
        assertEquals("max", customer.userName)
        assertEquals(MailVerificationState.UNVERIFIED, customer.mailVerificationState)
        assertEquals(MailVerificationState.UNKNOWN, dto("unverified").toCustomer().mailVerificationState)
        assertEquals(MailVerificationState.UNKNOWN, dto(null).toCustomer().mailVerificationState)
    }
}
