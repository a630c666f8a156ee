/*
 * Process-wide singleton that tracks opened activity classes in a list used as a stack, with every
 * method guarded by the instance lock. pushToStatic adds a class when a screen opens, and
 * finishActivity removes the newest entry for that class.
 */
package com.bradatec.pshlaowu.utils.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已打开界面的栈(按类)：SingleTask 的界面再次打开时，它之上的记录被清掉
 */
public class ActivityManageUtil {

    public enum ACTIVITY_START_TYPE {
        Standard, SingleTask
    }

    private static ActivityManageUtil Instance;
    private final List<Class<?>> stack = new ArrayList<>();

    public static synchronized ActivityManageUtil getInstance() {
        if (Instance == null)
            Instance = new ActivityManageUtil();
        return Instance;
    }

    public synchronized void pushToStatic(Class<? extends Activity> cls, ACTIVITY_START_TYPE type) {
        int index = stack.indexOf(cls);
        if (type == ACTIVITY_START_TYPE.SingleTask && index != -1) {
            // SingleTask drops the existing entry and all entries above it before the re-add, so
            // A,B,C with B pushed as SingleTask becomes A,B.
            stack.subList(index, stack.size()).clear();
        }
        stack.add(cls);
    }

    public synchronized void finishActivity(Activity activity) {
        // lastIndexOf picks the newest entry, since Standard opens may list one class several
        // times; an unknown class is ignored.
        int index = stack.lastIndexOf(activity.getClass());
        if (index != -1)
            stack.remove(index);
    }
}
