/*
 * Callback that receives an activity result's request code, result code and Intent.
 */
package com.bradatec.pshlaowu.base.activity;

import android.content.Intent;

public interface onActivityResult {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
