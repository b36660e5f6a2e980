/*
 * Holds one customer's profile as an immutable value where only id and number are required, and
 * other fields default to null, default-constructed address and locks, or a verified mail state.
 */
package de.talvovio.meincongstar.shared.domain

import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.features.main.mars.Salutation
import org.threeten.bp.LocalDate

data class Customer @JvmOverloads constructor(
    val id: String,
    val number: String,
    val salutation: Salutation? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userName: String? = null,
    val emailAddress: String? = null,
    val landlinePhoneNumber: MSISDN? = null,
    val mobilePhoneNumber: MSISDN? = null,
    val postalAddress: PostalAddress = PostalAddress(),
    val locks: Locks = Locks(),
    val birthday: LocalDate? = null,
    val mailVerificationState: MailVerificationState = MailVerificationState.VERIFIED,
    val uuid: String? = null
)
