/*
 * Stand-in for the swipe list's listener (com.solvavel.e2e.swipelistview, not in this source tree):
 * told of taps on a SwipeListView's rows; a caller overrides what it needs.
 */
package com.solvavel.e2e.swipelistview;

public class BaseSwipeListViewListener {

    /** A row's front view was tapped. */
    public void onClickFrontView(int position) {
    }
}
