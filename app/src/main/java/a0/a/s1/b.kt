package a0.a.s1

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Adds nothing to MainCoroutineDispatcher; being abstract, it cannot be created directly.
 */
abstract class b : MainCoroutineDispatcher()
