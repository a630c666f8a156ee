/*
 * Callback receiving each refresh or load-more with its mode and paging values.
 */
package com.bradatec.pshlaowu.utils;

import com.andview.refreshview.XRefreshView;

 public interface OnRefreshViewLintener {
   public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode GCXRefreshMode, int Page, int PageSize);
}
