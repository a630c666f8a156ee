/*
 * Runs a named public no-argument method of an object on a new background thread using reflection.
 * The result is then posted to the thread that owns the given View, where the callback receives it
 * along with the caller's dataId. Because each call starts its own thread, there is no shared
 * state between calls.
 */
package com.bradatec.pshlaowu.utils.app;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataThreadUtil {
    public static void StartDataOperation(final View view, final int dataId, final Object obj, final String FunctionName, final ThreadDataCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object o = null;
                Class cls = obj.getClass();
                String funcationName = FunctionName;
                Method method;
                try {
                    // getMethod finds only public methods, inherited ones included, and only those
                    // with no parameters.
                    method = cls.getMethod(funcationName);
                    o = method.invoke(obj);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    MLog.e("DataThreadUtil GetMethod Error");
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    MLog.e("DataThreadUtil invokeMethod Error");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    MLog.e("DataThreadUtil invokeMethod Error");
                }
                // When any caught reflection error occurs, o stays null, and the callback still
                // runs with null, so callers must handle a null result.
                final Object object = o;
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Running inside view.post places the callback on the View's UI thread,
                        // where touching views is allowed.
                        callBack.onRespone(dataId, object);
                    }
                });
            }
        }).start();
    }

    public interface ThreadDataCallBack {
        public void onRespone(int dataId, Object data);
    }
}
