/*
 * Contract for pull-to-zoom views of type T: it reports the header, zoom and root views and the
 * parallax, hide-header, zooming and enabled states, and applies styled attributes.
 */
package com.bradatec.pshlaowu.view.pullZoomView;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {

    public boolean isParallax();

    public boolean isHideHeader();

    public View getHeaderView();

    public boolean isZooming();

    public boolean isPullToZoomEnabled();

    public View getZoomView();

    public void handleStyledAttributes(TypedArray a);

    public T getPullRootView();
}
