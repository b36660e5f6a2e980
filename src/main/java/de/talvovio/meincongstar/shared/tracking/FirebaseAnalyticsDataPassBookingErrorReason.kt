package de.talvovio.meincongstar.shared.tracking

/**
 * Data pass order failure reasons; firebaseName is the value sent for error_reason.
 */
enum class FirebaseAnalyticsDataPassBookingErrorReason(val firebaseName: String) {
    TECHNICAL("technical"),
    ALREADY_BOOKED("already_booked"),
    INSUFFICIENT_BALANCE("insufficient_balance")
}
