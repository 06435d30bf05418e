/*
 * Declares an abstract base type for main-thread coroutine dispatchers.
 */
package a0.a.s1

import kotlinx.coroutines.MainCoroutineDispatcher

abstract class b : MainCoroutineDispatcher()
