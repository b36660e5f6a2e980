package de.talvovio.meincongstar.shared.tracking

/**
 * Parameter keys for data pass events; DataPassTracking puts firebaseName, not the enum name, into
 * maps.
 */
enum class FirebaseAnalyticsDataPassParameterName(val firebaseName: String) {
    DATAPASS_TYPE("data_option"),
    DATAPASS_DESCRIPTION("data_option_characteristics"),
    DATAPASS_ID("data_option_id"),
    DATAPASS_PRICE("order_amount"),
    ERROR_REASON("error_reason")
}
