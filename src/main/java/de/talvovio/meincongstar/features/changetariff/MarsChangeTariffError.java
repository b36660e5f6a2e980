/*
 * A MarsError for failed tariff changes that also records whether a retry is allowed; the flag is
 * set in either constructor and never changes afterwards.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.core.network.MarsError;

public class MarsChangeTariffError extends MarsError {

    private final boolean allowRetry;

    public MarsChangeTariffError(String message, boolean allowRetry) {
        super(message);
        this.allowRetry = allowRetry;
    }

    public boolean isAllowRetry() {
        return allowRetry;
    }

    public MarsChangeTariffError(String message, Throwable cause, boolean allowRetry) {
        super(message, cause);
        this.allowRetry = allowRetry;
    }
}
