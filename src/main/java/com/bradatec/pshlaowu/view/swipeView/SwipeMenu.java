package com.bradatec.pshlaowu.view.swipeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a list row shows when swiped left, in order.
 */
public class SwipeMenu {
    /**
     * SwipeRow lays these out left to right after the row's own view.
     */
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
