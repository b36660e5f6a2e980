package obfuscated

/** The step the OTP sheet shows. */
enum class OtpStep {
    REQUEST,
    VALIDATE,
}
