package obfuscated

@DataClassAnnotation
class Placeholder16
