/*
 * Global holders read across the app: the service phone, disk paths and fragment tags. Every field
 * is public, static and mutable.
 */
package com.bradatec.pshlaowu.comm.info;

/**
 * 应用公共信息
 */
public class AppCommInfo {
    /** 客服电话，启动后由 Public/getServiceTel 更新 */
    public static String ServerTel = "";

    /** 磁盘路径，由 AppInit.AppDataInit 设置 */
    public static class DiskPath {
        /**
         * Null until AppInit.AppDataInit runs.
         */
        public static String DiskPath_SdPath;
        public static String DiskPath_Data_cache;
        public static String DiskPath_Data_cache_img;
        public static String DiskPath_Data_cache_request;
    }

    /** Fragment 标签(同时作为标题) */
    public static class FragmentInfo {
        /**
         * One string serves as both tag and title, so changing it changes both.
         */
        public static String Info_TeamOrignize = "团队架构";
        public static String Info_MinePic = "我的图片";
    }
}
