/*
 * Drives the account screens of a signed-in app against the test server and checks each outcome
 * where it lands: the server's stored data, the Realm user record and the visible views. Each test
 * starts from signedInMain and reaches a screen by a More-tab row, a drawer item or a settings
 * list row. It then reads back which screen opened or what changed. Before a tap whose result is
 * read, earlier starts are cleared, so the following read reports only that tap. Actions whose
 * effects are checked afterwards are followed by settle.
 */
package com.caltelix.nettv.nettvapp.account;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ListView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.*;

public class AccountSettingsTest extends AccountScreens {

    @Test
    public void settingsFromMoreAndFromTheDrawerHoldTheAccountAndAboutLists() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        tab(main, R.id.menu);
        // Row 7 of the More list opens settings; the other tests here use row 6 for the contact
        // form and row 8 for sign-out.
        tapRow(main, 7);
        Activity settings = next(main);
        ListView account = settings.findViewById(R.id.list_account), about = settings.findViewById(R.id.about_list);
        assertEquals("Recharge Balance", account.getItemAtPosition(1));
        assertEquals(3, account.getCount());
        assertEquals(5, about.getCount());
        assertEquals("UserInfoActivity", tapItem(account, 0));
        assertEquals("WebViewAcitivity", tapItem(about, 0));
        assertEquals("ContactUs", tapItem(about, 3));
        // The last about row starts a store link rather than a screen, so it is clicked directly
        // and its intent's data URI is read through started() instead of tapItem.
        about.performItemClick(null, 4, 4);
        assertEquals("market://details?id=" + main.getPackageName(), started().getDataString());

        // The drawer shows the same settings fragment inside the main activity, so its account
        // list is found on main rather than on a new activity.
        drawer(main, R.id.nav_settings);
        assertEquals("SettingFragment", shown(main));
        assertEquals(3, ((ListView) main.findViewById(R.id.list_account)).getCount());
    }

    @Test
    public void editedProfileIsStoredByTheServerAndShownInTheHeader() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        Activity info = userInfo(main);
        info.findViewById(R.id.linearLayoutEditProfile).performClick();
        // The edit form is a dialog, so its fields are looked up through the latest dialog shown,
        // not the activity.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit_dfname)).setText("Sita Devi");
        ((EditText) form.findViewById(R.id.edit_dlname)).setText("Shrestha");
        ((EditText) form.findViewById(R.id.edit_dphone)).setText("9841000099");
        form.findViewById(R.id.dbtn_send).performClick();
        settle();
        // User 101 is the signed-in account: the server keeps the edited first name and telephone,
        // Realm keeps the last name, and both the profile screen and the drawer header join first
        // and last name with a space.
        JsonObject account = account(101);
        assertEquals("Sita Devi", account.get("first_name").getAsString());
        assertEquals("9841000099", account.get("telephone").getAsString());
        assertEquals("Shrestha", RealmRead.findUser(realm).getLastName());
        assertEquals("Sita Devi Shrestha", text(info, R.id.user_name));
        assertEquals("Sita Devi Shrestha", text(main, R.id.nav_name));
    }

    @Test
    public void changedPasswordNeedsTheOldOneThenItsNewTokenIsKept() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        // Kept so the test can show the refused attempt leaves it alone and the accepted one
        // retires it.
        String oldToken = RealmRead.findUser(realm).getToken();
        Activity info = userInfo(main);
        changePassword(info, "not-my-pass", "newpass99");
        assertEquals("The old password is incorrect.", snackbar(info));
        assertEquals(oldToken, RealmRead.findUser(realm).getToken());

        changePassword(info, "sita1234", "newpass99");
        // The accepted change stores the new password on the server; the old token then fails the
        // session check with 401, the newly stored one passes with 200, and the screen returns to
        // MainActivity.
        assertEquals("newpass99", account(101).get("password").getAsString());
        String token = RealmRead.findUser(realm).getToken();
        assertEquals(401, validate(oldToken));
        assertEquals(200, validate(token));
        assertTrue(next(info) instanceof MainActivity);
    }

    @Test
    public void contactFormIsCheckedThenRecordedByTheServer() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        tab(main, R.id.menu);
        tapRow(main, 6);
        Activity contact = next(main);
        assertEquals("01-5970444 | 9801000000", text(contact, R.id.helpdesk_number));
        // Submitting with every field empty must show the prompt and create no contact_messages
        // array on the server at all.
        contact.findViewById(R.id.submit_text).performClick();
        settle();
        assertEquals("Please fill up the form.", snackbar(contact));
        assertFalse(server.data.has("contact_messages"));

        sendContactForm(contact, "sita@example.org");
        assertEquals("Thank you for contacting us. We will get back to you soon.", snackbar(contact));
        // Entry 0 is this send, because the array did not exist before it.
        JsonObject message = server.data.getAsJsonArray("contact_messages").get(0).getAsJsonObject();
        assertEquals("The news tab is empty.", message.get("message").getAsString());
        // A successful send clears the form, checked on the name field.
        assertEquals("", text(contact, R.id.editText_name));
    }

    @Test
    public void settingsContactFormTakesAnAddressUnderACountryDomain() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        // Reaches the contact form through row 3 of the settings about list instead of the More
        // tab.
        drawer(main, R.id.nav_settings);
        ((ListView) main.findViewById(R.id.about_list)).performItemClick(null, 3, 3);
        Activity contact = next(main);
        sendContactForm(contact, "sita@nettv.com.np");
        assertEquals("Thank you for contacting us. We will get back to you soon.", snackbar(contact));
        assertEquals("sita@nettv.com.np", server.data.getAsJsonArray("contact_messages").get(0).getAsJsonObject().get("email").getAsString());
    }

    /**
     * Fills every field with valid values, then submits and settles, so callers vary only the
     * email.
     */
    private void sendContactForm(Activity contact, String email) throws Exception {
        ((EditText) contact.findViewById(R.id.editText_name)).setText("Sita Sharma");
        ((EditText) contact.findViewById(R.id.editText_email)).setText(email);
        ((EditText) contact.findViewById(R.id.editText_phone)).setText("9841000001");
        ((EditText) contact.findViewById(R.id.editText_message)).setText("The news tab is empty.");
        contact.findViewById(R.id.submit_text).performClick();
        settle();
    }

    @Test
    public void signOutFromTheMoreMenuEndsBothSessionsOnce() throws Exception {
        MainActivity main = signedInMain("kamala@example.com");
        // A Facebook session is set alongside the app's own, so the test can see sign-out end
        // both.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "app-id", "fb-302", null, null, null, null, null, null));
        String token = RealmRead.findUser(realm).getToken();
        tab(main, R.id.menu);
        forgetStarted();
        tapRow(main, 8);
        assertEquals("LoginActivity", opened());
        // Once opened() has read the login screen nothing else is left started, so the tap started
        // exactly one screen.
        assertNull(started());
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(401, validate(token));
        // Signing out from the More menu leaves no User row in Realm and finishes the main
        // activity.
        assertEquals(0, realm.where(User.class).findAll().size());
        assertTrue(main.isFinishing());
    }

    @Test
    public void signOutFromTheDrawerAndFromTheAccountList() throws Exception {
        MainActivity main = signedInMain("sita@example.org");
        String token = RealmRead.findUser(realm).getToken();
        forgetStarted();
        drawer(main, R.id.nav_signout);
        assertEquals("LoginActivity", opened());
        assertEquals(401, validate(token));
        // Drawer sign-out leaves a guest User in Realm, whereas the account list path below leaves
        // none.
        assertEquals("guest", RealmRead.findUser(realm).getUserType());

        // Clearing Realm and signing in again gives the second path a fresh signed-in user and a
        // new token.
        realm.executeTransaction(r -> r.deleteAll());
        token = signIn("sita@example.org").getToken();
        main = (MainActivity) launch();
        drawer(main, R.id.nav_settings);
        forgetStarted();
        ((ListView) main.findViewById(R.id.list_account)).performItemClick(null, 2, 2);
        settle();
        assertEquals("LoginActivity", opened());
        assertEquals(401, validate(token));
        assertNull(RealmRead.findUser(realm));
    }

    private void drawer(MainActivity main, int item) throws Exception {
        // Calls the activity's navigation handler with the menu item directly rather than opening
        // the drawer, then settles.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        settle();
    }

    private Activity userInfo(MainActivity main) throws Exception {
        main.findViewById(R.id.nav_profile).performClick();
        return next(main);
    }

    /**
     * The new password goes into both the new and confirm fields, so only the old password decides
     * the outcome.
     */
    private void changePassword(Activity info, String old, String password) throws Exception {
        info.findViewById(R.id.linearLayoutChangePassword).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit_opsd)).setText(old);
        ((EditText) form.findViewById(R.id.edit_npsd)).setText(password);
        ((EditText) form.findViewById(R.id.edit_cnpsd)).setText(password);
        form.findViewById(R.id.dbtn_send_change).performClick();
        settle();
    }

    private String tapItem(ListView list, int row) {
        forgetStarted();
        list.performItemClick(null, row, row);
        return opened();
    }

    /** The status the server gives a session check with this token. */
    private int validate(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "api/v3.1/validateLogin").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // getResponseCode returns the status of 4xx replies too, so a retired token yields 401
        // rather than an exception.
        return connection.getResponseCode();
    }
}
