package precontract

/** The activation card's number (unformatted) and PUK, for product requests made without a login. */
data class SimCardCredentials(val msisdn: String, val puk: String)
