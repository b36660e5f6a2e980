package de.talvovio.meincongstar.core.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

/** The v13 DTOs' dates (java.time), read and written in ISO form (2025-01-31). */
class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    override fun read(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())

    override fun write(writer: JsonWriter, value: LocalDate) {
        writer.value(value.toString())
    }
}
