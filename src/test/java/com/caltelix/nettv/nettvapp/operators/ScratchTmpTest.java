package com.caltelix.nettv.nettvapp.operators;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScratchTmpTest extends ScreenTestBase {
    static final int[] B = {R.id.edit_text_one, R.id.edit_text_two, R.id.edit_text_three, R.id.edit_text_fourth, R.id.edit_text_fifth, R.id.edit_text_sixth};
    @Test
    public void scratch() throws Exception {
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.caltelix.nettv.nettvapp.FacebookInitProvider").close();
        seenFirstRun();
        Activity main = launch();
        main.findViewById(R.id.menu).performClick();
        settle();
        RecyclerView menu = main.findViewById(R.id.menu_list);
        View login = menu.getChildAt(3);
        long now = SystemClock.uptimeMillis();
        float x = login.getLeft() + login.getWidth() / 2f, y = login.getTop() + login.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity chooser = next(main);
        chooser.findViewById(R.id.login_smartcell).performClick();
        settle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.phone_nos_ncell)).setText("9881234567");
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dbtn_send_code).performClick();
        settle();
        String code = null;
        for (String l : server.log) if (l.startsWith("otp 9881234567 ")) code = l.substring(l.lastIndexOf(' ') + 1);
        for (int i = 0; i < 6; i++) ((TextView) ShadowDialog.getLatestDialog().findViewById(B[i])).setText(code.substring(i, i + 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dbtn_verify_code).performClick();
        Activity m = next(chooser);
        System.out.println("SCRATCH " + m.getClass() + " " + server.log);
        settle(); settle();
        System.out.println("SCRATCH2 " + server.log + " " + ShadowDialog.getLatestDialog());
    }
}
