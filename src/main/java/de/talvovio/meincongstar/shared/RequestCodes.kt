package de.talvovio.meincongstar.shared

/**
 * this enum class represents all relevant request codes that are used to solve tasks
 */
enum class RequestCodes {

    /**
     * Ordinals may serve as request codes, so reordering or inserting entries changes the codes of
     * later entries.
     */
    OPEN_CHROME_TAB, CAMERA_PERMISSION_REQUEST_CODE,
    CAPTURE_IMAGE_REQUEST_CODE, PICK_IMAGE_REQUEST_CODE,
    REQUEST_SMARTLOCK_CREDENTIALS_CODE,
    SAVE_SMARTLOCK_CREDENTIALS_CODE,
    NOTIFICATION_PERMISSION_REQUEST_CODE,
    SMS_CONSENT_REQUEST_CODE
}
