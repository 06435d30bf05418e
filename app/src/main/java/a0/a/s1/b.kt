package a0.a.s1

import a0.a.f1

/**
 * Adds nothing to f1; being abstract, it cannot be created directly.
 */
abstract class b : f1()
