package com.bradatec.pshlaowu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bradatec.pshlaowu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_testing";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "2.0.4";
  public static final String baseUrl = "http://www.service-host.example/apiShop/";
  public static final boolean isTest = false;
  public static final String ChannelName = "channel_testing";
  public static final boolean LOG_DEBUG = true;
}
