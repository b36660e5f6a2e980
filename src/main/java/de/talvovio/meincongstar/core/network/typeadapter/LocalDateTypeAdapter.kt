package de.talvovio.meincongstar.core.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

/**
 * Reads and writes the java.time dates of the core DTOs in the backend's ISO form (2021-03-01).
 */
class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {

    override fun read(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())

    override fun write(writer: JsonWriter, value: LocalDate) {
        writer.value(value.toString())
    }
}
