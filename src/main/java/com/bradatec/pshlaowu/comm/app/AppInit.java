/*
 * Fills the static disk paths in AppCommInfo.DiskPath: the external storage root, the app cache
 * directory, and its img and request subfolders, which it then creates.
 */
package com.bradatec.pshlaowu.comm.app;

import android.os.Environment;

import com.bradatec.pshlaowu.comm.info.AppCommInfo;

import java.io.File;

/**
 * 系统基本信息初始化
 */
public class AppInit {

    /** 设置磁盘路径并建好缓存目录；需在 MyApplication.Instance 赋值后调用 */
    public static void AppDataInit() {
        AppCommInfo.DiskPath.DiskPath_SdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String cache = MyApplication.Instance.getCacheDir().getAbsolutePath();
        AppCommInfo.DiskPath.DiskPath_Data_cache = cache;
        AppCommInfo.DiskPath.DiskPath_Data_cache_img = cache + "/img";
        AppCommInfo.DiskPath.DiskPath_Data_cache_request = cache + "/request";
        // mkdirs also builds missing parents, and an existing folder is left as it is.
        new File(AppCommInfo.DiskPath.DiskPath_Data_cache_img).mkdirs();
        new File(AppCommInfo.DiskPath.DiskPath_Data_cache_request).mkdirs();
    }
}
