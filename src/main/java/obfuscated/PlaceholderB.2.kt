package obfuscated

class PlaceholderB
