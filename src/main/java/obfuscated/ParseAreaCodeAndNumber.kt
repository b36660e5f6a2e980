/*
 * Splits a phone number into an area code with a leading zero and the remaining number. Input
 * already written as two parts is returned as given; otherwise libphonenumber parses it with
 * region DE, and the destination-code length decides where to split.
 */
package obfuscated

public suspend fun parseAreaCodeAndNumber(
    value: String,
    validatedField: ValidatedField<String>
): Pair<String, String> {
    val phoneUtil = PhoneNumberUtil.getInstance()
    if (value.isBlank()) {
        return Pair("", "")
    }

    // Input that already separates area code and number by whitespace or a slash.
    val nationalPrefixParts = value.split("\\s+|/".toRegex())
    // For example, "030 12345" returns ("030", "12345") unchanged.
    if (nationalPrefixParts.size == 2 && nationalPrefixParts[0].startsWith("0")
        && nationalPrefixParts[1].isNotBlank()) {
        return Pair(nationalPrefixParts[0], nationalPrefixParts[1])
    }
    val phoneNumber = phoneUtil.parse(value, "DE")
    val phoneNumberNationalNumber = phoneUtil.getNationalSignificantNumber(phoneNumber)
    val areaCodeLength = phoneUtil.getLengthOfNationalDestinationCode(phoneNumber)

    if (areaCodeLength > 0) {
        // For example, national number 3012345 with code length 2 gives ("030", "12345").
        return Pair(
            "0" + phoneNumberNationalNumber.substring(0, areaCodeLength),
            phoneNumberNationalNumber.substring(areaCodeLength))
    } else {
        throw ContactDataViewModel.InvalidPhoneNumberException(validatedField)
    }

}
