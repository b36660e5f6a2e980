/*
 * Immutable customer record holding identifiers, names, contact numbers, postal address, locks,
 * birthday and mail verification state. It also holds optional links and a nested tracking record.
 * Only fullName is derived; every other value is passed in at construction.
 */
package obfuscated

import androidx.annotation.Keep
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.shared.domain.Locks
import de.talvovio.meincongstar.shared.domain.PostalAddress
import java.time.LocalDate

/**
 * Field names are kept by Keep, so renaming a property may break code that reads it by name.
 */
@Keep
data class Customer(
    val id: String,
    val number: String,
    val dataAnalysisId: String?,
    val firstName: String?,
    val lastName: String?,
    val userName: String?,
    val emailAddress: String?,
    val landlinePhoneNumber: Msisdn?,
    val mobilePhoneNumber: Msisdn?,
    val postalAddress: PostalAddress,
    val locks: Locks,
    val birthday: LocalDate?,
    val mailVerificationState: MailVerificationState,
    val uuid: String?,
    val links: CustomerLinks?,
    val trackingData: TrackingData
) {

    data class TrackingData(
        val tealiumUserId: String,
        val userAgePeerGroup: String?,
        val userGender: Int?,
        val userAgeCategory: String?
    )

    /**
     * Both names must be non-null and non-empty. For example, "Ana" and "Lee" give "Ana Lee",
     * while "Ana" with an empty or null last name gives null rather than a partial name.
     */
    val fullName:String? get() {
        return firstName?.takeIf { it.isNotEmpty() }?.let { first ->
            lastName?.takeIf { it.isNotEmpty() }?.let { last ->
                "$first $last"
            }
        }
    }
}
