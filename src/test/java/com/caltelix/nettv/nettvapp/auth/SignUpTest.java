/*
 * Covers account creation and password recovery against the fake server; both end with a normal
 * sign-in that reaches the main screen. Each test first submits bad input to check field errors or
 * server messages, then corrects it on the same screen. click returns the activity showing after a
 * tap, and settle lets pending replies finish. Recovery runs in dialogs over the normal login
 * screen: request a code by email, verify it, then set and confirm a new password.
 */
package com.caltelix.nettv.nettvapp.auth;

import android.app.Activity;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.login.normal.NormalLoginActivity;
import com.caltelix.nettv.nettvapp.ott.register.SignUpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignUpTest extends AuthScreens {

    @Test
    public void signsUpThenSignsIn() throws Exception {
        Activity form = click(chooser(), R.id.sign_up_btn);
        assertEquals(SignUpActivity.class, form.getClass());
        // A three-character password with every other field empty must raise the field errors and
        // the terms snackbar in one submit.
        type(form, R.id.password, "abc");
        click(form, R.id.register_Button);
        assertEquals("Passwords length must be greater than 6.", error(form, R.id.password).toString());
        assertTrue(error(form, R.id.phone_nos).toString().contains("Phone number length must be of 10 characters."));
        assertEquals("You must Agree Terms", snackbar(form));

        type(form, R.id.fullName, "Ram Bahadur Thapa");
        type(form, R.id.email, "gita@example.com");
        type(form, R.id.phone_nos, "9841000005");
        type(form, R.id.password, "binod123");
        type(form, R.id.retypePassword, "binod123");
        form.findViewById(R.id.checkbox_terms).performClick();
        click(form, R.id.register_Button);
        // An address already on the server is refused, and the button is enabled again so the form
        // can be sent once more.
        assertEquals("The user email has already been taken.", snackbar(form));
        assertTrue(form.findViewById(R.id.register_Button).isEnabled());

        type(form, R.id.email, "binod@example.com");
        // Tapped directly rather than through click, so the disabled state can be seen before
        // settle lets the reply arrive.
        form.findViewById(R.id.register_Button).performClick();
        // Register cannot be tapped again while the reply is awaited
        assertFalse(form.findViewById(R.id.register_Button).isEnabled());
        settle();
        assertTrue(server.log.contains("POST api/v3/register -> 201"));
        // The confirmation's OK leads to the normal login screen, not straight into the app.
        Activity login = click(form, R.id.btn_ok_reg);
        assertEquals(NormalLoginActivity.class, login.getClass());
        type(login, R.id.edit_userName, "binod@example.com");
        type(login, R.id.edit__login_password, "binod123");
        assertEquals(MainActivity.class, click(login, R.id.login_dbtn_send).getClass());
        assertEquals("Ram / Bahadur Thapa", storedUser().getFirstName() + " / " + storedUser().getLastName());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        Activity login = click(click(chooser(), R.id.sign_in_txt), R.id.txt_forget);
        // an address on a subdomain goes to the server, which has no such account
        type(dialog(), R.id.forget_email, "gita@mail.example.com");
        click(login, R.id.send_email);
        assertEquals("We can't find a user with that e-mail address.", snackbar(dialog()));
        type(dialog(), R.id.forget_email, "gita@example.com");
        click(login, R.id.send_email);
        String code = code("password-code gita@example.com");
        // Types a code that cannot match the real one, whichever of the two values that is.
        typeCode(code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_dbtn_verify_code);
        assertEquals("The reset code is invalid.", snackbar(dialog()));

        typeCode(code);
        click(login, R.id.login_dbtn_verify_code);
        type(dialog(), R.id.edit_new_password, "newgita1");
        type(dialog(), R.id.edit_conifrm_password, "newgita1");
        click(login, R.id.submit_passwrod);
        assertEquals("Your password has been reset.", snackbar(login));

        // After the reset the old password must fail, and only the new one signs in.
        type(login, R.id.edit_userName, "gita@example.com");
        type(login, R.id.edit__login_password, "gita2024");
        click(login, R.id.login_dbtn_send);
        assertEquals("These credentials do not match our records.", snackbar(login));
        type(login, R.id.edit__login_password, "newgita1");
        assertEquals(MainActivity.class, click(login, R.id.login_dbtn_send).getClass());
    }
}
