package obfuscated

class PlaceholderB2
