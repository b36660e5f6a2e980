/*
 * Hook points for a Gson factory: onRead gets the parsed tree before it is converted, and onWrite
 * gets the object and its tree before output. Both do nothing unless a subclass overrides them.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapterFactory;

public abstract class CustomizedTypeAdapterFactory<C> implements TypeAdapterFactory {

	protected void onRead(JsonElement element) {
		// Override this method
	}

	@SuppressWarnings("UnusedParameters")
	protected void onWrite(C element, JsonElement tree) {
		// Override this method
	}
}
