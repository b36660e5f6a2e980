/*
 * Package-private screen contract that the first-step presenter drives: loading, navigation,
 * errors and the prefilled msisdn.
 */
package de.talvovio.meincongstar.features.resetpassword;

interface ResetPasswordFirstStepView {
    void setLoading(boolean isLoading);

    void navigateToSecondStep();

    void showValidationError(String error);

    void setMsisdn(String msisdn);

    void showGenericError();
}
