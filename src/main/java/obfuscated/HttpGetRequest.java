/*
 * Sends one HTTPS GET request and returns its status code and whole body as an IdNamePair.
 * buildUrl turns params into the query string, headers collected by addHeader are attached, so
 * addHeader must run before execute, and the body is read as UTF-8 text. The stream and connection
 * are released in finally whether the read succeeds or throws.
 */
package obfuscated;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    /**
     * Filled by addHeader; a repeated name replaces the earlier value, so one value per header
     * name is sent.
     */
    public final HashMap<String, String> headers = new HashMap<>();
    public final HashMap<String, String> params;
    public final String url;

    public HttpGetRequest(String url, HashMap<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public final IdNamePair execute() throws IOException {
        NetworkPolicy.allowNetwork();
        InputStream is = null;
        HttpsURLConnection urlConnection = null;
        try {
            String urlParams = buildUrl(this.url, this.params);
            Log2.logger.debug("GET Request URL: " + urlParams);
            // The URL must use https, since the opened connection is cast to HttpsURLConnection.
            urlConnection = (HttpsURLConnection) new URL(urlParams).openConnection();
            // Both connecting and reading give up after 10,000 ms with an IOException.
            urlConnection.setReadTimeout(10_000);
            urlConnection.setConnectTimeout(10_000);
            urlConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> h : this.headers.entrySet()) {
                urlConnection.addRequestProperty(h.getKey(), h.getValue());
            }
            urlConnection.connect();
            int code = urlConnection.getResponseCode();

            String body = null;
            is = urlConnection.getInputStream();
            if (is != null) {
                BufferedReader inputReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder bodyBuilder = new StringBuilder();
                int bytesRead;
                // Appends each chunk of up to 8192 chars until read returns -1 at end of stream.
                while ((bytesRead = inputReader.read(buffer)) != -1) {
                    bodyBuilder.append(buffer, 0, bytesRead);
                }
                body = bodyBuilder.toString();
            }
            return new IdNamePair(code, body);
        } finally {
            if (is != null) {
                is.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Joins params as key=value pairs separated by '&', URL-encoding only the values as UTF-8; a
     * null value gives key= and an empty map returns url unchanged. HashMap order is not fixed, so
     * pair order can vary. For {q: "a b"} the query is q=a+b.
     */
    public static String buildUrl(String url, HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder finalUrl = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return url;
        }
        Map.Entry<String, String> currentEntry = it.next();

        finalUrl.append(currentEntry.getKey());
        finalUrl.append("=");
        finalUrl.append(
                currentEntry.getValue() != null ? URLEncoder.encode(currentEntry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            currentEntry = it.next();
            finalUrl.append("&");
            finalUrl.append(currentEntry.getKey());
            finalUrl.append("=");
            finalUrl.append(
                    currentEntry.getValue() != null ? URLEncoder.encode(currentEntry.getValue(), "UTF-8") : "");
        }
        String params_url = finalUrl.toString();
        if (params_url.isEmpty()) {
            return url;
        }
        // When url already holds a '?', the pairs follow an '&' unless url already ends with one;
        // otherwise url, '?' and the pairs are joined.
        if (url.contains("?")) {
            return ParcelUtil.concatStrings(url, !url.endsWith("&") ? "&".concat(params_url) : params_url);
        } else {
            return Config2.concatThreeParts(url, "?", params_url);
        }
    }

    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }
}
