package android.databinding.adapters;

import android.widget.TextView;

/** Stand-in for the data-binding runtime's TextViewBindingAdapter.setText. */
public class TextViewBindingAdapter {

    /** Sets the text only when it differs, so an EditText keeps its cursor on a rebind. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spanned text with equal characters is skipped here; the library still sets it.
        if (text == null ? old.length() == 0 : text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
