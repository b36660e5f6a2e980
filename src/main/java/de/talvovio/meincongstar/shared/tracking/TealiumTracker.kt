/*
 * Prepares and sends analytics views and events through the Tealium instance from the provider,
 * and writes user properties into its data layer. For a view, the content-group values and a
 * dot-joined content ID are built from the flavor's app ID and the slugged group values. The map
 * then goes through ParamMaps.prepare, and every other value is normalized to a lowercase
 * underscore key form. The last content ID built is kept and attached to later events, so a view
 * should be tracked before the events that need its ID. Tracking consent is switched separately
 * through the consent manager.
 */
package de.talvovio.meincongstar.shared.tracking

import com.tealium.core.Tealium
import com.tealium.core.consent.ConsentStatus

import de.talvovio.meincongstar.shared.util.BuildFlavor
import de.talvovio.meincongstar.shared.util.ParamMaps
import de.talvovio.meincongstar.shared.util.TaskRunner

import dispatch.EventDispatch
import dispatch.ViewDispatch

import java.util.Locale

import org.json.JSONArray

open class TealiumTracker(private val provider: TealiumProvider) {
    /**
     * Read from the provider on every access rather than stored, so each call uses whatever
     * instance the provider returns at that moment.
     */
    protected val tealium: Tealium get() = provider.getTealium()

    /** Aktuell gesetzte Content‑ID (Punkt‑separiert)  */
    private var contentId: String? = null

    /** Ermittelt APP‑ID je Flavor (für `page_contentgroup_1`)  */
    private fun getAppIdForFlavor(): String = when {
        // Flavors are checked in this order and the first match wins; when none matches the call
        // throws, which aborts the whole view tracking in addContentIds.
        BuildFlavor.isTalvovio() -> "app.talvovio_de"
        BuildFlavor.isJa() -> "app.jamobil_de"
        BuildFlavor.isPenny() -> "app.pennymobil_de"
        else -> throw IllegalArgumentException("Flavor must be either talvovio, ja or penny")
    }

    /* -------------------------------------------------------------------------------------- */
    /* 1.  Utility – sanitising & key detection                                               */
    /* -------------------------------------------------------------------------------------- */

    /** Hilfsfunktion: Liest gesanitizten Wert aus Map  */
    private fun getValueAsString(params: Map<String, Any?>, id: String): String? =
        params[id]?.toString()?.sanitizeSlug()


    /** Sanitisiert Strings, Listen werden elementweise (auch verschachtelt) behandelt  */
    private fun Any?.normalizeValue(): Any? =
        when (this) {
            is String ->
                sanitizeKey()

            is List<*> ->
                map { item -> item.normalizeValue() }

            else -> this
        }


    /** Liefert den komplett gesanitizten Wert  */
    private fun String.sanitizeKey(): String {
        // Special characters and umlauts are spelled out first, so "Größe: 5%" becomes "Groesse
        // 5prozent"; then every character outside A-Z, a-z, 0-9 and _ turns into an underscore and
        // the result is lowercased.
        val clean = replaceSpecialChars()
            .replace(Regex("\\W"), "_")   // Nur noch Buchstaben/Ziffern/_
            .lowercase(Locale.US)

        // Runs of underscores shrink to one and trailing ones are dropped, giving
        // "groesse_5prozent"; leading underscores are kept.
        return clean
            .collapseRepeats("_")
            .trimTrailing("_")
    }

    /** Normalisiert alle Werte außer `page_content_id` und den Content‑Group‑Keys  */
    private fun sanitizeParams(params: Map<String, Any?>): Map<String, Any?> =
        params.mapValues { (key, value) ->
            if (key in listOf("page_content_id") + ContentGroupKeys.keys())
                // These keys stay untouched because sanitizeKey would turn the dots and hyphens of
                // an ID like "app.talvovio_de.mein-tarif" into underscores; group values are
                // already slugged in addContentIds.
                value
            else
                value?.normalizeValue() ?: value
        }

    /** Macht Strings “slug”‑artig: a‑z 0‑9 ‑  */
    private fun String.sanitizeSlug(): String {
        // Unlike sanitizeKey, everything outside a-z and 0-9 becomes a hyphen after lowercasing,
        // including dots and underscores, so a slug never contains the '.' that joins content ID
        // segments.
        val sanitizedString = replaceSpecialChars()
            .replaceUmlauts()
            .lowercase(Locale.US)
            .replace(Regex("[^a-z0-9]"), "-")
            .collapseRepeats("-")
            .trimTrailing("-")

        // Example: "Top Angebote!" becomes "Top Angebote " after replaceSpecialChars, then
        // "top-angebote-" after lowercasing and replacement, and finally "top-angebote" once the
        // trailing hyphen is trimmed.
        return sanitizedString
    }

    /** Verdichtet wiederholte Trennzeichen zu einem einzigen */
    private fun String.collapseRepeats(replacement: String): String =
        replace(Regex("$replacement{2,}"), replacement)

    /**
     * The separator goes into the pattern unescaped, as in collapseRepeats, which works for the
     * '_' and '-' used here; only the end of the string is trimmed.
     */
    private fun String.trimTrailing(trailing: String): String =
        replace(Regex("$trailing+$"), "")

    /**
     * Ersetzt potenzielle Problem‑Zeichen
     */
    private fun String.replaceSpecialChars(): String =
        this.replace("+", "plus")
            .replace("*", "stern")
            .replace("°", "grad")
            .replace("€", "euro")
            .replace("é", "e")
            .replace("m²", "qm")
            .replace("'", "-")
            .replace("α", "alpha")
            .replace("´", "-")
            .replace("\"", "zoll")
            .replace("%", "prozent")
            .replace("$", "dollar")
            .replace(":", " ")
            .replace("!", " ")
            .replace("?", " ")
            .replace("=", " ")
            .replace("[", " ")
            .replace("]", " ")
            .replace("{", " ")
            .replace("}", " ")
            .replace("®", " ")
            .replace("™", " ")
            .replace("„", " ")
            .replace("“", " ")
            .replace("`", " ")
            .replaceUmlauts()

    /**
     * The case of the first letter is kept, so "Ä" becomes "Ae"; both callers lowercase
     * afterwards.
     */
    private fun String.replaceUmlauts(): String =
        replace("ä", "ae")
            .replace("Ä", "Ae")
            .replace("ö", "oe")
            .replace("Ö", "Oe")
            .replace("ü", "ue")
            .replace("Ü", "Ue")
            .replace("ß", "ss")

    /* -------------------------------------------------------------------------------------- */
    /* 2.  Content‑ID‑Generierung                                                             */
    /* -------------------------------------------------------------------------------------- */

    /**
     * Fügt `page_contentgroup_1..n` + `page_content_id` in eine Kopie von **params** ein
     * und speichert die erzeugte ID.
     */
    private fun addContentIds(params: Map<String, Any?>): Map<String, Any?> {
        // The caller's map stays unchanged; keys already in params keep their values in the copy
        // unless they are overwritten below.
        val modifiedParams = params.toMutableMap()

        val contentIdBuilder = StringBuilder()
        // Segments are appended in the order ContentGroupKeys.keys() yields them, so that order
        // defines the ID.
        ContentGroupKeys.keys().forEach { groupKey ->
            if (groupKey == "page_contentgroup_1") {
                // The first group never comes from params: the flavor's app ID replaces any passed
                // value and starts the ID.
                val appId = getAppIdForFlavor()
                contentIdBuilder.append(appId)
                modifiedParams[groupKey] = appId
            } else {
                // Group values are slugged with '-' separators, e.g. "Mein Tarif" becomes
                // "mein-tarif", giving an ID like "app.talvovio_de.mein-tarif".
                getValueAsString(params, groupKey)?.takeIf { it.isNotEmpty() }?.let { groupVal ->
                    contentIdBuilder.append(".").append(groupVal)
                    // Groups that are absent, null or empty after slugging add no segment and keep
                    // their copied value, so the ID has no empty segment between dots.
                    modifiedParams[groupKey] = groupVal
                }
            }
        }
        // Kept in the instance so trackEventSanitized can attach the ID of the last enabled view;
        // it stays null until the first one.
        contentId = contentIdBuilder.toString()

        modifiedParams["page_content_id"] = contentId

        return modifiedParams
    }

    /* -------------------------------------------------------------------------------------- */
    /* 3.  User‑Properties                                                                    */
    /* -------------------------------------------------------------------------------------- */
    /**
     * Setzt eine User‑Property.
     *
     * * `null` → Property wird entfernt
     * * `String` → einfacher String
     * * `List` → JSON‑Array (wird als `JSONArray` serialisiert)
     */
    private fun setUserProperty(value: Any?, name: String) {
        val persistence = tealium.dataLayer
        // Strings are put into key form and lists are normalized element by element, so the data
        // layer gets the same values as tracked params; numbers, booleans and any other type reach
        // the else branch and throw IllegalArgumentException.
        when (val normalized = value?.normalizeValue()) {
            // A null value removes the stored property instead of writing an empty one.
            null -> persistence.remove(name)

            is String ->
                persistence.putString(name, normalized)

            is List<*> ->
                persistence.putJsonArray(name, JSONArray(normalized))

            else ->
                throw IllegalArgumentException(
                    "Unsupported user property type: ${normalized::class}"
                )
        }
    }

    /* -------------------------------------------------------------------------------------- */
    /* 4.  Track‑Events                                                                       */
    /* -------------------------------------------------------------------------------------- */
    /**
     * Ergänzt die Content‑IDs, sanitisiert **params** und schickt ein View‑Event.
     */
    fun trackViewWithContentId(name: String, params: Map<String, Any?>, enableTracking: Boolean) {
        if (enableTracking) {
            // Content IDs are added before ParamMaps.prepare and sanitizing runs last, so the
            // group values written by addContentIds pass the protected-key check unchanged.
            val preparedParams = ParamMaps.prepare(addContentIds(params))
            val sanitisedParams = sanitizeParams(preparedParams)
            sendView(name, sanitisedParams, true)
        } else {
            // With tracking off, the raw params go to sendView with false; the base implementation
            // then sends nothing, while an override still sees the call.
            sendView(name, params, false)
        }
    }

    open fun sendView(
        name: String,
        params: Map<String, Any?>,
        enableTracking: Boolean,
    ) {
        // In the base class only this flag decides whether Tealium receives the view; an override
        // of sendView takes over that decision.
        if (enableTracking) {
            tealium.track(
                ViewDispatch(
                    name,
                    params
                )
            )
        }
    }

    fun trackEventSanitized(
        name: String,
        params: Map<String, Any?>,
        enableTracking: Boolean,
    ) {
        if (enableTracking) {
            // Events carry the content ID of the last enabled view, or "-" if no view has built
            // one yet; a page_content_id already in params is replaced because the right side of +
            // wins.
            val preparedParams = ParamMaps.prepare(params + ("page_content_id" to (contentId ?: "-")))
            val sanitisedParams = sanitizeParams(preparedParams)
            sendEvent(name, sanitisedParams, true)
        } else {
            sendEvent(name, params, false)
        }
    }

    open fun sendEvent(
        name: String,
        params: Map<String, Any?>,
        enableTracking: Boolean
    ) {
        if (enableTracking) {
            tealium.track(
                EventDispatch(
                    name,
                    params
                )
            )
        }
    }

    /* -------------------------------------------------------------------------------------- */
    /* 5.  Globaler Tracking‑Toggle                                                           */
    /* -------------------------------------------------------------------------------------- */
    /**
     * Aktiviert oder deaktiviert das Tracking in Tealium via ConsentStatus.
     */
    open fun setTrackingEnabled(enabled: Boolean) {
        // The consent status is set inside the block handed to TaskRunner.execute, so when it
        // takes effect depends on that runner, not on this call returning.
        TaskRunner.execute {
            if (enabled) {
                tealium.consentManager.userConsentStatus = ConsentStatus.CONSENTED
            } else {
                tealium.consentManager.userConsentStatus = ConsentStatus.NOT_CONSENTED
            }
        }
    }

    /**
     * The final method forwards to the open one, so an override of setUserPropertyOpen changes
     * every update made through here.
     */
    fun updateUserProperty(name: String, value: Any?) {
        setUserPropertyOpen(name, value)
    }

    open fun setUserPropertyOpen(name: String, value: Any?) {
        // Note the swapped argument order: setUserProperty takes the value first.
        setUserProperty(value, name)
    }

    fun updateUserPropertyIf(name: String, value: Any?, condition: Boolean) {
        applyUserPropertyIf(name, value, condition)
    }

    open fun applyUserPropertyIf(name: String, value: Any?, condition: Boolean) {
        // When the condition is false nothing happens, so an existing property is neither changed
        // nor removed.
        if (condition) setUserProperty(value, name)
    }
}
