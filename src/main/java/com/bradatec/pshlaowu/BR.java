/*
 * Assigns fixed integer ids to the names _all, data and user.
 */
package com.bradatec.pshlaowu;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int user = 2;
}
