/*
 * Screen actions the second-step presenter drives: loading state, navigation, error display and
 * filling in the code.
 */
package de.talvovio.meincongstar.features.resetpassword;

interface ResetPasswordSecondStepView {

    void setLoading(boolean isLoading);

    void navigateToNextStep();

    void showErrorDialog(String message, boolean twoButtons);

    void showErrorMessage(String message);

    void setCode(String code, boolean submit);
}
