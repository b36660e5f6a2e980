package obfuscated

class PlaceholderD
