/*
 * Builds a ContactData from a validated address and the form's current phone and e-mail input.
 * Both phone fields go through the same parser.
 */
package obfuscated

// Combines the validated address with the parsed phone fields and the e-mail field.
internal suspend fun ChangeContactDataViewModel.createContactData(validatedAddress: ValidatedAddress): ContactData {
    // parsePhoneNumber yields a pair. Its first element is used as the area code and its second as
    // the number.
    val landlineParsedPhoneNumber = parsePhoneNumber(landLinePhoneField)
    val mobileParsedPhoneNumber = parsePhoneNumber(mobilePhoneField)
    val landlineAreaCode = landlineParsedPhoneNumber.first
    val landlineNumber = landlineParsedPhoneNumber.second
    val mobileAreaCode = mobileParsedPhoneNumber.first
    val mobileNumber = mobileParsedPhoneNumber.second
    // The e-mail is the field's current text value, with no further parsing.
    val email = emailField.text.value
    // The address parts and the validated flag are copied unchanged from validatedAddress.
    return ContactData(
        street = validatedAddress.street,
        houseNumber = validatedAddress.houseNumber,
        zipCode = validatedAddress.zip,
        city = validatedAddress.city,
        isAddressValidated = validatedAddress.validated,
        landlineAreaCode = landlineAreaCode,
        landlineNumber = landlineNumber,
        mobileAreaCode = mobileAreaCode,
        mobileNumber = mobileNumber,
        email = email
    )
}
