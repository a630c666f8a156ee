/*
 * Static helpers that change how a TextView's paint draws its text by setting Paint flags. Every
 * helper except addjuchiLine replaces the whole flag set, so applying one drops the flags another
 * set.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {
    /**
     *  增加下划线
     * @param textView
     */
    public static void addButtomLine(TextView textView){
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    public static void removeLine(TextView textView){
        // Clears every paint flag, anti-aliasing included.
        textView.getPaint().setFlags(0);
    }

    public static void addCenterLineT(TextView textView){
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
    public static void addCenterLine(TextView textView){
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
    //开启抗锯齿
    public static void addjuchiLine(TextView textView){
        // Sets only the anti-alias bit and keeps the other flags.
        textView.getPaint().setAntiAlias(true);
    }
}
