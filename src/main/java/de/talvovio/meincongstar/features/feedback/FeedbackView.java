/*
 * Receives the contract number that the feedback presenter loads.
 */
package de.talvovio.meincongstar.features.feedback;

public interface FeedbackView {
    void showContractNumber(String contractNumber);
}
