/*
 * Prints the stack trace of each value it receives; the cast to Throwable limits it to error
 * callbacks.
 */
package com.belriria.classroom.classrooms

import io.reactivex.functions.Consumer

class PrintErrorConsumer<T> : Consumer<T> {

    companion object {
        val PRINT_ERRORS = PrintErrorConsumer<Throwable>()
    }

    override fun accept(t: T) {
        (t as Throwable).printStackTrace()
    }
}
