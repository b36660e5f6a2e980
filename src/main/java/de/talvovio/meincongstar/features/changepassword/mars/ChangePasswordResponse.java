/*
 * Holds the message of a password change response; it is built through the Lombok builder and has
 * no setter.
 */
package de.talvovio.meincongstar.features.changepassword.mars;

public class ChangePasswordResponse {
    private String message;

    @lombok.Builder
    ChangePasswordResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
