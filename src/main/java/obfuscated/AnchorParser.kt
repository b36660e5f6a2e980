/*
 * Reads an optional "anchor" object from JSON into a color and a list of styles. Every style
 * except UNDERLINE is discarded.
 */
package obfuscated

import com.urbanairship.UALog

@GeneratedMarker
class AnchorParser @Throws(j14::class) constructor(json: r14) {
    val anchor: AnchorStyle? = l14.d("anchor", json)?.let { AnchorStyle(it) }

    @GeneratedMarker
    class AnchorStyle @Throws(j14::class) constructor(json: r14) {
        val color: bY0? =
            bY0.b("color", json)
        val styles: ArrayList<Iz8>?

        init {
            val stylesJson =
                l14.c(
                    "styles",
                    json
                )
            // A missing "styles" key leaves the field null, not an empty list.
            this.styles = if (stylesJson != null) {
                val list = stylesJson.map { jsonValue ->
                    try {
                        Iz8.a(jsonValue.o())
                    } catch (e: j14) {
                        UALog.w(String.format("Failed to parse anchor styles: %s", e.message))
                        null
                    }

                }.filterNotNull()
                // Repeated UNDERLINE entries are all kept.
                list.filterTo(ArrayList()) { it == Iz8.UNDERLINE }
            } else null
        }
    }
}
