/*
 * Shows a message in a full-width TextView, either as plain text or, once HTML support is on, as
 * parsed HTML with clickable links and with images from the shared drawable cache or the network.
 * BaseDialog's constructor builds the view through getContentView, so the setters need a dialog
 * made with a non-null context. ShowDialogTow and ShowDialogOne build, configure and show a
 * message box in one call, with the top bar hidden and buttons that dismiss it.
 */
package com.bradatec.pshlaowu.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.ImagUtil.ImageCache_BDrawable;
import com.bradatec.pshlaowu.utils.ImagUtil.ImageLoadUtil;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.net.URL;

public class SimpleDialog extends BaseDialog {

    
	public SimpleDialog(Context context) {
        super(context);
    }

	protected boolean SupportHtml = false;
	
	
	protected TextView mtextView;
	
	public boolean isSupportHtml() {
		return SupportHtml;
	}
	
	/**
	 * Sets the flag and the link movement method, then re-parses the current text as HTML whatever
	 * the flag is. For example, "<b>hi</b>" set earlier as plain text becomes a bold "hi". This
	 * re-parse passes no ImageGetter, so images load only through later setContextTex calls.
	 */
	public SimpleDialog setSupportHtml(boolean supportHtml) {
		SupportHtml = supportHtml;
		mtextView.setMovementMethod(SupportHtml?LinkMovementMethod.getInstance():null);
		mtextView.setText(Html.fromHtml(mtextView.getText().toString()));
		return this;
	}

	public SimpleDialog setTexIsSlide(boolean state) { 
		// Uses the same single movement-method slot as setSupportHtml, so whichever is called last
		// decides between scrolling and clickable links.
		mtextView.setMovementMethod(state? ScrollingMovementMethod.getInstance():null);
		return this;
	}
	
    /**
     * getLineSpacingExtra needs API 16. The height wraps the text, and the spacing keeps the
     * current extra while setting a 1.3 multiplier.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected View getContentView(LayoutInflater lif) {
    	mtextView = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        mtextView.setLayoutParams(lp);
        mtextView.setPadding(20, 20, 20, 20);
        mtextView.setLineSpacing(mtextView.getLineSpacingExtra(), 1.3f);
        return mtextView;
    }
    
    // 先从缓存取图片，没有则从网络加载并放入缓存
    Html.ImageGetter imgGetter = new Html.ImageGetter() {  
	    // Same cache-then-network lookup as the editable dialog: a failure returns null and caches
	    // nothing, so each render retries that source. The bounds take the intrinsic size.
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
    public SimpleDialog setContextTex(String str) {
    	if(SupportHtml){
    		// Only this path passes imgGetter, so only HTML set while the flag is on shows images.
    		mtextView.setText(Html.fromHtml(str, imgGetter, null));
    	}else{
    		mtextView.setText(str);
    		
    	}
    	return this;
    }
    
    public String getContextTex() {
    	// Returned untrimmed; with HTML on, the result holds the rendered text without markup.
    	return mtextView.getText().toString();
    }
    
    public SimpleDialog setContextTexColor(int Color) {
    	mtextView.setTextColor(Color);
    	return this;
    }
    
    public int  getContextTexColor() {
    	return mtextView.getCurrentTextColor();
    }

	@Override
    protected boolean getCancelable() {
        return true;
    }
    
    public static SimpleDialog ShowDialogTow(Context context,String message){
       SimpleDialog simpleDialog = new SimpleDialog(context);
       // Chained in this order because setContextTex returns SimpleDialog while the BaseDialog
       // setters return BaseDialog, so show must come last. The message is plain text, since
       // SupportHtml is false on a new dialog.
       simpleDialog.setContextTex(message).setTopVisibility(false).setAutoCLickButtonExit(true).show();
       return simpleDialog;
    }
    
    public static SimpleDialog ShowDialogOne(Context context,String message){
       SimpleDialog simpleDialog = new SimpleDialog(context);
       // Also hides the divider line between the buttons, leaving only the confirm button, which
       // dismisses the dialog when tapped.
       simpleDialog.setContextTex(message).setTopVisibility(false).setAutoCLickButtonExit(true).setCancleBtnVisibity(false).show();
       return simpleDialog;
    }
    
}
