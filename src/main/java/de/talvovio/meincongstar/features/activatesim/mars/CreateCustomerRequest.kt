/*
 * Flat request body for creating a customer, built from CreateCustomerData by the companion
 * factory. The factory renames fields and turns the richer source types into plain strings and
 * ids.
 */
package de.talvovio.meincongstar.features.activatesim.mars

import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.shared.util.DateFormatter

data class CreateCustomerRequest(
    val login: String,
    val password: String,
    val emailAddress: String,
    val street: String,
    val houseNumber: String,
    val zip: String,
    val city: String,
    val addressValidated: Boolean,
    val salutation: Int,
    val firstName: String,
    val lastName: String,
    val birthday: String,
    val msisdn: String,
    val productId: String,
    val puk: String,
    val countryId: Int,
    val identificationTypeId: Int
) {
    companion object {
        /**
         * The salutation becomes its id, the birthday becomes a string via DateFormatter, and the
         * msisdn becomes its unformatted string. countryId comes from identificationTypeCountry
         * and identificationTypeId from legitimationType, so target names differ from source
         * names.
         */
        fun fromCreateCustomerData(data: CreateCustomerData) = CreateCustomerRequest(
            login = data.username,
            password = data.password,
            emailAddress = data.email,
            street = data.street,
            houseNumber = data.houseNum,
            zip = data.zip,
            city = data.city,
            addressValidated = data.addressValidated,
            salutation = data.salutation.id,
            firstName = data.firstName,
            lastName = data.lastName,
            birthday = DateFormatter.format(data.birthday),
            msisdn = data.msisdn.toUnformattedPhoneNumberString(),
            productId = data.productId,
            puk = data.puk,
            countryId = data.identificationTypeCountry,
            identificationTypeId = data.legitimationType
        )
    }
}
