package obfuscated

internal class Placeholder19
