package obfuscated

@Keep
class PlaceholderD
