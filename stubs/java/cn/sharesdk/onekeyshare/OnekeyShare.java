/*
 * No share panel appears, unlike ShareSDK's platform grid: only a custom entry, and only with an
 * Activity context, gets a dialog.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for ShareSDK's OnekeyShare: show() shares to no platform; it records what would be
 * shared in lastShown (and the log) and offers the custom entry (e.g. 短信) in a dialog.
 */
public class OnekeyShare {
    /** The last share shown, for a test or a person to read. */
    public static volatile OnekeyShare lastShown;

    public String title;
    public String titleUrl;
    public String text;
    public String imageUrl;
    public String url;
    public String site;
    public String siteUrl;
    public boolean ssoDisabled;
    public String customLabel;
    private View.OnClickListener customClick;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    /**
     * The logo is ignored here; only the label shows in the dialog.
     */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener click) {
        customLabel = label;
        customClick = click;
    }

    public void show(Context context) {
        lastShown = this;
        Log.i("OnekeyShare", "share title=" + title + " text=" + text + " url=" + url + " imageUrl=" + imageUrl
                + " titleUrl=" + titleUrl + " site=" + site + " siteUrl=" + siteUrl);
        if (customClick != null && context instanceof Activity) {
            new AlertDialog.Builder(context).setTitle(title)
                    .setItems(new String[] {customLabel}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customClick.onClick(null);
                        }
                    }).show();
        }
    }
}
