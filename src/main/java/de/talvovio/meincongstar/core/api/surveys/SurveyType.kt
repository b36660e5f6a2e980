package de.talvovio.meincongstar.core.api.surveys

/**
 * The survey SDK's forms the app opens itself, by their form id.
 */
enum class SurveyType(val id: String) {
    GENERAL_FEEDBACK("general_feedback"),
}
