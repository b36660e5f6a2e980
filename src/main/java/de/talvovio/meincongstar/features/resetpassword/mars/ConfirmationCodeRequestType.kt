/*
 * Holds a single constant, sms, so sms is the only confirmation code request type.
 */
package de.talvovio.meincongstar.features.resetpassword.mars

enum class ConfirmationCodeRequestType {
  sms
}
