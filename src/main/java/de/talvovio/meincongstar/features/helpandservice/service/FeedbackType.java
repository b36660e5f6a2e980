/*
 * Lists the three kinds of feedback: idea, problem and rating.
 */
package de.talvovio.meincongstar.features.helpandservice.service;

public enum FeedbackType {
    IDEA,
    PROBLEM,
    RATING
}
