/*
 * Empty class with an injectable no-argument constructor and no state.
 */
package de.talvovio.meincongstar.shared.util;

import javax.inject.Inject;

public class RequestPermissionsUtil {

    @Inject
    public RequestPermissionsUtil() {
    }
}
