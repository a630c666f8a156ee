/*
 * A SimpleDialog whose only change is to report itself cancelable by returning true from
 * getCancelable.
 */
package com.bradatec.pshlaowu.dialog;

import android.content.Context;

/**
 * 删除dialog
 */
public class DeleteDialog extends SimpleDialog {

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }
}
