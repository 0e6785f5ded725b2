// Stand-in for the BubbleShowCase library (first-run tour): shows its bubbles one after another.
package com.elconfidencial.bubbleshowcase;

import java.util.ArrayList;
import java.util.List;

public class BubbleShowCaseSequence {

    private final List<BubbleShowCaseBuilder> builders = new ArrayList<>();

    public BubbleShowCaseSequence addShowCase(BubbleShowCaseBuilder builder) {
        builders.add(builder);
        return this;
    }

    public void show() {
        show(0);
    }

    private void show(final int position) {
        if (position >= builders.size()) {
            return;
        }
        builders.get(position).onDismissed = new Runnable() {
            @Override
            public void run() {
                show(position + 1);
            }
        };
        builders.get(position).show();
    }
}
