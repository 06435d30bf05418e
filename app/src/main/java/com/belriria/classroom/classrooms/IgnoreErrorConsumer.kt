/*
 * No-op consumer; IGNORE_ERRORS drops any failure of the unseen-count chain without a trace.
 */
package com.belriria.classroom.classrooms

import io.reactivex.functions.Consumer

class IgnoreErrorConsumer<T> : Consumer<T> {
    companion object {
        val IGNORE_ERRORS = IgnoreErrorConsumer<Throwable>()
    }

    override fun accept(t: T) {
    }
}
