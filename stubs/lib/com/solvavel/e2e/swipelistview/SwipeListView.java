/*
 * Stand-in for the swipe list view (com.solvavel.e2e.swipelistview, not in this source tree): a
 * ListView that keeps the swipe settings it is given and tells its listener when a row is tapped.
 */
package com.solvavel.e2e.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SwipeListView extends ListView {

    private BaseSwipeListViewListener swipeListViewListener;
    private int swipeMode;
    private int swipeActionLeft;
    private int swipeActionRight;
    private float offsetLeft;
    private float offsetRight;
    private long animationTime;
    private boolean swipeOpenOnLongPress;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        swipeListViewListener = listener;
    }

    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    public void setSwipeActionLeft(int swipeActionLeft) {
        this.swipeActionLeft = swipeActionLeft;
    }

    public void setSwipeActionRight(int swipeActionRight) {
        this.swipeActionRight = swipeActionRight;
    }

    /** Pixels of the front view left showing when a row is swiped open to the left. */
    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /** Pixels of the front view left showing when a row is swiped open to the right. */
    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
        this.swipeOpenOnLongPress = swipeOpenOnLongPress;
    }

    /** A tap on a row is a tap on its front view. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        boolean handled = super.performItemClick(view, position, id);
        if (swipeListViewListener != null) {
            swipeListViewListener.onClickFrontView(position);
            return true;
        }
        return handled;
    }
}
