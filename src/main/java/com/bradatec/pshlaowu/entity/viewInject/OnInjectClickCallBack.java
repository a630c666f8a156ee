/*
 * Callback through which the view holders here hand a clicked view back to their owner.
 */
package com.bradatec.pshlaowu.entity.viewInject;

import android.view.View;

public interface OnInjectClickCallBack
{
	public void viewInjectCallBack(View view);
}
