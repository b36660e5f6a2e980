/*
 * IOException subtype that carries only a description message and no cause.
 */
package de.talvovio.meincongstar.features.oauth;

import java.io.IOException;

public class NoRequiredTokenPresentException extends IOException {
    public NoRequiredTokenPresentException(String description) {
        super(description);
    }
}
