package obfuscated

@DataClassAnnotation
class Placeholder12
