/*
 * Parcelable contact record: a PostalAddress (street, house number, zip, city) plus a validation
 * flag, landline and mobile numbers split into area code and line, and email.
 */
package obfuscated

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactData(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val addressValidated: Boolean,
    val landLineAreaCode: String,
    val landLineLineNumber: String,
    val mobileAreaCode: String,
    val mobileLineNumber: String,
    val emailAddress: String
) : PostalAddress
