package obfuscated

@DataClassAnnotation
internal class Placeholder14
