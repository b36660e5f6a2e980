/*
 * Holds a customer record from the network layer. id, number, postalAddress and trackingData are
 * required, and every other field defaults to null.
 */
package de.talvovio.meincongstar.core.network.mars.customer

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.PhoneDto
import java.time.LocalDate

@Keep
data class CustomerDto @JvmOverloads constructor(
    val id: String,
    val number: String,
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
    val uuid: String? = null,
    val links: LinksDto? = null,
    val trackingData: TrackingDataDto,
)
