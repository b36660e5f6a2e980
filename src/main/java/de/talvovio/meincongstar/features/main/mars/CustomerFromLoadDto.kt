/*
 * Customer data loaded as JSON. Gson reads the key "phone" into landLinePhone and "phone2" into
 * mobilePhone, and all other keys by property name.
 */
package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName

data class CustomerFromLoadDto @JvmOverloads constructor(
    var customerNo: String? = null,
    var userName: String? = null,
    var salutation: Salutation? = null,
    var title: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var street: String? = null,
    var houseNumber: String? = null,
    var city: String? = null,
    var zip: String? = null,
    @SerializedName("phone") var landLinePhone: PhoneDto? = null,
    @SerializedName("phone2") var mobilePhone: PhoneDto? = null,
    var contactDataLocked: Boolean = false,
    var bankDataLocked: Boolean = false
)
