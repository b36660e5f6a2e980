/*
 * Parses a string into a JSONObject, which throws JSONException on malformed text.
 */
package obfuscated

import org.json.JSONObject

internal class JsonObjectParser : StringResolver<JSONObject> {
    override fun parse(value: String) = JSONObject(value)
}
