package obfuscated

internal class Placeholder16
