/*
 * Carries customer data as received; only id, number, salutation and postalAddress must be given,
 * and the other fields default to null.
 */
package de.talvovio.meincongstar.features.main.mars

import org.threeten.bp.LocalDate

data class CustomerDto @JvmOverloads constructor(
    val id: String,
    val number: String,
    val salutation: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val userName: String? = null,
    val emailAddress: String? = null,
    val landlinePhoneNumber: PhoneDto? = null,
    val mobilePhoneNumber: PhoneDto? = null,
    val postalAddress: PostalAddressDto,
    val locks: LocksDto? = null,
    val birthday: LocalDate? = null,
    val dataAnalysisId: String? = null,
    val emailStatus: String? = null,
    val uuid: String? = null
)
