package de.talvovio.meincongstar.core.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime

/**
 * Reads and writes the java.time date-times of the core DTOs (connection data records) in the
 * backend's ISO form (2025-02-27T09:14:05).
 */
class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime>() {

    override fun read(reader: JsonReader): LocalDateTime = LocalDateTime.parse(reader.nextString())

    override fun write(writer: JsonWriter, value: LocalDateTime) {
        writer.value(value.toString())
    }
}
