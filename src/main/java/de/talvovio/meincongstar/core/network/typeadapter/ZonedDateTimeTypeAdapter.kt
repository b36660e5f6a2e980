package de.talvovio.meincongstar.core.network.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.ZonedDateTime

/**
 * Reads and writes the java.time zoned date-times of the core DTOs in ISO form
 * (2025-03-01T10:00:00+01:00), as the threeten adapter does for the older DTOs.
 */
class ZonedDateTimeTypeAdapter : TypeAdapter<ZonedDateTime>() {

    override fun read(reader: JsonReader): ZonedDateTime = ZonedDateTime.parse(reader.nextString())

    override fun write(writer: JsonWriter, value: ZonedDateTime) {
        writer.value(value.toString())
    }
}
