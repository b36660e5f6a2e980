package obfuscated

@DataClassAnnotation
internal class Placeholder5
