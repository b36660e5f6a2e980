package obfuscated

@ClassTag
class EmptyMarkerC2
