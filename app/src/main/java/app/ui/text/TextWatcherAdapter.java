package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the field's whole text to the callback on every change, with no delay (unlike
 * DebouncedTextWatcher).
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final Function1<? super String, Unit> callback;

    public TextWatcherAdapter(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.invoke(s != null ? s.toString() : "");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
