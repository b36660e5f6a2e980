package obfuscated

internal class Placeholder13
