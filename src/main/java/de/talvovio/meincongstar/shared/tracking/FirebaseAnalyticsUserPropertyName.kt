/*
 * Declares an enum with no constants, holding only a private, late-initialised name string.
 */
package de.talvovio.meincongstar.shared.tracking

enum class FirebaseAnalyticsUserPropertyName() {
    ;

    private lateinit var firebaseName: String
}
