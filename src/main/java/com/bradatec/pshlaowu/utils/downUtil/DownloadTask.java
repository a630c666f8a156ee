/*
 * Downloads one URL into savePath on a background thread and reports progress to the caller's
 * Handler. start() launches a thread that runs run(), which copies the body in 8 KB reads and
 * sends a MSG_PROGRESS message at most once per refreshTime. stop() and stops() share the volatile
 * stopped flag, which the read loop checks before each read. stops() also waits briefly for that
 * loop to end and then deletes the partial file.
 */
package com.bradatec.pshlaowu.utils.downUtil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：每隔 refreshTime 毫秒向 handler 发送进度(what=21002，数据 allSize/downSize/progress)，
 * 下载完成时 progress 为 100。
 * threadNum 为调用方希望的线程数；这里只用一个连接顺序下载，不依赖服务器支持分段(Range)。
 */
public class DownloadTask implements Runnable {
    public static final int MSG_PROGRESS = 21002;
    /** 进度刷新间隔(毫秒) */
    public int refreshTime = 500;

    private final Handler handler;
    private final String url;
    private final String savePath;
    /**
     * Set from the caller's thread and read by the download thread, so volatile makes a stop
     * visible to the loop without locking.
     */
    private volatile boolean stopped;
    private Thread thread;

    public DownloadTask(Handler handler, String url, int threadNum, String savePath) {
        this.handler = handler;
        this.url = url;
        this.savePath = savePath;
    }

    public void start() {
        stopped = false;
        thread = new Thread(this, "DownloadTask");
        thread.start();
    }

    /** 停止下载，已下载的部分保留 */
    public void stop() {
        stopped = true;
    }

    /** 停止下载并删除未完成的文件 */
    public void stops() {
        stop();
        if (thread != null) {
            try {
                // Waits up to 2 s for the loop to see the flag and close its stream before the
                // file is removed below.
                thread.join(2000);
            } catch (InterruptedException ignored) {
            }
        }
        new File(savePath).delete();
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length. In that case downSize < allSize never
            // holds, so no intermediate progress is sent, and the final message reports downSize
            // as the total.
            int allSize = conn.getContentLength();
            int downSize = 0;
            long lastSend = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(savePath)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downSize += n;
                    long now = System.currentTimeMillis();
                    // lastSend starts at 0, so the first chunk always reports. The downSize <
                    // allSize check keeps the last chunk from reporting, which leaves 100 to the
                    // final message.
                    if (now - lastSend >= refreshTime && downSize < allSize) {
                        lastSend = now;
                        // Multiplying as a long keeps large files from overflowing an int.
                        // Example: 8192 of 20000 bytes gives 819200 / 20000 = 40.
                        send(allSize, downSize, allSize > 0 ? (int) (downSize * 100L / allSize) : 0);
                    }
                }
            }
            // A body that ended short of its length is no finished download.
            if (!stopped && (allSize <= 0 || downSize == allSize))
                send(allSize > 0 ? allSize : downSize, downSize, 100);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Packs the three ints under the keys allSize, downSize and progress. The handler receives
     * them on its own thread.
     */
    private void send(int allSize, int downSize, int progress) {
        Bundle data = new Bundle();
        data.putInt("allSize", allSize);
        data.putInt("downSize", downSize);
        data.putInt("progress", progress);
        Message msg = handler.obtainMessage(MSG_PROGRESS);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
