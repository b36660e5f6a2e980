/*
 * Gson adapter that writes a Salutation as its abbreviation string and reads a JSON string back
 * through Salutation.fromString.
 */
package de.talvovio.meincongstar.shared.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import de.talvovio.meincongstar.features.main.mars.Salutation

class SalutationTypeAdapter : TypeAdapter<Salutation>() {
    override fun write(out: JsonWriter, value: Salutation) {
        out.value(value.abbreviation)
    }

    override fun read(input: JsonReader): Salutation? {
        val salutationString = input.nextString()
        // Whatever fromString returns, including null, goes back to Gson unchanged.
        return Salutation.fromString(salutationString)
    }
}
