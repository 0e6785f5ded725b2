/*
 * Walks each sign-in route from the login chooser against the fake server: guest, email and
 * password, ISP account, two phone-code flows and Facebook. It also covers the terms pages and the
 * prompt a guest gets when trying to watch. click returns the activity showing after a tap and
 * type fills a field. Outcomes are checked through storedUser, snackbar text and server.log lines.
 * Phone codes are read back with code and entered with typeCode. The Facebook test passes a graph
 * reply straight to the app's callback by reflection.
 */
package com.caltelix.nettv.nettvapp.auth;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.login.isp.ISPLogin;
import com.caltelix.nettv.nettvapp.ott.settings.WebViewAcitivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AuthScreens {

    @Test
    public void guestSkipsSignIn() throws Exception {
        Activity chooser = chooser();
        // Skipping still stores a user, with the guest type, before the main screen opens.
        assertEquals(MainActivity.class, click(chooser, R.id.skip_login).getClass());
        assertEquals(LinkConfig.LOGIN_GUEST, storedUser().getUserType());
    }

    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        Activity form = click(chooser(), R.id.sign_in_txt);
        // A first tap with an address cut off after the at sign and an empty password must flag
        // both fields.
        type(form, R.id.edit_userName, "gita@");
        click(form, R.id.login_dbtn_send);
        assertNotNull(error(form, R.id.edit_userName));
        assertNotNull(error(form, R.id.edit__login_password));
        type(form, R.id.edit_userName, "gita@example.com");
        type(form, R.id.edit__login_password, "wrong");
        // A refused password keeps the form in place, so click hands back the same activity.
        assertEquals(form, click(form, R.id.login_dbtn_send));
        assertEquals("These credentials do not match our records.", snackbar(form));
        // The failed attempt leaves a guest-type stored user, not a signed-in one.
        assertEquals(LinkConfig.LOGIN_GUEST, storedUser().getUserType());

        type(form, R.id.edit__login_password, "gita2024");
        assertEquals(MainActivity.class, click(form, R.id.login_dbtn_send).getClass());
        assertEquals(203, storedUser().getUserId());
        assertEquals(LinkConfig.LOGIN_NORMAL, storedUser().getUserType());
    }

    @Test
    public void signsInWithIspAccount() throws Exception {
        Activity chooser = click(chooser(), R.id.login_isp);
        Activity form = click(chooser, R.id.btn_wlink);
        assertEquals(ISPLogin.class, form.getClass());
        type(form, R.id.isp_edit_userName, "hari.wlink");
        type(form, R.id.isp_edit__login_password, "wlink2024");
        assertEquals(MainActivity.class, click(form, R.id.login_isp_btn).getClass());
        assertEquals(201, storedUser().getUserId());
        assertEquals(LinkConfig.LOGIN_ISP, storedUser().getUserType());
    }

    @Test
    public void signsInWithNcellByCode() throws Exception {
        Activity chooser = click(chooser(), R.id.login_ncell);
        // The chooser's tap has already queried this operator's login and got 409. The phone
        // number is then typed into the dialog that follows.
        assertTrue(server.log.contains("GET api/v3.1/login/ncell -> 409"));
        type(dialog(), R.id.phone_nos_ncell, "9801000003");
        click(chooser, R.id.login_dbtn_send_code);
        // code reads back the code the fake server issued for this number.
        String code = code("otp 9801000003");
        // Picks a code that cannot match: if the real one is 000000 the test types 111111, and
        // otherwise 000000.
        typeCode(code.equals("000000") ? "111111" : "000000");
        click(chooser, R.id.login_dbtn_verify_code);
        assertEquals("The verification code is invalid.", snackbar(dialog()));

        typeCode(code);
        assertEquals(MainActivity.class, click(chooser, R.id.login_dbtn_verify_code).getClass());
        assertEquals(202, storedUser().getUserId());
        assertEquals(LinkConfig.LOGIN_NCELL, storedUser().getUserType());
    }

    @Test
    public void signsUpWithSmartCellByCode() throws Exception {
        Activity chooser = click(chooser(), R.id.login_smartcell);
        assertTrue(server.log.contains("GET api/v3.1/login/smartcell -> 409"));
        type(dialog(), R.id.phone_nos_ncell, "9881234567");
        click(chooser, R.id.login_dbtn_send_code);
        typeCode(code("otp 9881234567"));
        assertEquals(MainActivity.class, click(chooser, R.id.login_dbtn_verify_code).getClass());
        assertEquals("9881234567", storedUser().getTelephone());
        assertEquals(LinkConfig.LOGIN_SMARTCELL, storedUser().getUserType());
    }

    @Test
    public void facebookSignInAsksFacebook() throws Exception {
        Activity chooser = chooser();
        chooser.findViewById(R.id.login_facebook).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        // Facebook's login request code routes the result back through its callback manager. The
        // SDK must also carry the app id from resources.
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), request.requestCode);
        assertEquals(chooser.getString(R.string.facebook_app_id), FacebookSdk.getApplicationId());

        // Facebook's answer to /me, handed to the callback that the login's success gives its request
        Field success = LoginActivity.class.getDeclaredField("mCallBack");
        success.setAccessible(true);
        // Appends $1 to the callback's runtime class name to load its first anonymous inner class.
        // That class's single constructor takes the enclosing callback as its outer instance, so
        // it is built from the same field value.
        Constructor<?> callback = Class.forName(success.get(chooser).getClass().getName() + "$1").getDeclaredConstructors()[0];
        callback.setAccessible(true);
        ((GraphRequest.GraphJSONObjectCallback) callback.newInstance(success.get(chooser))).onCompleted(new JSONObject("{'id': 'fb-777', "
                + "'name': 'Ram Bahadur Thapa', 'email': 'ram@mail.example', 'picture': {'data': {'url': 'https://graph.example/ram.png'}}}"), null);
        // Lets the work started by the callback finish before the stored user is read.
        settle();
        assertEquals(LinkConfig.LOGIN_FACEBOOK, storedUser().getUserType());
        // The three-word name splits at its first space: the first word becomes the first name and
        // the remaining two the last name.
        assertEquals("Ram / Bahadur Thapa", storedUser().getFirstName() + " / " + storedUser().getLastName());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() throws Exception {
        Activity chooser = chooser();
        Activity terms = click(chooser, R.id.login_terms);
        // Each link opens the web view screen with its address passed as the url extra.
        assertEquals(WebViewAcitivity.class, terms.getClass());
        assertEquals("http://streamco.example/terms-and-conditions", terms.getIntent().getStringExtra("url"));
        assertEquals("http://streamco.example/privacy-policy", click(chooser, R.id.login_privacy).getIntent().getStringExtra("url"));
    }

    @Test
    public void guestAskedToSignInForAProgramme() throws Exception {
        seenFirstRun();
        Activity main = launch();
        // A guest opens the upcoming tab and taps watch. The positive button of the prompt that
        // follows must lead to the chooser, which shows a sign-in snackbar.
        main.findViewById(R.id.upcoming).performClick();
        settle();
        main.findViewById(R.id.txt_watch).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity chooser = next(main);
        assertEquals(LoginActivity.class, chooser.getClass());
        assertEquals("Sign in to continue.", snackbar(chooser));
    }
}
