package obfuscated

// Picks the payment type from whichever account details are filled in
public object PaymentTypeResolver {
	/**
	 * A bank account wins when both are filled in, and empty strings count as missing.
	 */
	fun resolvePaymentType(info: PaymentInformation): PaymentType {
		val accountNumber = info.bankAccount.accountNumber
		if (!accountNumber.isNullOrEmpty()) {
			return PaymentType.BANK_ACCOUNT
		}

		val payer = info.paypalAccount?.payer
		if (!payer.isNullOrEmpty()) {
			return PaymentType.PAYPAL
		}

		return PaymentType.NONE
	}
}
