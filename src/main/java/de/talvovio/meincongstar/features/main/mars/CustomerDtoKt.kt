/*
 * Converts customer transfer objects into the domain Customer, passing most fields through and
 * handing locks and address to extensions that accept a null receiver, so a missing nested object
 * becomes a default value instead of an error.
 */
@file:JvmName("CustomerDtoKt")

package de.talvovio.meincongstar.features.main.mars

import de.talvovio.meincongstar.shared.domain.Customer
import de.talvovio.meincongstar.shared.domain.Locks
import de.talvovio.meincongstar.shared.domain.PostalAddress

fun CustomerDto.toCustomer() = Customer(
    id = id,
    number = number,
    salutation = salutation.let { Salutation.fromString(it) },
    firstName = firstName,
    lastName = lastName,
    userName = userName,
    emailAddress = emailAddress,
    landlinePhoneNumber = landlinePhoneNumber.toMSISDN(),
    mobilePhoneNumber = mobilePhoneNumber.toMSISDN(),
    postalAddress = postalAddress.toPostalAddress(),
    locks = locks.toLocks(),
    birthday = birthday,
    // A missing or unrecognised status maps to UNKNOWN
    mailVerificationState = emailStatus.let { type ->
        try {
            // valueOf needs an exact, case-sensitive constant name, and the !! turns a null status
            // into an exception that the catch handles.
            MailVerificationState.valueOf(type!!)
        } catch (e: Exception) {
            MailVerificationState.UNKNOWN
        }
    },
    uuid = uuid
)

/**
 * A null LocksDto, or any missing flag, yields false.
 */
fun LocksDto?.toLocks() = Locks(
    customerData = this?.customerData ?: false,
    bankData = this?.bankData ?: false,
    orders = this?.orders ?: false
)

/**
 * A null PostalAddressDto yields an address whose fields are all null.
 */
fun PostalAddressDto?.toPostalAddress() = PostalAddress(
    street = this?.street,
    houseNumber = this?.houseNumber,
    city = this?.city,
    zip = this?.zip
)
