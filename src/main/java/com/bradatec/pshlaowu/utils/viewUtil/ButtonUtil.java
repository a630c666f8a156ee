/*
 * Attaches click-to-toast behaviour. SButton looks up the view with the given id inside an
 * Activity, a support Fragment's root view or a View, and on click shows the message of the
 * MyToast built by toast(String). The click records the view's application context in a static
 * field that MyToast reads, so a MyToast can only show after such a click.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

public class ButtonUtil {
    /**
     * Assigned on click from the clicked view's application context, which the toast uses.
     */
    private static Context context;
    private View v;

    /*******
     * 用于设置按下后的toast信息
     * ***/
    public void SButton(Class clazz,Object nowObj,int resId, final MyToast toast) {

        if (nowObj instanceof Activity) {
            v=((Activity)nowObj).findViewById(resId);
        } else if (nowObj instanceof Fragment) {
            v=((Fragment)nowObj).getView().findViewById(resId);
        } else if (nowObj instanceof View) {
            v=((View)nowObj).findViewById(resId);
        }

        // If the id is not found, no listener is attached.
        if (v!=null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context = v.getContext().getApplicationContext();
                    toast.toast();
                }
            });
        }

    }

    public static
    MyToast toast(String message) {
        return new MyToast(message);
    }

    private static class MyToast {
        private String message;

        public MyToast(String message) {
            this.message = message;
        }

        public void toast() {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
