/*
 * Specializes BoundedQueue for JSONArray values with a QueueBuffer and a JsonArrayParser.
 */
package obfuscated

import org.json.JSONArray

internal class JsonArraySerializer : BoundedQueue<JSONArray>(QueueBuffer<JSONArray>(), JsonArrayParser())
