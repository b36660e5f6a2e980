/*
 * Converts MSISDN values for Gson. Writing emits the value's toString as a single JSON string.
 * Reading expects a JSON object with areaCode and number fields and builds a new MSISDN from them.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.talvovio.meincongstar.shared.domain.MSISDN;

import java.io.IOException;

public class MSISDNTypeAdapter extends TypeAdapter<MSISDN> {
	@Override
	public void write(JsonWriter jsonWriter, MSISDN msisdn) throws IOException {
		writeMsisdn(jsonWriter, msisdn);
	}

	@Override
	public MSISDN read(JsonReader jsonReader) throws IOException {
		return readMsisdn(jsonReader);
	}

	public void writeMsisdn(JsonWriter jsonWriter, MSISDN msisdn) throws IOException {
		jsonWriter.value(msisdn.toString());
	}

	public MSISDN readMsisdn(JsonReader jsonReader) throws IOException {
		// The input must be a JSON object; beginObject throws on anything else, such as a plain
		// string.
		jsonReader.beginObject();

		String areaCode = null;
		String number = null;
		while (jsonReader.hasNext()) {
			String fieldName = jsonReader.nextName();

			switch (fieldName) {
				case "areaCode":
					areaCode = jsonReader.nextString();
					break;
				case "number":
					number = jsonReader.nextString();
					break;
				// Unknown fields are skipped, so extra fields in the object do not break parsing.
				default:
					jsonReader.skipValue();
					break;
			}
		}

		jsonReader.endObject();

		// A field missing from the object stays null and is passed on as null. If a field appears
		// twice, its last value wins.
		return new MSISDN(areaCode, number);
	}
}
