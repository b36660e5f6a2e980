/*
 * String helpers: hex and SHA-256 hex encoding, an HMAC-SHA256 signature over colon-joined values,
 * null-aware equality and emptiness checks, comma joining, and string-resource lookup by name.
 */
package obfuscated;

import android.content.Context;
import android.util.Base64;

import com.urbanairship.UALog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class StringUtils {
    /**
     * Each byte becomes two lowercase hex digits, and negative bytes format as unsigned, so -1
     * gives "ff". An empty array gives an empty string.
     */
    public static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buffer) {
            sb.append(String.format("%02x", Byte.valueOf(b)));
        }
        return sb.toString();
    }

    /**
     * Two nulls are equal, and null against a non-null string is not.
     */
    public static boolean equalsNullable(String str, String other) {
        if (str == null) {
            return other == null;
        }
        return str.equals(other);
    }

    /**
     * Joins vars with ":", so "a","b" gives "a:b", and each element must be a CharSequence. It
     * takes the HMAC-SHA256 of the UTF-8 bytes, keyed by secret's UTF-8 bytes. Flag 0
     * (Base64.DEFAULT) turns the 32-byte MAC into 44 padded characters plus a trailing newline.
     */
    public static String hmacSha256Base64(String secret, List vars) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        Iterator it = vars.iterator();
        while (it.hasNext()) {
            sb.append((CharSequence) it.next());
            if (it.hasNext()) {
                sb.append(":");
            }
        }
        return Base64.encodeToString(mac.doFinal(sb.toString().getBytes("UTF-8")), 0);
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static String join(Collection<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next());
            if (iterator.hasNext()) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public static String getStringResource(Context context, String resourceName, String defaultValue) {
        // getIdentifier returns 0 when the app's package has no string resource of that name, and
        // that case selects defaultValue.
        int id = context.getResources().getIdentifier(resourceName, "string", context.getApplicationInfo().packageName);
        return id == 0 ? defaultValue : context.getString(id);
    }

    /**
     * Returns null for null input, or after logging when SHA-256 or UTF-8 is unavailable;
     * otherwise it returns 64 lowercase hex characters.
     */
    public static String sha256Hex(String value) {
        if (value == null) {
            return null;
        }
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            byte[] bytes = value.getBytes("UTF-8");
            digester.update(bytes, 0, bytes.length);
            return toHex(digester.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            UALog.e(e, "Failed to encode string: %s", value);
            return null;
        }
    }
}
