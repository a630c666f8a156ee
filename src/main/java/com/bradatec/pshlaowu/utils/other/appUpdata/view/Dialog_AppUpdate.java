/*
 * Shows an available update and drives its download and install. Binding data fills in the
 * description, size, version and button labels. The right button either downloads the APK inside
 * the dialog or opens the resource URL. The left button dismisses the dialog or, for a forced
 * update, exits the process. DownloadTask reports through mhandler, which moves the seek bar and
 * installs once progress reaches 100. Cancelling through the exit button asks for confirmation via
 * SimpleDialog and mCallbacks, which stop the task.
 */
package com.bradatec.pshlaowu.utils.other.appUpdata.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.ImagUtil.ImgDispose;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.downUtil.DownloadTask;
import com.bradatec.pshlaowu.utils.other.appUpdata.upEntity.Entity_NewRes;

import java.io.File;

public class Dialog_AppUpdate extends BaseDialog {
    @ViewInject(R.id.dialog_upApp_seekBar)
    public SeekBar upApp_seekBar;

    @ViewInject(R.id.dialog_upapp_newVerValue)
    public TextView tex_NewValue;
    @ViewInject(R.id.dialog_upApp_seekBar_tex)
    public TextView tex_seekbar_tex;

    protected Entity_NewRes  mNewRes;
    /**
     * True only while a download started by setDownMode is running. It gates the install, the
     * cancel prompt and the wording of the progress text.
     */
    boolean UpState=false;
    DownloadTask downloadTask;
    String savePath;

    @ViewInject(R.id.dialog_upApp_seekBar_layout)
    public LinearLayout layout_seekbarContent;

    public Dialog_AppUpdate(Context context) {
        super(context);
    }

    public Dialog_AppUpdate(Context context, Entity_NewRes data) {
        super(context);
        mNewRes=data;
        // DataBind touches the injected views, so the base constructor must have set them up by
        // this point.
        DataBind();
    }

    @Override
    public int getRootLayoutRes() {
        return R.layout.layout_dialog_base_up;
    }

    @Override
    protected View getContentView(LayoutInflater lif) {
        return lif.inflate(R.layout.layout_dialog_upapp,null);
    }

    @Override
    protected void dialogInit() {
        setTitle("发现新版本").setExitBtnVisibility(false)
                .setLeftBtnStrColor(Color.GRAY)
                .setRightBtnStr("马上更新")
                .setLeftBtnStr("暂不更新");
        // Lets long release notes scroll inside the text view.
        tex_NewValue.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setNewRes(Entity_NewRes data){
        mNewRes=data;
        DataBind();
    }

    protected void DataBind(){
        if(mNewRes!=null){
            String temp=mNewRes.getResourceDescription();
            tex_NewValue.setText(temp);
            setRightBtnStr("马上更新");
            String size=mNewRes.getResourceSize().toLowerCase();
            // The size is lower-cased first, so "0KB" also hides the size row.
            if(!"0kb".equals(size)){
                findViewById(R.id.dialog_base_up_tex).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.dialog_base_up_tex)).setText("文件大小："+mNewRes.getResourceSize());
            }else {
                findViewById(R.id.dialog_base_up_tex).setVisibility(View.GONE);
            }
            // For a forced update, the decline button becomes an exit button.
            setLeftBtnStr(mNewRes.is_force()?"退出程序":"暂不更新");
            setTitle("发现新版本 V"+mNewRes.getAppVersionUp());
        }
    }

    @Override
    protected void OnExitClick(View view) {
        super.OnExitClick(view);
        if(UpState){
            new SimpleDialog(mContext).setContextTex("是否取消更新?").setCallBack(mCallbacks).setTopVisibility(false).show();
        }
    }

    @Override
    protected void OnBottomBtnClick(int postion, View view) {
        // Position 1 carries the decline or exit action set on the left label. Any other position
        // acts as the update button.
        if(postion==1){
            if(mNewRes!=null){
                if(mNewRes.is_force()){
                    // Ends the whole process, since a forced update cannot be declined.
                    System.exit(0);
                }else {
                    dismiss();
                }
            }
        }else {
            // When the type is not 2, the download happens in place: the bottom buttons are
            // hidden, the progress bar is shown and the exit button becomes the way to cancel.
            if(!mNewRes.isAppInteriorUp()){
                setBottomVisibility(false);
                setDownMode(true,mNewRes.getResourceUrl());
                setExitBtnVisibility(true);
            }else {
                // A forced update keeps the dialog open after the URL opens, so the user cannot
                // carry on without updating.
                if(!mNewRes.is_force()){
                    dismiss();
                }
                AppUtil.goUrl(getContext(),mNewRes.getResourceUrl());
            }
        }
    }

    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // download progress update
                case 21002:
                    int allSize=msg.getData().getInt("allSize");
                    int progress=msg.getData().getInt("progress");
                    int downSize=msg.getData().getInt("downSize");
                    MLog.e("Down apk","allSize:"+allSize+"；downSize："+downSize+"；progress："+progress);
                    pross(progress);
                    // The UpState check keeps a cancelled download from installing, even if a 100%
                    // message arrives late.
                    if(progress==100&&UpState){
                        AppUtil.installApk(mContext,savePath);
                        dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Restarts the download from scratch: it stops any earlier task, deletes the old temp.apk and
     * starts a new DownloadTask that reports to mhandler.
     */
    public void setDownMode(boolean state,String url){
        layout_seekbarContent.setVisibility(state?View.VISIBLE:View.GONE);
        pross(0);
        if(downloadTask!=null){
            downloadTask.stop();
            downloadTask=null;
        }
        // Same path as AppUpUtil uses, so the file left by this download is removed on the next
        // launch.
        savePath= new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"temp.apk").getAbsolutePath();
        File file =new File(savePath);
        if(file.exists()){
            MLog.e("Down apk","find temp apk Size:"+file.length()+"\n"+savePath);
            file.delete();
        }
        // Set before the task starts, so every progress message from it sees the active state.
        UpState=state;
        downloadTask=new DownloadTask(mhandler,url,4,savePath);
        downloadTask.refreshTime=50;
        downloadTask.start();
    }

    /**
     * Progress 35 shows "35%" when idle and the longer download text with "(35%)" while a download
     * runs.
     */
    public void pross(int progress){
        String temp=progress+"%";
        if(UpState){
            temp="正在为您下载新版本("+temp+")";
        }
        tex_seekbar_tex.setText(temp);
        upApp_seekBar.setProgress(progress);
    }

    public Dialog_AppUpdate setThemeColor(int color){
        // Tints the icon, the title and the right button's card background, the last only when
        // that view is a CardView.
        setTipsIconClolor(color);
        top_tex_title.setTextColor(color);
        View view=findViewById(R.id.dialog_base_btn_rigthC);
        if(view!=null&&view instanceof CardView){
            ((CardView)view).setCardBackgroundColor(color);
        }
        return this;
    }

    public Dialog_AppUpdate setTipsIconClolor(int color){
        return setTipsIconClolor(R.mipmap.ic_upimg,color);
    }

    public Dialog_AppUpdate setTipsIconClolor(int resid,int color){
        // Decodes and recolors the icon off the main thread. onPostExecute then sets the result on
        // the icon view back on the main thread.
        new AsyncTask<Object,Object,Object>(){
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                if(o!=null&&o instanceof Bitmap){
                    View view=findViewById(R.id.dialog_UpAppIcon);
                    if(view!=null&&view instanceof ImageView){
                        ((ImageView)view).setImageBitmap((Bitmap) o);
                    }
                }
            }

            @Override
            protected Object doInBackground(Object... params) {
                Bitmap bitmap=BitmapFactory.decodeResource(getContext().getResources(),(Integer) params[0]);
                return ImgDispose.ImgInverseColorDispose(bitmap,0,(Integer) params[1]);
            }
        }.execute(resid,color);
        return this;
    }

    /**
     * On the confirm dialog, position 2 confirms the cancel. It closes both dialogs and clears
     * UpState before stopping the task, so no install follows. A forced update then exits the
     * process.
     */
    BaseDialog.ExDialogCallBack mCallbacks  = new BaseDialog.ExDialogCallBack(){

        @Override
        public void OnExitClick(BaseDialog dialog, View view) {

        }

        @Override
        public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
            if(postion==2){
                if(downloadTask!=null){
                    dismiss();
                    dialog.dismiss();
                    UpState=false;
                    downloadTask.stops();
                    if(mNewRes.is_force()){
                        System.exit(0);
                    }
                }
            }
        }
    };
}
