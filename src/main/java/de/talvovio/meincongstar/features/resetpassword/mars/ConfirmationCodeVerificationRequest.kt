/*
 * Pairs a nullable msisdn with a nullable confirmationCode to be sent for verification.
 */
package de.talvovio.meincongstar.features.resetpassword.mars

data class ConfirmationCodeVerificationRequest(val msisdn: String?, val confirmationCode: String?)
