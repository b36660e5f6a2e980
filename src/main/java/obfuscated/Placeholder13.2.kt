package obfuscated

@DataClassAnnotation
internal class Placeholder13
