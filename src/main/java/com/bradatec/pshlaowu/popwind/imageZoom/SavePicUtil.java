/*
 * Downloads one URL as raw bytes through the app's shared network utility and writes them to a
 * preset file path. Success or failure is reported through a single callback. Callers must set the
 * path and the listener before downFile, because both are read only when the response comes back
 * to this object.
 */
package com.bradatec.pshlaowu.popwind.imageZoom;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.DiskCacheUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

public   class SavePicUtil implements INetEvent {
   private String PutFilePath ;
   private  SaveFileEvent saveFileEvent;
    public    SavePicUtil(){ }

    public void setSaveFileEvent( SaveFileEvent saveFileEvent){
        this.saveFileEvent=saveFileEvent;
    }

    /**
     * Sends a byte-mode request with type id 999 and this object as the handler. It returns at
     * once, and the result arrives in onResponseOk or onResponseError.
     */
    public SavePicUtil downFile(String url ) {
        MLog.d("aaaaa","下载图片的网址=="+url);
        NetUtilFactory.getInstance().getNetUtil().SendRequest(new Request_Base() {
            @Override
            public int getRequestTypeId() {
                return 999;
            }
            @Override
            public String getUrl() {
                return url;
            }
            @Override
            public IRequest.HttpResponseMode getHttpResponseMode() {
                return IRequest.HttpResponseMode.mBytes;
            }

        }, this);
        return this;
    }

    public SavePicUtil setSavePath(String FilePath   ) {
        this.PutFilePath=FilePath;
      return  this;
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
          boolean result=false;
          try {
              DiskCacheUtil.getInstance().putCacheFiles(PutFilePath, Responedata.getDataByBytes());
              result=true;
          } catch (Exception e) {
              result=false;
          }

          // Without a listener the outcome is not reported anywhere.
          if(saveFileEvent!=null){
              MLog.d("aaaaa","onResponseOk=="+result);
              saveFileEvent.SaveFileEvent(result);
          }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        if(saveFileEvent!=null){
            MLog.d("aaaaa","onResponseError");
            saveFileEvent.SaveFileEvent(false);
        }
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    public static   SavePicUtil createObj(){
        return new SavePicUtil();
    }

    public  interface  SaveFileEvent{
        void SaveFileEvent(boolean SaveState);
    }
}
