package com.belriria.classroom.view.custom.snackbar

/**
 * Shows a message with a text button on a bar of the given colour (duration is the colour
 * resource the callers pass), then slides the bar in.
 */
fun BottomSnackBar.setContent(text: String, textStyle: Int?, buttonText: String, buttonStyle: Int?, duration: Int?) {
    setContent(
        message = text,
        messageTextStyle = textStyle,
        textButtonText = buttonText,
        textButtonTextStyle = buttonStyle,
        rootContainerColor = duration
    )
    show()
}
