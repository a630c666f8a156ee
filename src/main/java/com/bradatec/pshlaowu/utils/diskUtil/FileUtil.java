/*
 * Drives the camera, gallery and system crop screens through startActivityForResult, and keeps
 * their files in two static fields shared by every caller. A camera shot is written to cameraFile
 * and read back with getImageUri. A crop target, or a bitmap stored with saveCropPic, becomes
 * fileName. Each new shot or crop replaces its field, so a caller reads it after its own request
 * returns and before starting another. Also turns gallery uris into paths, reads whole files into
 * memory and deletes files.
 */
package com.bradatec.pshlaowu.utils.diskUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.bradatec.pshlaowu.comm.info.AppCommInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图、裁剪与文件读写。裁剪结果写入 fileName
 */
public class FileUtil {
    /** 最近一次裁剪(或保存)的图片文件 */
    public static File fileName;
    /** 最近一次拍照的保存文件 */
    private static File cameraFile;

    /**
     * Names are the prefix plus the current milliseconds plus ".jpg", placed in the image cache
     * folder, which is created if missing.
     */
    private static File newImageFile(String prefix) {
        File dir = new File(AppCommInfo.DiskPath.DiskPath_Data_cache_img);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /** 裁剪结果总是写到 fileName，而不是经 Intent 的 "data" 返回 */
    public static boolean IsCorpSaveLocation() {
        return true;
    }

    public static void choseHeadImageFromCamera(Activity activity, int requestCode) {
        // The file is chosen before launching so that EXTRA_OUTPUT tells the camera app where to
        // write the full image; the shot is then found through getImageUri, not read from the
        // result Intent.
        cameraFile = newImageFile("camera_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(intent, requestCode);
    }

    /** 拍照保存的图片，未拍或保存失败时为 null */
    public static Uri getImageUri() {
        return cameraFile != null && cameraFile.exists() ? Uri.fromFile(cameraFile) : null;
    }

    public static void choseHeadImageFromGallery(Activity activity, int requestCode) {
        // Picks from the external images collection; the returned uri can go to getPath or to
        // cropRawPhotoSaveLocation.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 裁剪 uri 指向的图片，输出 outputX*outputY 写到新的 fileName */
    public static void cropRawPhotoSaveLocation(Activity activity, int outputX, int outputY, Uri uri, int requestCode) {
        // fileName is replaced before launching, so it points at the new target even if the user
        // cancels and nothing is written there.
        fileName = newImageFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 fix a square crop frame, while outputX and outputY set the
        // output size in pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // return-data false together with EXTRA_OUTPUT asks the crop screen to write into fileName
        // rather than return a bitmap in the result Intent, matching IsCorpSaveLocation returning
        // true.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileName));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /** 拍照得到的大图同样裁剪后写到文件 */
    public static void cropRawPhotoForBigPic(Activity activity, int outputX, int outputY, Uri uri, int requestCode) {
        cropRawPhotoSaveLocation(activity, outputX, outputY, uri, requestCode);
    }

    /** 把裁剪返回的图片存成 jpg，作为新的 fileName */
    public static File saveCropPic(Bitmap bitmap) {
        // A null bitmap returns null and leaves fileName unchanged.
        if (bitmap == null)
            return null;
        File file = newImageFile("crop_");
        // try-with-resources closes the stream on every path; 90 is the JPEG quality out of 100.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        // fileName changes only after a successful write, so a failed save keeps the previous
        // crop.
        fileName = file;
        return file;
    }

    /** 相册返回的 uri 转成文件路径 */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        String selection = null;
        String[] args = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 文档形式 "image:123"：按 id 查媒体库
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // The last ':' piece of the document id is used as the row id, and the query switches
            // to the whole external images table.
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            args = new String[]{split[split.length - 1]};
        }
        // Only the DATA column is asked for, so getString(0) reads the stored path; for a plain
        // content uri, no selection is used.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor == null)
            return null;
        try {
            // An empty result gives null, and finally closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(); the loop repeats because read may return
            // fewer bytes than asked, and stops at end of stream. Any IOException, such as a
            // missing file, gives null.
            byte[] data = new byte[(int) file.length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1)
                off += n;
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** 删除文件；文件不存在时返回 false */
    public static boolean deleteFile(File file) throws IOException {
        // Null or missing files give false, while an existing file that cannot be deleted throws,
        // so callers can tell the two cases apart.
        if (file == null || !file.exists())
            return false;
        if (!file.delete())
            throw new IOException("delete failed: " + file);
        return true;
    }
}
