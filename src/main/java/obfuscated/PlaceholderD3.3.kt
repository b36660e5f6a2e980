package obfuscated

class PlaceholderD3
