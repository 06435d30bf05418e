package com.belriria.classroom.classrooms

import android.view.View
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.view.dropdown.LanguageFilter
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList
import com.belriria.classroom.view.custom.input.InputWithError
import view.click.DebouncedClickListener

/*
 * The named-argument forms CreateClassroomActivity calls the shared views with, each over the
 * view's real member.
 */

fun ButtonBuilder(text: String, clickListener: View.OnClickListener, style: ButtonStyle): ButtonBuilder =
    ButtonBuilder(text, clickListener, style, false)

// The listener's default delay of 500 ms.
fun DebouncedClickListener(callback: (View) -> Unit): DebouncedClickListener = DebouncedClickListener(500L, callback)

fun LanguageDropDownList.populateList(onLanguageSelected: (Language) -> Unit, filter: LanguageFilter) =
    populateList(null, onLanguageSelected, filter)

// Write-only: setting it installs the input's text callback.
var InputWithError.textWatcherCallback: ((String) -> Unit)?
    get() = null
    set(value) {
        value?.let { setTextWatcherCallback(it) }
    }
