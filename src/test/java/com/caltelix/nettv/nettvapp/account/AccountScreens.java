package com.caltelix.nettv.nettvapp.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: a signed-in main screen, tab and row taps, what started. */
abstract class AccountScreens extends ScreenTestBase {


    MainActivity signedInMain(String email) throws Exception {
        seenFirstRun();
        signIn(email);
        return (MainActivity) launch();
    }

    void tab(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        settle();
    }

    String shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_place).getClass().getSimpleName();
    }

    /** Taps a row of the More menu the way a finger does, through the list's touch listener. */
    void tapRow(Activity activity, int position) throws Exception {
        tapRow(activity.<RecyclerView>findViewById(R.id.menu_list), position);
    }

    /** The next activity started since the last look, or null; forgets the ones before it. */
    Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The simple class name of the next activity started since the last look, or null. */
    String opened() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    void forgetStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    JsonObject account(int id) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
