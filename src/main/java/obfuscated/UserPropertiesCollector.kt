/*
 * Mirrors each emitted customer into tracking. A customer sets the zip, the user type, the
 * tracking ids, a Crashlytics user id and three demographic properties, while null sets the
 * properties to null. A null customer leaves the system store's user and data-analysis ids and the
 * Crashlytics id untouched.
 */
package obfuscated

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sets the tracking user properties from the emitted customer
 */
private class UserPropertiesCollector(
    private val trackingDataStore: AnalyticsTracker
) : aZ2<Customer?> {
    override suspend fun a(customer: Customer?) {
        if (customer != null) {
            with(trackingDataStore) {
                setUserProperty(
                    "user_zip",
                    customer.postalAddress.zipCode
                )
                // user_type is the fixed value bestandskunde for every non-null customer.
                setUserProperty(
                    "user_type",
                    "bestandskunde"
                )
                systemDataStore.userIdRef.value =
                    customer.trackingData.tealiumUserId
                systemDataStore.dataAnalysisIdRef.value = customer.dataAnalysisId

                // Crashlytics receives hash(32, ...) of the customer number, not the number
                // itself.
                FirebaseCrashlytics.getInstance().setUserId(hash(32, customer.customerNumber))
            }
        } else {
            with(trackingDataStore) {
                setUserProperty(
                    "user_zip",
                    null
                )
                setUserProperty(
                    "user_type",
                    null
                )
            }
        }

        // A second null check sets or clears the three demographic properties, which come straight
        // from the customer's trackingData.
        if (customer != null) {
            val trackingData = customer.trackingData
            trackingDataStore.setUserProperty(
                "user_age_peergroup",
                trackingData.userAgePeerGroup
            )
            trackingDataStore.setUserProperty(
                "user_gender",
                trackingData.userGender
            )
            trackingDataStore.setUserProperty(
                "user_age_category",
                trackingData.userAgeCategory
            )
        } else {
            trackingDataStore.setUserProperty(
                "user_age_peergroup",
                null
            )
            trackingDataStore.setUserProperty(
                "user_gender",
                null
            )
            trackingDataStore.setUserProperty(
                "user_age_category",
                null
            )
            trackingDataStore.setUserProperty(
                "user_type",
                null
            )
        }
    }
}
