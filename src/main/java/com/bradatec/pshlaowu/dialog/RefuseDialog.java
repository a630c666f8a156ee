/*
 * Shows a cancelable dialog whose middle area is a white text box, 90dp high, that the user can
 * edit; getContextTex reads the text back trimmed. BaseDialog's constructor calls getContentView
 * and getCancelable, so the box exists once construction ends, but only if the dialog was built
 * with a non-null context. When SupportHtml is true, the text and the hint go through
 * Html.fromHtml with imgGetter, which takes images from the shared drawable cache and loads misses
 * from their URL.
 */
package com.bradatec.pshlaowu.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.ImagUtil.ImageCache_BDrawable;
import com.bradatec.pshlaowu.utils.ImagUtil.ImageLoadUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.net.URL;

public class RefuseDialog extends BaseDialog {

    
	public RefuseDialog(Context context) {
        super(context);
    }

	protected boolean SupportHtml = false;
	
	/**
	 * Assigned inside getContentView while the super constructor runs; giving it an initializer
	 * would reset it after super() returns, since subclass field initializers run later.
	 */
	protected EditText mEditText;
    @Override
    protected View getContentView(LayoutInflater lif) {
    	mEditText = new EditText(getContext());
        // -1 is MATCH_PARENT; BaseDialog keeps these params because they are non-null LinearLayout
        // params. The padding is in raw pixels, not dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(mContext, 90));
        mEditText.setLayoutParams(lp);
        mEditText.setPadding(20, 20, 20, 20);
        mEditText.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return mEditText;
    }
    
    // 先从缓存取图片，没有则从网络加载并放入缓存
    Html.ImageGetter imgGetter = new Html.ImageGetter() {  
	    // Runs synchronously inside Html.fromHtml: a cache miss reads the image from the URL and
	    // caches it. Any exception returns null and caches nothing, so the next render tries that
	    // source again. Bounds use the intrinsic size, so a 120x80 drawable takes 120x80.
	    public Drawable getDrawable(String source) {  
	        MLog.i("RG",  "source---?>>>" + source);
	        ImageCache_BDrawable imageCache_bDrawable = ImageLoadUtil.getInstance().getimgCache_DrawableObj(); 
	        Drawable drawable = imageCache_bDrawable.get(source);
	        if (drawable == null) {
	            try {  
	        		URL url = new URL(source);
	            	MLog.i("RG",  "url---?>>>" + url);
		            drawable = Drawable.createFromStream(url.openStream(), "");
		            imageCache_bDrawable.put(source, drawable);
	            } catch (Exception e) {  
	                e.printStackTrace();  
	                return null;  
	            }  
	        }
	        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),  
	                drawable.getIntrinsicHeight());  
	        return drawable;  
	    }  
    };
    public RefuseDialog setContextTex(String str) {
    	// Plain text is the default, because SupportHtml starts false and nothing in this class
    	// changes it.
    	if(SupportHtml){
    		mEditText.setText(Html.fromHtml(str, imgGetter, null));
    	}else{
    		mEditText.setText(str);
    		
    	}
    	return this;
    }
    
    
    public RefuseDialog setContextHintTex(String str) {
    	if(SupportHtml){
    		mEditText.setHint(Html.fromHtml(str, imgGetter, null));
    	}else{
    		mEditText.setHint(str);
    		
    	}
    	return this;
    }
    
    public String getContextTex() {
    	// Trimmed, so "  ok \n" comes back as "ok".
    	return mEditText.getText().toString().trim();
    }
    
    public RefuseDialog setContextTexColor(int Color) {
    	mEditText.setTextColor(Color);
    	return this;
    }
    
    public int  getContextTexColor() {
    	return mEditText.getCurrentTextColor();
    }

	/**
	 * The BaseDialog constructor reads this and passes it to setCancelable, so the back key can
	 * close this dialog.
	 */
	@Override
    protected boolean getCancelable() {
        return true;
    }
    
}
