/*
 * Keeps cached data as files in the directory named by AppCommInfo, keyed by an MD5-based string
 * made from a URL. A lazily created singleton makes that directory and a thread pool in its
 * constructor. Reads and lifetime checks run on the caller's thread and look up CacheDir/key.dat,
 * while writes are queued to the pool as PutFileRunnable tasks, so a read straight after a put may
 * not find the file yet.
 */
package com.bradatec.pshlaowu.utils.diskUtil;

import android.graphics.Bitmap;

import com.litesuits.go.SmartExecutor;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.ThreadPollUtil;
import com.bradatec.pshlaowu.utils.dataUtil.MD5Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class DiskCacheUtil {
    /**
     * Static and assigned by the constructor, so it holds a value only after getInstance has
     * created the instance.
     */
    public static String CacheDir;

    protected static DiskCacheUtil Instance;

    protected SmartExecutor mThreadPool;

    protected DiskCacheUtil() {
        CacheDir = AppCommInfo.DiskPath.DiskPath_Data_cache_img;
        File f = new File(CacheDir);
        if (!f.exists()) {//文件夹是否存在
            MLog.i("Create CacheDir：" + CacheDir);//创建文件夹
            f.mkdirs();
        }
        mThreadPool = ThreadPollUtil.CreatTPoll();
    }

    /**
     * The unsynchronized null check skips locking once the instance exists; createObj checks again
     * under the class lock, so callers racing on first use get a single object.
     */
    public static DiskCacheUtil getInstance() {
        if (Instance == null)
            createObj();
        return Instance;
    }

    protected static synchronized void createObj() {
        if (Instance == null)
            Instance = new DiskCacheUtil();
    }

    public static String getCacheKey(String url) {
        byte[] digest = MD5Util.md5(url);
        return MD5Util.Md5ByteToStr(digest);
    }

    /**
     * Returns the path of the cached file as a string, or null when nothing is stored under this
     * key.
     */
    public String getCacheFileDir(String cacheKey) {
        File f = new File(CacheDir + "/" + cacheKey + ".dat");
        if (!f.exists())
            return null;
        else
            return f.toString();
    }


    public byte[] getCacheFile(String cacheKey) {
        File f = new File(CacheDir + "/" + cacheKey + ".dat");
        if (!f.exists()) {//文件是否存在
            return null;
        } else
            return FileUtil.readFile(f);
    }

    /**
     * Returns at once; the file is written later on the pool, and the save is skipped when there
     * is no pool.
     */
    public void putCacheFile(String cacheKey, Object SaveObj) {
        if (mThreadPool != null) {
            mThreadPool.execute(new PutFileRunnable(cacheKey, SaveObj));
        }
    }

    public void putCacheFile(String PutDir, String cacheKey, Object SaveObj) {
        if (mThreadPool != null) {
            mThreadPool.execute(new PutFileRunnable(PutDir, cacheKey, SaveObj));
        }
    }

    /**
     * PutPath is passed as both directory and key with isAllPaths set, so the task writes to
     * exactly this path.
     */
    public void putCacheFiles(String PutPath, Object SaveObj) {
        if (mThreadPool != null) {
            mThreadPool.execute(new PutFileRunnable(PutPath, PutPath, SaveObj, true));
        }
    }

    public class PutFileRunnable implements Runnable {
        protected Object mSaveObj;

        protected String mCacheKey;

        protected String PutDir;
        protected String AllPath;

        public PutFileRunnable(String CacheKey, Object SaveObj) {
            this(CacheDir, CacheKey, SaveObj);
        }

        public PutFileRunnable(String PutDir, String CacheKey, Object SaveObj) {
            this(PutDir, CacheKey, SaveObj, false);
        }

        /**
         * Exactly one of PutDir and AllPath is set, and run uses it to choose the target file.
         */
        public PutFileRunnable(String PutDir, String CacheKey, Object SaveObj, boolean isAllPaths) {
            this.mCacheKey = CacheKey;
            this.mSaveObj = SaveObj;
            if (isAllPaths)
                this.AllPath = PutDir;
            else
                this.PutDir = PutDir;
        }

        @Override
        public void run() {
            String putFile;
            // This compares references: the two-argument constructor passes the CacheDir object
            // itself, giving "/c/k.dat" for CacheDir "/c" and key "k", while any other directory
            // string gives "dir/k" with no extension.
            if (PutDir != CacheDir)
                putFile = PutDir + "/" + mCacheKey;
            else
                putFile = CacheDir + "/" + mCacheKey + ".dat";
            // A full path set through putCacheFiles replaces whatever the step above built.
            if (AllPath != null)
                putFile = AllPath;
            File f = new File(putFile);
            if (f.exists()) {
                f.delete();
            }
            try {
                byte[] bis = null;
                Bitmap Bit = null;
                // A Bitmap is written as PNG at quality 100; any other object must be a byte
                // array, which is written unchanged.
                if (mSaveObj instanceof Bitmap)
                    Bit = (Bitmap) mSaveObj;
                else
                    bis = (byte[]) mSaveObj;
                FileOutputStream fos = new FileOutputStream(f);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                if (bis == null)
                    Bit.compress(Bitmap.CompressFormat.PNG, 100, bos);
                else
                    bos.write(bis);
                bos.flush();
                bos.close();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the milliseconds since the cached file was last modified, for example 5000 for a
     * file written five seconds ago, or -1 when the file is absent.
     */
    public long getCacheFileLifetime(String cacheKey) {
        long Time = -1;
        File f = new File(CacheDir + "/" + cacheKey + ".dat");
        if (f.exists()) {//文件是否存在
            Time = new Date().getTime() - f.lastModified();
        }
        return Time;
    }
}
