/*
 * Declares one method that builds a LocationFix from a slot and a JSON object and may throw
 * JSONException.
 */
package obfuscated;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonValueParser {
    LocationFix parse(DefaultSlot slot, JSONObject jsonObject) throws JSONException;
}
