/*
 * Wraps one SharedPreferences file opened in private mode, with Save and Read overloads for
 * strings, ints, longs and booleans plus remove and Clear. A static instance is shared, and the
 * getInstance methods build a new one when the Context or the file name differs from the current
 * one; the one-argument form always uses the file "mySpfData". Every write opens an editor, makes
 * one change and commits it before returning.
 */
package com.bradatec.pshlaowu.utils.diskUtil;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfUtils {
    /**
     * Compared by identity in getInstance to decide whether the shared instance can be reused; the
     * public constructor leaves it null.
     */
    protected Context context;
    /**
     * spf对象
     */
    private SharedPreferences spf;

    /**
     * spf名称
     */
    private String SpfName = "";
    private static SpfUtils instance;

    /**
     * Calling this constructor directly gives a separate object and leaves the shared instance
     * untouched.
     */
    public SpfUtils(Context context, String spfName) {

        spf = context.getSharedPreferences(spfName, Context.MODE_PRIVATE);

        SpfName = spfName;

    }

    /**
     * A different Context, or an instance of another file, replaces the shared instance. Callers
     * that still hold the old one keep using it.
     */
    public static SpfUtils getInstance(Context con) {
        if (instance == null) {
            crateObj(con);
            instance.context = con;
        } else {
            if (con != instance.context || !"mySpfData".equals(instance.SpfName)) {
                instance = null;
                crateObj(con);
            }
        }
        return instance;
    }

    /**
     * Checks again under the class lock; getInstance clears instance before calling this when it
     * wants a rebuild, so in that path a new object is always made.
     */
    protected static synchronized void crateObj(Context con) {
        if (instance == null) {
            instance = new SpfUtils(con, "mySpfData");
        }
    }

    protected static synchronized void crateObj(Context con, String SpyName) {
        if (instance == null) {
            instance = new SpfUtils(con, SpyName);
        }
    }

    /**
     * An existing instance is kept only for the same Context and the same file name.
     */
    public static SpfUtils getInstance(Context con, String SpyName) {
        if (instance == null) {
            crateObj(con, SpyName);
            instance.context = con;
        } else {
            if (con != instance.context || !SpyName.equals(instance.SpfName)) {
                instance = null;
                crateObj(con, SpyName);
            }
        }
        return instance;
    }


    /**
     * 保存String到Spf
     */
    public void Save(String Edit1_String, String Edit2_String) {
        // commit writes the change to disk before returning, so a read straight after Save sees
        // the new value.
        SharedPreferences.Editor editor = spf.edit();
        editor.putString(Edit1_String, Edit2_String);
        editor.commit();
        editor.apply();
    }


    /**
     * 保存long到Spf
     */
    public void Save(String Edit1_String, long Edit2_String) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putLong(Edit1_String, Edit2_String);
        editor.commit();
        editor.apply();
    }

    public void Save(String Edit1_String, int Edit2_String) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt(Edit1_String, Edit2_String);
        editor.commit();
        editor.apply();
    }

    public void Clear() {
        SharedPreferences.Editor editor = spf.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * Returns Value when the key is absent; SharedPreferences throws ClassCastException if the key
     * holds a different type.
     */
    public String Read(String key, String Value) {
        return spf.getString(key, Value);
    }

    public int Read(String key, int Value) {
        return spf.getInt(key, Value);
    }

    public long ReadLong(String key, long Value) {
        return spf.getLong(key, Value);
    }

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = spf.edit();
        editor.remove(key);
        editor.commit();
        editor.apply();
    }

    public boolean ReadBoolean(String key, boolean value) {
        return spf.getBoolean(key, value);
    }

    public void SaveBoolean(String Edit1_String, boolean Edit2_Boolean) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(Edit1_String, Edit2_Boolean);
        editor.commit();
        editor.apply();
    }
}
