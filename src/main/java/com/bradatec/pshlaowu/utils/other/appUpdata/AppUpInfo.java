/*
 * Holds the full and relative addresses of the version-check endpoint as constants.
 */
package com.bradatec.pshlaowu.utils.other.appUpdata;

public class AppUpInfo {
    public static final String UpAppUrl ="http://update.example/apiShop/Version/versionCheck";
    public static final String ShrotUpAppUrl ="Version/versionCheck";
}
