/*
 * Callback that fills a SwipeMenu with items for a row.
 */
package com.bradatec.pshlaowu.view.swipeView;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);

}
