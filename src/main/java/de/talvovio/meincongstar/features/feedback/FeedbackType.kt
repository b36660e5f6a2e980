package de.talvovio.meincongstar.features.feedback

/**
 * Represents the different feedback types you can submit via the feedback form.
 */
enum class FeedbackType {
    /**
     * The form can submit only these three kinds of feedback.
     */
    IDEA,
    PROBLEM,
    RATING
}
