/*
 * Writes a change contact data request as one JSON object through Gson's streaming writer; only
 * writing is supported. The address and phone numbers go through a fresh default Gson, so no
 * custom adapters apply to them. Null members leave out their key entirely, while a phone number
 * that is present but incomplete is written as an explicit null.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress;
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest;
import de.talvovio.meincongstar.features.changecontactdata.mars.PhoneNumber;

import java.io.IOException;

/**
 * A serialiser class for the change contact data request; incomplete phone numbers are written as null.
 */
public class ChangeContactDataRequestTypeAdapter extends TypeAdapter<ChangeContactDataRequest> {
    @Override
    public void write(JsonWriter out, ChangeContactDataRequest changeContactDataRequest) throws IOException {
        Gson gson = new Gson();

        ValidatedAddress validatedAddress = changeContactDataRequest.getAddress();
        PhoneNumber landlineNumber = changeContactDataRequest.getLandlineNumber();
        PhoneNumber mobileNumber = changeContactDataRequest.getMobileNumber();
        String email = changeContactDataRequest.getEmail();

        out.beginObject();

        if (validatedAddress != null) {
            out.name("address");
            gson.toJson(validatedAddress, ValidatedAddress.class, out);
        }
        // Example: incomplete landline, null mobile and a set email give an object with
        // "landlineNumber" null and "email", and no "mobileNumber" key.
        if (landlineNumber != null) {
            out.name("landlineNumber");
            if (landlineNumber.isIncomplete()) {
                out.nullValue();
            } else {
                gson.toJson(landlineNumber, PhoneNumber.class, out);
            }
        }
        if (mobileNumber != null) {
            out.name("mobileNumber");
            if (mobileNumber.isIncomplete()) {
                out.nullValue();
            } else {
                gson.toJson(mobileNumber, PhoneNumber.class, out);
            }
        }
        if (email != null) {
            out.name("email");
            out.value(email);
        }

        out.endObject();
    }

    @Override
    public ChangeContactDataRequest read(JsonReader in) throws IOException {
        // Any attempt to deserialise this request through the adapter fails here.
        throw new IllegalStateException();
    }
}
