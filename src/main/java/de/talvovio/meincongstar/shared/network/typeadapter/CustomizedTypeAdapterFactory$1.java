/*
 * Wraps a delegate adapter so that reads and writes pass through a JSON tree that the factory's
 * hooks can inspect or change. On write, the delegate turns the object into a tree, onWrite may
 * alter that tree, and then the tree is written out. On read, the stream is parsed into a tree,
 * onRead runs on it, and then the delegate builds the object from the possibly changed tree.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class CustomizedTypeAdapterFactory$1 extends TypeAdapter<Object> {
	TypeAdapter delegate;
	CustomizedTypeAdapterFactory factory;
	TypeAdapter jsonElementAdapter;

	public CustomizedTypeAdapterFactory$1(TypeAdapter delegate, TypeAdapter jsonElementAdapter, CustomizedTypeAdapterFactory customizedTypeAdapterFactory) {
		this.delegate = delegate;
		this.jsonElementAdapter = jsonElementAdapter;
		this.factory = customizedTypeAdapterFactory;
	}

	@Override
	public void write(JsonWriter jsonWriter, Object o) throws IOException {
		JsonElement tree = delegate.toJsonTree(o);
		//noinspection unchecked
		factory.onWrite(o, tree);
		jsonElementAdapter.write(jsonWriter, tree);
	}

	@Override
	public Object read(JsonReader jsonReader) throws IOException {
		JsonElement tree = (JsonElement) jsonElementAdapter.read(jsonReader);
		factory.onRead(tree);
		return delegate.fromJsonTree(tree);
	}
}
