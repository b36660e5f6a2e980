/*
 * Exception whose message is always MFA_TARGET_REQUIRED; it carries a list of MsisdnOption values
 * and its own errorDescription, while the inherited description stays null.
 */
package de.talvovio.meincongstar.core.network.mars.oauth;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MFATargetRequiredError extends OauthError {

    public final List<MsisdnOption> msisdnsOptions;
    public final String errorDescription;

    public MFATargetRequiredError(String errorDescription, List<MsisdnOption> msisdnsOptions) {
        super(MFA_TARGET_REQUIRED);
        this.msisdnsOptions = msisdnsOptions;
        this.errorDescription = errorDescription;
    }
}
