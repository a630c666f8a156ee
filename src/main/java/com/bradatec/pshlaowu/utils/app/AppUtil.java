/*
 * Static helpers shared across screens, grouped by task: app info from the package manager,
 * network state, intents for links, calls, texts and installs, status-bar padding, soft keyboard
 * control, image loading through the image loader singleton, and view sizing, margins, show and
 * hide, and empty-list placeholders. The helpers hold no state of their own.
 * MyApplication.Instance backs the package and screen lookups, and the image loader backs both
 * setImgByUrl and removeLoadView.
 */
package com.bradatec.pshlaowu.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.info.ImageLoadInfo;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.ImagUtil.ImageLoadUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.dataUtil.MD5Util;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.io.File;

/**
 * 应用通用工具：版本、网络、沉浸式状态栏、软键盘、图片、视图显隐等
 */
public class AppUtil {

    /** access_token = md5(appid + request_time + secret)，小写十六进制 */
    public static String getAccessToken(String appid, String request_time, String secret) {
        // The three parts are joined in this order with no separator before hashing, so the other
        // side must build the same string; a null part becomes the text null.
        return MD5Util.Md5ByteToStr(MD5Util.md5(appid + request_time + secret));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as offline, and a network that is only
        // connecting is not enough.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static PackageInfo getPackageInfo() {
        try {
            return MyApplication.Instance.getPackageManager().getPackageInfo(MyApplication.Instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getCpuNum() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, because the call only tests that the package
            // exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void goUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 拨号；ask 为 true 时先确认 */
    public static void CallTell(final Context context, final String tel, boolean ask) {
        if (!ask) {
            // ACTION_DIAL only fills in the number in the dialer, so the user still places the
            // call.
            dial(context, tel);
            return;
        }
        SimpleDialog.ShowDialogTow(context, "是否拨打 " + tel + " ？").setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int position, View view) {
                // Only bottom button 2 dials; the exit callback and every other button do nothing.
                if (position == 2)
                    dial(context, tel);
            }
        });
    }

    private static void dial(Context context, String tel) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static void sendShortMessages(String content, Activity activity) {
        // smsto: with no number lets the user pick the recipient, and the text goes in the
        // sms_body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }

    // ---------------- 沉浸式状态栏 ----------------

    /** 沉浸式(透明状态栏)从 API 19 起可用 */
    public static boolean IsSteepMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getStatusHeight(Context context) {
        // Read from the platform's own dimension resource; 0 when the device has none.
        return getAndroidDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getAndroidDimen(activity, "navigation_bar_height");
    }

    private static int getAndroidDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing resource gives 0 instead of
        // throwing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads the platform flag; false when the resource is missing.
        return id > 0 && activity.getResources().getBoolean(id);
    }

    /** 沉浸式时给顶部视图加上状态栏高度的上边距 */
    public static void setTopSteepMode(View view, Activity activity) {
        addStatusPadding(view, activity);
    }

    public static void AutoSteepProssByPadding(View view) {
        // Uses the view's own context, so no activity is needed.
        addStatusPadding(view, view.getContext());
    }

    private static void addStatusPadding(View view, Context context) {
        if (IsSteepMode()) {
            // Adds to the existing top padding rather than replacing it, so calling twice on one
            // view adds the height twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusHeight(context),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** 布局的根视图(setContentView 放入的视图) */
    public static View getRootView(Activity activity) {
        // The content frame's first child is the layout root; null when no layout was set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void TabSetCurr(TabLayout tabLayout, int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An index out of range returns no tab and is ignored.
        if (tab != null)
            tab.select();
    }

    // ---------------- 软键盘 ----------------

    public static void hideSofeInputMethod(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void openSofeInputMethod(EditText editText) {
        // Focus comes first, because showSoftInput acts on the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 弹窗刚显示时窗口尚未获得焦点，稍后再打开软键盘 */
    public static void openSofeInputMethods(final EditText editText) {
        // The 200 ms delay is posted on the field's own message queue.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                openSofeInputMethod(editText);
            }
        }, 200);
    }

    // ---------------- 图片 ----------------

    /** 按服务器给的绝对地址加载图片(Volley)；地址为空时显示加载失败图 */
    public static void setImgByUrl(View view, String url) {
        // view must be an ImageView for the cast, and the default scale type is used.
        setImgByUrl((ImageView) view, url, null);
    }

    public static void setImgByUrl(ImageView imageView, String url, ImageView.ScaleType scaleType) {
        if (url == null || url.length() == 0) {
            // Cancels any pending load first so that a late reply cannot replace the error image.
            ImageLoadUtil.getInstance().removeLoadView(imageView);
            imageView.setImageResource(ImageLoadInfo.LoadErrRes);
            return;
        }
        // A null scaleType falls back to the default from ImageLoadInfo.
        ImageLoadUtil.getInstance().LoadImg(imageView, url,
                scaleType == null ? ImageLoadInfo.DefalutScaleType : scaleType);
    }

    public static void setImageViewSrcRes(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** 取消该视图尚未完成的网络图片加载 */
    public static void removeLoadView(ImageView imageView) {
        ImageLoadUtil.getInstance().removeLoadView(imageView);
    }

    // ---------------- 视图 ----------------

    public static int[] getViewWhiteAndHigth(View view) {
        // A width of 0 means the view is not laid out yet, so it is measured without limits and
        // its wanted size is returned; a view laid out at width 0 is measured the same way.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
        }
        return new int[]{view.getWidth(), view.getHeight()};
    }

    public static void setViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Existing margin params are reused. Otherwise the current params are copied, or
        // wrap_content ones when none exist, so width and height survive the switch.
        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) lp
                : new ViewGroup.MarginLayoutParams(lp != null ? lp : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mlp.setMargins(left, top, right, bottom);
        view.setLayoutParams(mlp);
    }

    public static void setViewShow(View view, AnimationUtil.MyAnimationType type) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtil.getAnimation(type);
        if (animation != null)
            view.startAnimation(animation);
    }

    public static void setViewHideByGone(View view) {
        // Clears any running animation first so the view disappears at once.
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    /** 播放隐藏动画后不再占位 */
    public static void setViewHideByGone(View view, AnimationUtil.MyAnimationType type) {
        // A type with no animation just hides the view.
        Animation animation = AnimationUtil.getAnimation(type);
        if (animation != null)
            view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /** 列表无数据时显示的视图(id 为 layout_novalues)，点击交给 listener */
    public static void setListViewNoValueView(AdapterView<?> listView, View.OnClickListener listener) {
        setListViewNoValueView(listView, listener, null);
    }

    public static void setListViewNoValueView(AdapterView<?> listView, View.OnClickListener listener, String text) {
        // A new TextView on each call, hidden at first; the list's empty-view handling or the
        // observer below shows it.
        final TextView emptyView = new TextView(listView.getContext());
        emptyView.setId(R.id.layout_novalues);
        emptyView.setText(text != null ? text : "暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        if (listener != null)
            emptyView.setOnClickListener(listener);
        // 列表有自己的头部（如菜单）时，列表保持显示，提示放在列表尾部，没有数据时才显示
        if (listView instanceof ListView && ((ListView) listView).getHeaderViewsCount() > (listView instanceof XListView ? 1 : 0)
                && listView.getAdapter() != null) {
            // The tag marks a list that already has this footer, so a second call returns without
            // adding another.
            if (listView.getTag(R.id.layout_novalues) != null) return;
            listView.setTag(R.id.layout_novalues, emptyView);
            final Adapter adapter = listView.getAdapter();
            ((ListView) listView).addFooterView(emptyView, null, false);
            // The footer stays in the list and shows only while the adapter is empty, leaving the
            // headers visible.
            DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                }
            };
            adapter.registerDataSetObserver(observer);
            // Run once now so the footer matches the current data before any change.
            observer.onChanged();
            return;
        }
        ViewParent parent = listView.getParent();
        // 放在列表旁边；滚动容器只能有一个子视图，此时不加入
        if (parent instanceof ViewGroup && !(parent instanceof ScrollView) && !(parent instanceof NestedScrollView)) {
            ViewGroup group = (ViewGroup) parent;
            // Inserted right after the list and filling the parent; under a scroll container it is
            // not added but still becomes the empty view.
            group.addView(emptyView, group.indexOfChild(listView) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // setEmptyView makes the AdapterView swap itself and this view as the adapter empties and
        // fills.
        listView.setEmptyView(emptyView);
    }
}
