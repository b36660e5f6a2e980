package de.talvovio.meincongstar.shared.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

/**
 * ISO dates (2021-03-01) for the DTOs that use java.time's LocalDate; LocalDateTypeAdapter does
 * the same for threetenbp's.
 */
class JavaLocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    override fun read(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())

    override fun write(writer: JsonWriter, value: LocalDate) {
        writer.value(value.toString())
    }
}
