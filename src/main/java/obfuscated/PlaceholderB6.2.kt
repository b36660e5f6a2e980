package obfuscated

class PlaceholderB6
