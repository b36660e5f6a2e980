/*
 * Callback that receives an OkHttpClient.Builder and changes it in place.
 */
package de.talvovio.meincongstar.shared.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientMod {

    void customize(OkHttpClient.Builder b);
}
