package obfuscated

class HollowHolder
