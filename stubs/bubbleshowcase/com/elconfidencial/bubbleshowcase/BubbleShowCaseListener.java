// Stand-in for the BubbleShowCase library (first-run tour): the callbacks of a bubble.
package com.elconfidencial.bubbleshowcase;

public interface BubbleShowCaseListener {

    void onTargetClick(BubbleShowCase bubbleShowCase);

    void onCloseActionImageClick(BubbleShowCase bubbleShowCase);

    void onBackgroundDimClick(BubbleShowCase bubbleShowCase);

    void onBubbleClick(BubbleShowCase bubbleShowCase);
}
