/*
 * Turns a ChangeContactDataRequest into JSON by hand. Only non-null fields are written, and a
 * phone number whose parts are all blank becomes an explicit JSON null. Reading JSON back is
 * rejected.
 */
package de.talvovio.meincongstar.features.contactdata.data

import com.google.gson.Gson
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.ValidatedAddressDto
import obfuscated.DataClassAnnotation
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@DataClassAnnotation
class ChangeContactDataRequestTypeAdapter : TypeAdapter<ChangeContactDataRequest>() {

    /**
     * Any read attempt throws IllegalStateException, so this adapter can only be registered for
     * serialization.
     */
    override fun read(jsonReader: JsonReader): ChangeContactDataRequest? {
        throw IllegalStateException(
            "This adapter should be used for writing to JSON only " +
                    "(since it serializes a request)"
        )
    }

    override fun write(out: JsonWriter, value: ChangeContactDataRequest) {
        // A new default Gson serializes the nested address and phone DTOs.
        val gson = Gson()
        out.beginObject()
        value.address?.let { address ->
            out.name("address")
            gson.toJson(value.address, ValidatedAddressDto::class.java, out)
        }
        value.landlineNumber?.let { landlineNumber ->
            out.name("landlineNumber")
            // A blank PhoneNumberDto produces "landlineNumber": null. A null landlineNumber leaves
            // the key out entirely, so these two cases send different requests.
            if (landlineNumber.isEmpty()) {
                out.nullValue()
            } else {
                gson.toJson(value.landlineNumber, PhoneNumberDto::class.java, out)
            }
        }
        value.mobileNumber?.let { mobileNumber ->
            out.name("mobileNumber")
            // Same blank-to-null rule as for the landline number.
            if (mobileNumber.isEmpty()) {
                out.nullValue()
            } else {
                gson.toJson(value.mobileNumber, PhoneNumberDto::class.java, out)
            }
        }
        value.email?.let { email ->
            out.name("email")
            out.value(email)
        }

        // The token is written only when set, after all the change fields.
        value.token?.let { token ->
            out.name("token")
            out.value(token)
        }
        out.endObject()
    }

    companion object
}
