package obfuscated

@DataClassAnnotation
internal class Placeholder15
