// Stand-in for the BubbleShowCase library (first-run tour): a text bubble over the activity's content, near its target.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BubbleShowCase {

    private static final String PREFS = "BubbleShowCasePrefs";

    private final BubbleShowCaseBuilder builder;
    private TextView bubble;

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.activity;
        if (builder.showOnceId != null) {
            SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (preferences.getBoolean(builder.showOnceId, false)) {
                notifyDismissed();
                return;
            }
            preferences.edit().putBoolean(builder.showOnceId, true).apply();
        }

        bubble = new TextView(activity);
        bubble.setText(builder.description);
        bubble.setTextColor(builder.textColor);
        if (builder.backgroundColorResourceId != 0) {
            bubble.setBackgroundColor(activity.getResources().getColor(builder.backgroundColorResourceId));
        }
        // Only a tap on the bubble reaches the listener here. This stub never calls onTargetClick,
        // onCloseActionImageClick or onBackgroundDimClick, and draws no dim layer or close image,
        // unlike the library.
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onBubbleClick(BubbleShowCase.this);
                }
            }
        });

        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(bubble, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final View target = builder.targetView;
        if (target != null) {
            target.post(new Runnable() {
                @Override
                public void run() {
                    if (bubble == null) {
                        return;
                    }
                    int[] targetLocation = new int[2];
                    int[] contentLocation = new int[2];
                    target.getLocationInWindow(targetLocation);
                    content.getLocationInWindow(contentLocation);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bubble.getLayoutParams();
                    params.leftMargin = targetLocation[0] - contentLocation[0];
                    params.topMargin = targetLocation[1] - contentLocation[1] + target.getHeight();
                    bubble.setLayoutParams(params);
                }
            });
        }
    }

    public void dismiss() {
        if (bubble == null) {
            return;
        }
        ((ViewGroup) bubble.getParent()).removeView(bubble);
        bubble = null;
        notifyDismissed();
    }

    private void notifyDismissed() {
        if (builder.onDismissed != null) {
            builder.onDismissed.run();
        }
    }
}
