/*
 * Loads images into views from a memory cache, a disk cache, the network through a Volley queue,
 * local files or app resources. Each load records in a shared map which key a view is currently
 * waiting for, and every asynchronous callback checks that record before touching the view, so a
 * reused view never shows an older request's image. For URLs the order is memory, then the disk
 * file if it is younger than ImgCacheMaxTime, else a network request. A downloaded bitmap goes to
 * disk, memory and the view, and large ones are compressed in the background and saved again.
 * Resource images use a separate, lazily created Drawable cache, and one shared instance is handed
 * out by getInstance.
 */
package com.bradatec.pshlaowu.utils.ImagUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.info.ImageLoadInfo;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.ResUtil;
import com.bradatec.pshlaowu.utils.diskUtil.DiskCacheUtil;
import com.bradatec.pshlaowu.utils.net.INetUtil;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.viewUtil.DynamicSetViewUtil;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步图片下载工具类
 */
public class ImageLoadUtil {
    /**
     * Set once by createObj and returned by getInstance.
     */
    protected static ImageLoadUtil Instance;
    protected RequestQueue requestQueue;
    protected BitmapFactory.Options newOpts;
    protected ImageCache_BitMap imgCache_bitmap;
    protected ImageCache_BDrawable imgCache_bdrawable;
    /**
     * Maps a view's hashCode to the key of the image it last asked for; views with equal hash
     * codes share one entry.
     */
    protected ConcurrentHashMap<Integer, String> LoadMap;

    protected void putProof(View view, String key) {
        LoadMap.put(view.hashCode(), key);
    }

    /**
     * Checks without removing the entry, so a later check for the same load can still pass.
     */
    protected boolean IsCorrect(View view, String key) {
        return IsCorrect(view, key, false);
    }

    /**
     * True only when the view has an entry, key is non-null and equals it; with IsAutoMove a match
     * also removes the entry, so later callbacks for that load find nothing and leave the view
     * alone.
     */
    protected boolean IsCorrect(View view, String key, boolean IsAutoMove) {
        int HashCode = view.hashCode();
        boolean result = false;
        if (LoadMap.containsKey(HashCode) && key != null) {
            result = key.equals(LoadMap.get(HashCode));
            if (result && IsAutoMove) {
                LoadMap.remove(HashCode);
            }
        }
        return result;
    }

    /**
     * Dropping the entry makes every pending callback for this view fail its check, so none of
     * them sets an image.
     */
    public void RemoveProof(View view) {
        int hashCode = view.hashCode();
        LoadMap.remove(hashCode);
    }

    public void removeLoadView(View view) {
        RemoveProof(view);
    }

    public void LoadImg(ImageView imageView, String url,
                        ImageView.ScaleType scaleType) {
        LoadImg(imageView, url, 0, 0, scaleType);
    }

    /**
     * @param imgView loading 时的 imageview
     * @param url     图片的url地址
     */
    public void LoadImg(ImageView imgView, String url) {
        LoadImg(imgView, url, 0, 0, ImageLoadInfo.DefalutScaleType);
    }

    /**
     * 根据视图加载图片
     */
    public void LoadImg(ImageView imgView, String url, int w, int h,
                        ImageView.ScaleType ShowScaleType) {
        // The loading placeholder is shown centered before any lookup; the real scale type is
        // applied only when an image arrives.
        imgView.setScaleType(ImageView.ScaleType.CENTER);
        imgView.setImageResource(ImageLoadInfo.LoadIngRes);
        final String CacheKey = DiskCacheUtil.getCacheKey(url);
        // Recorded before any lookup so the asynchronous paths below can tell whether the view was
        // reassigned meanwhile.
        putProof(imgView, CacheKey);
        Bitmap tempBitmap = imgCache_bitmap.getBitmap(CacheKey);
        if (tempBitmap != null) {
            // Passing true uses up the entry, since the image is set now.
            if (IsCorrect(imgView, CacheKey, true)) {
                _setImg(imgView, tempBitmap, ShowScaleType);
            }
        } else {
            long CacheExitTime = DiskCacheUtil.getInstance()
                    .getCacheFileLifetime(CacheKey);
            // CacheExitTime -1 代表 缓存不存在
            if (CacheExitTime == -1
                    || CacheExitTime >= ImageLoadInfo.ImgCacheMaxTime) {
                ImageRequest imageRequest = new ImageRequest(url,
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap response) {
                                DiskCacheUtil.getInstance().putCacheFile(CacheKey,
                                        response);
                                // Stored in memory only while the view still wants this key,
                                // checked without removing so the next line can take the entry.
                                if (IsCorrect(imgView, CacheKey)) {
                                    imgCache_bitmap.putBitmap(CacheKey, response);
                                }
                                if (IsCorrect(imgView, CacheKey, true)) {
                                    _setImg(imgView, response, ShowScaleType);
                                }
                                // Compression runs whether or not the view still matches, since it
                                // only updates the caches.
                                CompBitMap(CacheKey, response);
                            }
                        }, w, h, ShowScaleType, Bitmap.Config.RGB_565,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // This compares against CacheKey, which the mapping holds.
                                if (IsCorrect(imgView, CacheKey, true)) {
                                    // The error image is set only while this view is still waiting
                                    // for this key.
                                    imgView.setScaleType(ImageView.ScaleType.CENTER);
                                    imgView.setImageResource(ImageLoadInfo.LoadErrRes);
                                }
                            }
                        });
                // Both listeners run once Volley finishes, after LoadImg has returned.
                requestQueue.add(imageRequest);
            } else {
                LoadFileCacheToImg(imgView, CacheKey, ShowScaleType);
            }
        }
    }

    // 图像在缓存文件后压缩: 网络请求取回原图后, 再压缩并缓存到本地和内存
    protected void CompBitMap(final String CacheKey, final Bitmap bitmap) {
        final int ByteCount = bitmap.getByteCount();
        // 如果小于这个值不考虑压缩处理
        if (ByteCount > ImageLoadInfo.ImageCompressSize) {

            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... params) {
                    Bitmap temp = bitmap;
                    if (bitmap.getByteCount() > ImageLoadInfo.ImgCacheMaxTime) {
                        // 压缩图片
                        temp = ImageUtil.comp(bitmap);
                    }
                    return temp;
                }

                @Override
                protected void onPostExecute(Object o) {
                    Bitmap bitmap = (Bitmap) o;
                    // 当压缩前后的大小不一样则压缩成功
                    if (bitmap.getByteCount() != ByteCount) {
                        // 保存文件本地,同时保存在内存中
                        DiskCacheUtil.getInstance().putCacheFile(CacheKey, bitmap);
                        imgCache_bitmap.putBitmap(CacheKey, bitmap);
                    }
                }
            }.execute();
        }
    }

    /**
     * @param url 获取图片url 的本地的缓存路径(可能为null)
     */
    public String getUrlCacheFilePath(String url) {
        // Returns null for a null url; otherwise the path is built from the same derived key
        // LoadImg uses.
        String cacheFileDir = null;
        if (url != null) {
            String key = DiskCacheUtil.getCacheKey(url);
            cacheFileDir = DiskCacheUtil.getInstance().getCacheFileDir(key);
        }
        return cacheFileDir;
    }

    public Bitmap getUrlCacheBitmap(String url) {
        Bitmap result = null;
        if (imgCache_bitmap != null) {
            // Reads only the memory cache; nothing is loaded from disk here.
            String key = DiskCacheUtil.getCacheKey(url);
            result = imgCache_bitmap.getBitmap(key);
        }
        return result;
    }

    public void LoadFileCacheToImg(final View view, final String CacheKey,
                                   final ImageView.ScaleType scaleType) {
        new AsyncTask<Object, Object, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Object... params) {
                Bitmap result = null;
                // 当映射正确
                if (IsCorrect(view, CacheKey)) {
                    String dir = DiskCacheUtil.getInstance().getCacheFileDir(
                            CacheKey);
                    File file = new File(dir);
                    // 当文件本身太大,使用默认的解码方式 会OOM, 改用压缩加载
                    if (file.length() >= ImageLoadInfo.ImageCompressSize) {
                        result = ImageUtil.getimage(dir);
                    } else {
                        result = BitmapFactory.decodeFile(dir, newOpts);
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // Checked again because the view may have been reassigned while decoding; the
                    // bitmap is cached only on a match.
                    if (IsCorrect(view, CacheKey, true)) {
                        imgCache_bitmap.putBitmap(CacheKey, bitmap);
                        _setImg(view, bitmap, scaleType);
                    }
                }
            }
        }.execute();
    }

    // 设置图像
    protected void _setImg(View view, Bitmap bitmap, ImageView.ScaleType scaleType) {
        _setImg(view, bitmap, scaleType, false);
    }

    protected void _setImg(View view, Bitmap bitmap, ImageView.ScaleType scaleType,
                           boolean IsAutoAdapt) {
        // ImageViews get the bitmap as content with the given scale type; any other view gets it
        // as its background.
        if (view instanceof android.widget.ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(scaleType);
            imageView.setImageBitmap(bitmap);
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            view.setBackgroundDrawable(bitmapDrawable);
        }
        if (IsAutoAdapt) {
            // Multiplies the bitmap height by the integer quotient of bitmap width over view
            // width, e.g. 600 px wide in a 300 px view gives 2 * height; a view width of 0 throws
            // ArithmeticException.
            int[] wAndH = AppUtil.getViewWhiteAndHigth(view);
            int DefalutW = wAndH[0];
            int imgW = bitmap.getWidth();
            int bit = imgW / DefalutW;
            int CurrH = bit * bitmap.getHeight();
            DynamicSetViewUtil.getInstance().addQuery(view, DefalutW, CurrH);
        }
    }

    protected ImageLoadUtil() {
        INetUtil temp = NetUtilFactory.getInstance().getNetUtil();
        // The Drawable cache is not made here; LoadImgByRes creates it on first use.
        imgCache_bitmap = new ImageCache_BitMap();
        // The queue comes from the net utility's getNetObj and must be a Volley RequestQueue, or
        // the cast throws.
        requestQueue = (RequestQueue) temp.getNetObj();
        newOpts = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel and has no alpha, half of ARGB_8888.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        LoadMap = new ConcurrentHashMap<>();
    }

    public static ImageLoadUtil getInstance() {
        // The first check skips the lock once the instance exists; createObj checks again under
        // the class lock, so concurrent first calls still build one instance.
        if (Instance == null) {
            createObj();
        }
        return Instance;
    }

    protected synchronized static void createObj() {
        if (Instance == null) {
            Instance = new ImageLoadUtil();
        }
    }

    // =============================================================================================================
    // tag 方式映射
    protected boolean _e(ImageView img, String tagstr) {
        // True only when the tag is a String equal to tagstr; a null tagstr always gives false.
        return (img.getTag() != null && img.getTag() instanceof String)
                && ((String) img.getTag()).equals(tagstr);
    }

    protected void _LoadImgByCacheFile(ImageView imageView, String cacheKey, Object tagObj) {
        // The key is put in the tag for _imgload to match against; an existing MyMaps tag is put
        // back afterwards, before the async load ends, so the key is also recorded in the mapping
        // for the image check.
        imageView.setTag(cacheKey);
        putProof(imageView, cacheKey);
        // Passing false keeps the current image instead of showing the loading placeholder.
        _imgload(imageView, DiskCacheUtil.getInstance().getCacheFileDir(cacheKey),
                cacheKey, false);
        // Only a MyMaps tag is restored; any other earlier tag is replaced by the key.
        if (tagObj != null && tagObj instanceof MyBaseAdpter.MyMaps) {
            imageView.setTag(tagObj);
        }
    }

    public void LoadImgByCacheFile(ImageView imageView, String cacheKey) {
        _LoadImgByCacheFile(imageView, cacheKey, imageView.getTag());
    }

    public void LoadImgByFile(ImageView imageView, String pathDir) {
        _LoadImgByFile(imageView, pathDir, imageView.getTag());
    }

    protected void _LoadImgByFile(ImageView imageView, String pathDir,
                                  Object tagObj) {
        imageView.setTag(pathDir);
        // Files are cached in memory under their own path, the same key _imgload stores under.
        Bitmap bitmap = imgCache_bitmap.getBitmap(pathDir);
        if (bitmap == null) {
            putProof(imageView, pathDir);
            _imgload(imageView, pathDir, pathDir, true);
        } else {
            // A memory hit is shown at once with FIT_XY, and only when the tag still holds this
            // path.
            if (_e(imageView, pathDir)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
            }
        }
        if (tagObj != null && tagObj instanceof MyBaseAdpter.MyMaps) {
            imageView.setTag(tagObj);
        }
    }

    protected void _imgload(final ImageView imageView, String path,
                            final String SaveKey, boolean IsLoadImg) {
        // Only the placeholder depends on IsLoadImg; the decode and caching below always run.
        if (IsLoadImg) {
            imageView.setImageResource(ImageLoadInfo.LoadIngRes);
        }
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                // The path arrives through execute's parameters rather than a captured variable.
                String dir = (String) params[0];
                File file = new File(dir);
                Bitmap bitmap;
                // A fixed 400 KB threshold picks ImageUtil.getimage for large files instead of a
                // direct RGB_565 decode.
                if (file.length() >= (400 * 1024)) {
                    bitmap = ImageUtil.getimage(dir);
                } else {
                    bitmap = BitmapFactory.decodeFile(dir, newOpts);
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Object o) {
                Bitmap bitmap = (Bitmap) o;
                if (bitmap == null) {
                    // A failed decode sets the error image without checking the entry or tag.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setImageResource(ImageLoadInfo.LoadErrRes);
                } else {
                    // Either a matching entry, which is then removed, or a matching String tag
                    // lets the image be shown.
                    if (IsCorrect(imageView, SaveKey, true) || _e(imageView, SaveKey)) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(bitmap);
                    }
                    // Cached even when the view has moved on, so a later request for the same key
                    // hits memory.
                    imgCache_bitmap.putBitmap(SaveKey, bitmap);
                }
                System.gc();
            }
        }.execute(path);
    }

    public ImageCache_BitMap getimgCache_bitmapObj() {
        return imgCache_bitmap;
    }

    public ImageCache_BDrawable getimgCache_DrawableObj() {
        return imgCache_bdrawable;
    }

    public void LoadImgByResStrByMipMap(View view, String resIdStr) {
        LoadImgByResStr(view, resIdStr, true);
    }

    public void LoadImgByResStrByDrawable(View view, String resIdStr) {
        LoadImgByResStr(view, resIdStr, false);
    }

    protected void LoadImgByResStr(View view, String resIdStr,
                                   boolean isMipMap) {
        int id = 0;
        // Names of four characters or fewer leave id at 0 and load nothing; longer ones lose their
        // first four characters, e.g. "abcdicon" is looked up as "icon".
        if (resIdStr.length() > 4) {
            resIdStr = resIdStr.substring(4, resIdStr.length());
            if (isMipMap) {
                id = ResUtil.getMipmapId(MyApplication.Instance, resIdStr);
            } else {
                id = ResUtil.getDrawableId(MyApplication.Instance, resIdStr);
            }
        }
        // An id of 0 from the lookup also skips loading.
        if (id != 0) {
            LoadImgByRes(view, id);
        }
    }

    /**
     * @param view  要放置图片的容器
     * @param resId 资源id
     */
    public void LoadImgByRes(View view, int resId) {
        LoadImgByRes(view, resId, newOpts);
    }

    /**
     * @param view  要放置图片的容器
     * @param resId 资源id
     */
    public void LoadImgByRes(View view, int resId, BitmapFactory.Options options) {
        // Created on first use, so the clear method and the getter may see null before any
        // resource load.
        if (imgCache_bdrawable == null) {
            imgCache_bdrawable = new ImageCache_BDrawable();
        }
        // Entries use the key "res:" plus the numeric id, so each resource is decoded and
        // compressed once until evicted or cleared.
        BitmapDrawable bDrawable = (BitmapDrawable) imgCache_bdrawable
                .get("res:" + resId);
        if (bDrawable == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    MyApplication.Instance.getResources(), resId, options);
            // The decoded resource is replaced by the ImageUtil.comp result before caching; the
            // Options passed in apply only to the first decode.
            bitmap = ImageUtil.comp(bitmap);
            bDrawable = new BitmapDrawable(bitmap);
            imgCache_bdrawable.put("res:" + resId, bDrawable);
        }
        // ImageViews get the Drawable as content; other views get it as background, like _setImg.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(bDrawable);
        } else {
            view.setBackgroundDrawable(bDrawable);
        }
    }

    /**
     * 清空drawable 的缓存
     */
    public void clearDrawableCache() {
        // Skipped while no resource image has been loaded yet.
        if (imgCache_bdrawable != null) {
            imgCache_bdrawable.clear();
        }
    }

    /**
     * 清空bitmap 的缓存
     */
    public void clearBitMapCache() {
        if (imgCache_bitmap != null) {
            // Clears only memory; files in the disk cache stay.
            imgCache_bitmap.clear();
        }
    }
}
