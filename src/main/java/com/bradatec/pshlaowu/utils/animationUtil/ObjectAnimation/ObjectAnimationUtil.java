/*
 * Holds one lazily created shared instance and a reflective lookup that takes an animation class,
 * a start and end value, and views.
 */
package com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation;

import android.view.View;

public class ObjectAnimationUtil {

    protected static ObjectAnimationUtil Instance;

    protected ObjectAnimationUtil() {
    }

    public static ObjectAnimationUtil getInstance() {
        // The unlocked null check avoids synchronizing once the instance exists; creatObj repeats
        // the check under the class lock so concurrent first calls create one instance.
        if (Instance == null) {
            creatObj();
        }
        return Instance;
    }

    protected synchronized static void creatObj() {
        if (Instance == null) {
            Instance = new ObjectAnimationUtil();
        }
    }


    public IObjAnimation StartAnimation(Class info, Object StartObj, Object EndObj, View... obj) {
        IObjAnimation result = null;
        if (info != null) {
            View[] views = new View[obj.length];
            for (int i = 0; i < obj.length; i++) {
                views[i] = obj[i];
            }
            try {
                // Looks for a public method named after the class's simple name taking (Object,
                // Object, View[]); if none exists the exception is only printed.
                info.getMethod(info.getSimpleName(), Object.class, Object.class, obj.getClass());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
