/*
 * Picks a reader for the current JSON value by matching the JsonReader's path against registered
 * patterns. When no pattern matches, or no path is available, the default reader is used instead.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.stream.JsonReader;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import rx.functions.Func1;

public class PathSensitiveJsonDeserializer<T> {

	private final Func1<JsonReader, T> defaultReader;
	private final Map<Pattern, Func1<JsonReader, T>> pathReaders;

	public PathSensitiveJsonDeserializer(Func1<JsonReader, T> defaultMapper) {
		this.defaultReader = defaultMapper;
		this.pathReaders = new HashMap<>();
	}

	/**
	 * Returns this so calls can be chained. Passing the same Pattern instance again replaces its
	 * reader.
	 */
	public PathSensitiveJsonDeserializer<T> addPathReader(Pattern pathPattern, Func1<JsonReader, T> valueMapper) {
		pathReaders.put(pathPattern, valueMapper);
		return this;
	}

	@SuppressWarnings("ConstantConditions")
	public T read(JsonReader jsonReader) {
		String path = jsonReader.getPath();

		if (path != null) {
			// HashMap iteration order is unspecified. When several patterns match one path, which
			// reader runs does not follow registration order.
			for (Map.Entry<Pattern, Func1<JsonReader, T>> pathMatcher : pathReaders.entrySet()) {
				// matches() requires the whole path to fit the pattern. For example,
				// \$\.items\[\d+\] matches $.items[3] but not $.items[3].id.
				if (pathMatcher.getKey().matcher(path).matches()) {
					return pathMatcher.getValue().call(jsonReader);
				}
			}
		}

		// default case
		return defaultReader.call(jsonReader);
	}


}
