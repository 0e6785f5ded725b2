package com.caltelix.nettv.nettvapp.auth;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;

import org.robolectric.shadows.ShadowDialog;

/** Steps the sign-in tests share: reaching the sign-in chooser as a guest, typing, reading snackbars and codes. */
abstract class AuthScreens extends ScreenTestBase {

    static final int[] CODE_BOXES = {R.id.edit_text_one, R.id.edit_text_two, R.id.edit_text_three,
            R.id.edit_text_fourth, R.id.edit_text_fifth, R.id.edit_text_sixth};


    /** From the start as a guest: the More tab, then its "Login" row. Returns the sign-in chooser. */
    Activity chooser() throws Exception {
        seenFirstRun();
        Activity main = launch();
        main.findViewById(R.id.menu).performClick();
        settle();
        tapRow(main.findViewById(R.id.menu_list), 3);
        return next(main);
    }

    /** Clicks the view with this id in the activity, or in the dialog on top when the activity has none. */
    Activity click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        (view != null ? view : dialog().findViewById(id)).performClick();
        return next(activity);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void type(Object on, int id, String text) {
        View root = on instanceof Activity ? ((Activity) on).getWindow().getDecorView() : (View) on;
        ((TextView) root.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** Types a code into the six boxes of the dialog on top. */
    static void typeCode(String code) {
        for (int i = 0; i < 6; i++) {
            type(dialog(), CODE_BOXES[i], code.substring(i, i + 1));
        }
    }

    /** The text of the snackbar showing in the activity's or the view's window, or null. */
    static String snackbar(Object on) {
        View root = on instanceof Activity ? ((Activity) on).getWindow().getDecorView() : (View) on;
        TextView text = root.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The code the server last wrote to its log after this prefix ("otp 98..", "password-code a@b"). */
    String code(String prefix) {
        String code = null;
        for (String line : server.log) {
            if (line.startsWith(prefix + " ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    User storedUser() {
        return RealmRead.findUser(realm);
    }
}
