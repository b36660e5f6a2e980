package obfuscated

internal class Placeholder17
