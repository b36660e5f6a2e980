/*
 * Describes a change to contact data; a field left null means that part is not being changed.
 */
package de.talvovio.meincongstar.core.network.mars.changecontactdata

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.addresscheck.ValidatedAddress

@Keep
data class ChangeContactDataRequest(
    val address: ValidatedAddress? = null,
    val landlineNumber: PhoneNumber? = null,
    val mobileNumber: PhoneNumber? = null,
    val email: String? = null
) {
    /**
     * True when at least one field is set. A request with every field null carries nothing to
     * change.
     */
    fun containsChanges(): Boolean {
        return address != null || landlineNumber != null || mobileNumber != null || email != null
    }
}
