package de.talvovio.meincongstar.features.survey.ui

/**
 * The user's answers on the survey invite.
 */
enum class SurveyInviteEvent { Accept, Close, Dismiss, Later }
