package com.belriria.classroom.view.custom.input

import com.belriria.classroom.model.inputwitherror.InputStatus

/** Shows the status with its message (the error text under the input). */
fun InputWithError.showStatusWithDefaults(status: InputStatus, errorText: String? = null) =
    showStatusMessage(status, errorText)

/** The text of the input (getValue / setValue). */
var InputWithError.value: String
    get() = getValue()
    set(value) = setValue(value)
