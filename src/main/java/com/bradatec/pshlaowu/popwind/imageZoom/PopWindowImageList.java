/*
 * Shows a list of image URLs as a full-screen swipeable popup with a page label and a save button.
 * The popup is built in the constructor, but a pager adapter exists only once a non-null list
 * arrives, through the three-argument constructor or setUrl. Swipes and setNowPage keep the
 * "n/total" label current. Saving takes the current page's URL, checks that the target path stays
 * inside the camera folder, and passes the download to a SavePicUtil whose callback shows a toast.
 */
package com.bradatec.pshlaowu.popwind.imageZoom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

public   class PopWindowImageList  implements View.OnClickListener,ViewPager.OnPageChangeListener {
    /**
     * When true, a click on any view other than the save button dismisses the popup.
     */
    boolean isOutCancle = true;

    protected PopupWindow popupWindow;
    protected SamplePagerAdapter adapter;
    protected HackyViewPager mViewPager;
    protected TextView  tvPageInfo;
    protected LinearLayout linSavePic;
    protected View ShowView;
    protected Context context;
    protected   List<String> url;
    protected SavePicUtil savePicUtil;
    public PopWindowImageList(Context context, View ShowView, List<String> url) {

        this.context = context;
        this.ShowView=ShowView;
        this.url = url;
        initPopWindows(ShowView);

    }

    public PopWindowImageList(Context context, View ShowView ) {

        this.context = context;
        this.ShowView=ShowView;

        initPopWindows(ShowView);

    }

    /**
     * Runs from the constructors, so url must already be assigned: with the two-argument
     * constructor the pager stays empty until setUrl.
     */
    private void initPopWindows(View ShowView) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popwindow_viewpager, null);

        mViewPager = (HackyViewPager) popView.findViewById(R.id.view_pager);
         tvPageInfo=(TextView) popView.findViewById(R.id.tv_PageInfo);
        linSavePic=(LinearLayout) popView.findViewById(R.id.lin_SavePic);

        mViewPager.addOnPageChangeListener(this);

        linSavePic.setOnClickListener(this);
        // -1 is MATCH_PARENT for width and height, so the popup covers the whole window.
        popupWindow = new PopupWindow(popView, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        if (url != null) {
            adapter = new SamplePagerAdapter(url, context);
            mViewPager.setAdapter(adapter);

            if(url!=null && url.size()>0){
                tvPageInfo.setText("1/"+url.size());
            }
         }


        ColorDrawable dw = new ColorDrawable(Color.parseColor("#C8000000"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // Consumes every key event delivered to the popup's root view.
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });

    }
    /**
     * Does nothing if already showing, with no anchor view, or with a null or empty list; the
     * anchor only supplies the window, and the popup is centered.
     */
    public void show() {
        if (popupWindow != null) {
            if (!popupWindow.isShowing() && ShowView != null) {
                if (url != null && url.size() != 0) {
                    popupWindow.showAtLocation(ShowView, Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    public void show(int NowPage) {
        if (popupWindow != null) {
            if (!popupWindow.isShowing() && ShowView != null) {
                if (url != null && url.size() != 0) {
                    popupWindow.showAtLocation(ShowView, Gravity.CENTER, 0, 0);
                    // The page is selected after showing; onPageSelected then updates the label.
                    mViewPager.setCurrentItem(NowPage);
                }
            }
        }
    }

    public void hide() {
        if (popupWindow != null) {
            if (popupWindow.isShowing())
                popupWindow.dismiss();
        }
    }

    public boolean isShow(){
        if(popupWindow!=null){
            return  popupWindow.isShowing();
        }else {
            return  false;
        }
    }

    public List<String> getUrl() {
        return url;
    }

    /**
     * A null list is ignored and keeps the old adapter. Otherwise a new adapter replaces the old
     * one and the label resets, e.g. "1/4" for four URLs.
     */
    public void setUrl(List<String> url) {
        if (url != null) {
            this.url = url;
            adapter = new SamplePagerAdapter(this.url, context);
            mViewPager.setAdapter(adapter);

            if(url!=null && url.size()>0){
                tvPageInfo.setText("1/"+url.size());
            }
         }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ShowView = null;
        popupWindow=null;
        mViewPager=null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_SavePic:
                // Saves the image of the page now shown, found by pager index in url.
                savePic(url.get(mViewPager.getCurrentItem()));
                break;

            default:
                if(isOutCancle){
                    popupWindow.dismiss();
                }
        }
    }

    /**
     * Negative pages are ignored, and NowPage must be below the list size. For NowPage 2 with five
     * URLs the label reads "3/5"; with a null or empty list it is cleared.
     */
    public void setNowPage(int NowPage) {
        if(NowPage>-1){
            mViewPager.setCurrentItem(NowPage);
            if(url!=null && url.size()>0){
                tvPageInfo.setText((NowPage+1)+"/"+url.size());
            }else {
                tvPageInfo.setText("");
            }
         }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(url!=null && url.size()>0){
            // Position 0 of four URLs shows "1/4".
            tvPageInfo.setText((position+1)+"/"+url.size());
        }else {
            tvPageInfo.setText("");
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    private void savePic(final  String url){
        String AddStr = "/DCIM/Camera/";
        final  String SavePath = AppCommInfo.DiskPath.DiskPath_SdPath + AddStr + url + ".jpg";
        // Rejects a path that resolves outside the camera folder, such as one built from a URL
        // with "../" segments, and shows a failure toast without downloading.
        if(!isInsideFolder(AppCommInfo.DiskPath.DiskPath_SdPath + AddStr, SavePath)){
            Toast.makeText( context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // The helper and its toast callback are created on the first save and reused afterwards.
        if(savePicUtil==null){
            savePicUtil=SavePicUtil.createObj();
            savePicUtil.setSaveFileEvent(new SavePicUtil.SaveFileEvent() {
                @Override
                public void SaveFileEvent(boolean SaveState) {
                    String msg="保存成功，保存图片路径为:\n/相册/"+url+".jpg";
                    if(!SaveState){
                        msg="保存失败，请检查网络";
                    }
                    Toast.makeText( context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The path is set before the download starts because SavePicUtil reads it only when the
        // response arrives.
        savePicUtil.setSavePath(SavePath).downFile(url);
    }

    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops "/x/Camera" from accepting "/x/Camera2/a.jpg". An
            // IOException while resolving counts as outside.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
