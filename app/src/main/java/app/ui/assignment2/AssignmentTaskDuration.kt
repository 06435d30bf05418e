package app.ui.assignment2

/** The duration the task card shows: its lesson's duration; setting it shows the given value. */
var AssignmentTaskView.duration: Int
    get() = lesson?.duration ?: 0
    set(value) = setDuration(value)
