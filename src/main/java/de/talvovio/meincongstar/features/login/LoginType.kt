package de.talvovio.meincongstar.features.login

/**
 * These are the possible types users can login.
 *
 */
enum class LoginType {
    /**
     * Fingerprint login
     */
    BIOMETRICS,
    /**
     * Using credentials of Smart-Lock
     */
    SMARTLOCK,
    /**
     * Clicked on login button an manually typed in the credentials
     */
    CLASSIC,
    /**
     * Used credential which was added by auto fill framework
     */
    AUTOFILL,
    /**
     * Used credential which was stored by the Credential Manager
     */
    CREDENTIAL_MANAGER
}
