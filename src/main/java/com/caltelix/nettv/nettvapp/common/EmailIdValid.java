/*
 * Attaches a watcher to an email field. After every edit, it checks the whole text against
 * Android's EMAIL_ADDRESS pattern and stores the result in a static field. valid_email holds the
 * last valid text, or null, so callers read it after typing instead of getting a callback.
 */
package com.caltelix.nettv.nettvapp.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

public class EmailIdValid {
    /**
     * Static, so every field passed to initilizeUI shares it, and the field edited last decides
     * its value.
     */
    public static String valid_email;

    public static void initilizeUI(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Is_Valid_Email(editText);
            }

            void Is_Valid_Email(EditText edt) {
                if (!isEmailValid(edt.getText().toString())) {
                    edt.setError("Invalid Email Address");
                    // Empty text also fails the pattern, so an empty field shows the error and
                    // clears valid_email.
                    valid_email = null;
                } else {
                    valid_email = edt.getText().toString();
                }
            }

            boolean isEmailValid(CharSequence email) {
                return Patterns.EMAIL_ADDRESS.matcher(email).matches();
            }
        });
    }
}
