/*
 * Resolves a short link to a long deep link by asking two sources at once: an HTTP GET to a
 * backend "/resolve" endpoint and the Firebase Dynamic Links lookup. Both lookups run concurrently
 * on the given dispatcher. Each one turns failures into null but rethrows cancellation. The
 * backend result is preferred, and the Firebase answer is used only when the backend yields null.
 */
package de.talvovio.deeplinks

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.withContext
import obfuscated.Logger
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class TalvovioDeepLinks(
    private val client: OkHttpClient,
    private val dynamicLinks: FirebaseDynamicLinks
) {
    // Asks the Talvovio backend and Firebase in parallel; the backend answer wins if it has one.
    suspend fun resolveDeepLink(deeplinkBaseUri: Uri,shortLink:Uri, headers: Headers,dispatcher: CoroutineDispatcher):Uri? = withContext(dispatcher) {
        // coroutineScope makes both lookups children of this call, so it returns only after each
        // has finished or been cancelled.
        coroutineScope {
            val deferredTalvovio = async { resolveViaTalvovioBackend(deeplinkBaseUri, shortLink, headers, dispatcher) }
            val deferredFirebase = async { resolveViaFirebase(shortLink,dispatcher) }

            // The backend is awaited first even if Firebase completes sooner. A non-null backend
            // result cancels the still-pending Firebase lookup.
            val talvovioResolved = deferredTalvovio.await()
            if (talvovioResolved != null) {
                deferredFirebase.cancel()
                return@coroutineScope talvovioResolved
            } else {
                return@coroutineScope deferredFirebase.await()
            }
        }
    }

    private suspend fun resolveViaTalvovioBackend(deeplinkBaseUri: Uri,shortLink:Uri, headers: Headers,dispatcher: CoroutineDispatcher): Uri? =
        doResolveViaTalvovioBackend(deeplinkBaseUri,shortLink,headers,dispatcher)

    private suspend fun resolveViaFirebase(longLink: Uri, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        try {
            dynamicLinks.getDynamicLink(longLink).asDeferred().await()?.link.also {
                if (it != null) {
                    Logger.log("Resolved deep link via Firebase. Long link is $it")
                }
            }
        }catch (e:CancellationException){
            throw e
        } catch (e: Exception) {
            Logger.logException(e, "Could not resolve deep link via Firebase.")
            null
        }
    }

    private suspend fun doResolveViaTalvovioBackend(deeplinkBaseUri: Uri, shortLink: Uri, headers: Headers, dispatcher: CoroutineDispatcher): Uri? {
        val result = withContext(dispatcher) {
            try {
                val resolveUri =
                    deeplinkBaseUri.toString()
                        .plus("/resolve")
                        .let { Uri.parse(it) }.buildUpon()
                        .appendQueryParameter("shortLink", shortLink.toString())
                        .build()
                val call = client.newCall(
                    Request.Builder()
                        .url(resolveUri.toString())
                        .get()
                        .headers(headers)
                        .build()
                )

                // use closes the response after the body is read, or when an exception escapes.
                call.execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.string()
                        ?.let { JSONObject(it) }
                        ?.let { json ->
                            val contractIdWithPrefixLessPadding = json.get("longUri") as String
                            val builder = Uri.parse(contractIdWithPrefixLessPadding).buildUpon()
                            // optString gives an empty string when the key is absent, so the
                            // parameter is appended only for a non-empty value. For example, "5.2"
                            // adds requiredAppVersion=5.2.
                            json.optString("requiredVersion")?.takeIf { it.isNotEmpty() }
                                ?.let { builder.appendQueryParameter("requiredAppVersion", it) }
                            builder.build()
                        }
                } else {
                    // Any non-2xx status yields null, which makes resolveDeepLink fall back to the
                    // Firebase result.
                    Logger.logFailure("Could not resolve deep link via Talvovio deep link service. HTTP response code is ${response.code}, message is ${response.message}")
                    null
                }
                }

            } catch(e:CancellationException){
                throw e
            } catch (e: Exception) {
                Logger.logException(e, "Could not resolve deep link via Talvovio deep link service.")
                null
            }
        }
        return result
    }
}
