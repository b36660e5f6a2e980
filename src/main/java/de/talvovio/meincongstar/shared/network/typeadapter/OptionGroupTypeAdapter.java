/*
 * Maps OptionGroupType to and from a JSON string: reading goes through
 * OptionGroupType.fromStringRepresentation and writing uses toString.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.talvovio.meincongstar.features.main.mars.OptionGroupType;

import java.io.IOException;

/**
 * Type adapter for the OptionGroupType
 */
public class OptionGroupTypeAdapter extends TypeAdapter<OptionGroupType> {
    @Override
    public OptionGroupType read(JsonReader reader) throws IOException {
        return OptionGroupType.fromStringRepresentation(reader.nextString());
    }

    @Override
    public void write(JsonWriter writer, OptionGroupType optionGroupType) throws IOException {
        // A round trip holds only while toString returns text that fromStringRepresentation maps
        // back to the same value.
        writer.value(optionGroupType.toString());
    }
}
