package obfuscated

class PlaceholderB0
