/*
 * Converts a customer network response into the app's Customer model in one pass, copying plain
 * fields and rebuilding nested values as domain types. Phone numbers go through parsePhoneNumber,
 * links through LinkMapper's toLink, and the postal address and tracking data are copied field by
 * field into their domain classes.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.customer.CustomerDto
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.shared.domain.Locks
import de.talvovio.meincongstar.shared.domain.PostalAddress
import obfuscated.LinkMapper.toLink

/**
 * Maps the /customers/{id} response to a [Customer]. A missing or unknown email status becomes
 * UNKNOWN, missing locks read as not locked.
 */
object CustomerMapper {
    /**
     * The email status must equal an enum name exactly, so a value that differs only in case falls
     * back to UNKNOWN; links are null only when the whole links block is missing.
     */
    fun toCustomer(dto: CustomerDto): Customer = Customer(
        id = dto.id,
        number = dto.number,
        dataAnalysisId = dto.dataAnalysisId,
        firstName = dto.firstName,
        lastName = dto.lastName,
        userName = dto.userName,
        emailAddress = dto.emailAddress,
        landlinePhoneNumber = parsePhoneNumber(dto.landlinePhoneNumber),
        mobilePhoneNumber = parsePhoneNumber(dto.mobilePhoneNumber),
        postalAddress = dto.postalAddress.let { PostalAddress(it.street, it.houseNumber, it.city, it.zip) },
        locks = Locks(dto.locks?.customerData ?: false, dto.locks?.bankData ?: false, dto.locks?.orders ?: false),
        birthday = dto.birthday,
        mailVerificationState = MailVerificationState.entries.firstOrNull { it.name == dto.emailStatus }
            ?: MailVerificationState.UNKNOWN,
        uuid = dto.uuid,
        links = dto.links?.let { CustomerLinks(it.contact?.toLink(), it.installmentPlans?.toLink(), it.offers?.toLink()) },
        trackingData = dto.trackingData.let {
            // Tracking fields are passed by position, so their order must match TrackingData's
            // constructor.
            Customer.TrackingData(it.trackingId, it.userAgePeerGroup, it.userGender, it.userAgeCategory)
        },
    )
}
