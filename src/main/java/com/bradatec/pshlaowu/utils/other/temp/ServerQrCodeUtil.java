/*
 * Asks the server, through a Request_GetSaveCode built from the caller's post data, for a URL,
 * then either reports that URL or downloads its bytes into the disk cache under a given file name.
 * run sends the first request, with this object as the network listener. onResponseOk dispatches
 * by request type id: 1092 goes to pross for URL parsing, and any other id is taken as the file
 * download. A missing URL and network errors both end in onResponseError, which reports failure to
 * whichever listeners are set. Setters return this for chaining, as in
 * createObj().setGetUrlEvent(l).run(false, info).
 */
package com.bradatec.pshlaowu.utils.other.temp;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_GetSaveCode;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.DiskCacheUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

/**
 *  func:  用于获取用户二维码地址
 */
public class ServerQrCodeUtil implements INetEvent {

    public interface SaveFileEvent {
        void SaveFileEvent(boolean Ok);
    }

    public interface GetUrlEvent{
        void UrlResult(boolean Ok,String Url);
    }

    private String PutFilePath;
    private GetUrlEvent getUrlEvent;
    private SaveFileEvent saveFileEvent;
    /**
     * run sends only while this is false; error, cancel and URL delivery set it back to false.
     */
    private boolean RunType=false;
    /**
     * Chooses after the URL arrives: true downloads it, false reports it to GetUrlEvent.
     */
    private boolean IsDownFile=false;

    public GetUrlEvent getGetUrlEvent() {
        return getUrlEvent;
    }

    public ServerQrCodeUtil setGetUrlEvent(GetUrlEvent getUrlEvent) {
        this.getUrlEvent = getUrlEvent;
        return  this;
    }

    public SaveFileEvent getSaveFileEvent() {
        return saveFileEvent;
    }

    public ServerQrCodeUtil setSaveFileEvent(SaveFileEvent saveFileEvent) {
        this.saveFileEvent = saveFileEvent;
        return this;
    }
    public boolean run(boolean Down,String PostInfo){
     return run(Down,PostInfo,null);
    }


    /**
     * Returns false in both branches. FileName is stored only in download mode; otherwise
     * PutFilePath keeps any earlier value.
     */
    public boolean run(boolean Down,String PostInfo,String FileName){
        boolean re=false;
        if( RunType==false) {
             IsDownFile =Down;
            if(IsDownFile){
                PutFilePath=FileName;
            }
            Request_GetSaveCode request_getSaveCode = new Request_GetSaveCode(PostInfo);
            NetUtilFactory.getInstance().getNetUtil().SendRequest(request_getSaveCode, this);
        } else {
            re=false;
        }
        return re;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()){

            // Any type id other than 1092, including 999 from dFile, falls to the file-saving
            // branch.
            case 1092: {//获取地址
                pross(Responedata);
                break;
            }
            default: {//存储文件路径

                boolean res = false;
                // Any exception from the cache write is turned into a false result for
                // SaveFileEvent.
                try {
                    DiskCacheUtil.getInstance().putCacheFiles(PutFilePath,Responedata.getDataByBytes());
                    res = true;
                } catch (Exception e) {
                    res = false;
                }
                if(saveFileEvent!=null){
                    saveFileEvent.SaveFileEvent(res);
                }
                break;
            }
        }
    }

    /**
     * Shape used to parse the URL response; getUrl reads results.url, not the top-level url field.
     */
    class cache {

        private ResultsBean results;
        private String interface_runtime;
        private String interface_memory;
        private int errcode;
        public String url;

        public int getErrcode() {
            return errcode;
        }

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public String getInterface_runtime() {
            return interface_runtime;
        }

        public void setInterface_runtime(String interface_runtime) {
            this.interface_runtime = interface_runtime;
        }

        public String getInterface_memory() {
            return interface_memory;
        }

        public void setInterface_memory(String interface_memory) {
            this.interface_memory = interface_memory;
        }

        public ResultsBean getResults() {
            return results;
        }

        public void setResults(ResultsBean results) {
            this.results = results;
        }

        public class ResultsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }

    /**
     * Request type id 999 and byte response mode make the reply land in onResponseOk's file-saving
     * branch with raw bytes.
     */
    private void dFile(String url){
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
    }

    /**
     * A null URL is treated as an error. In report mode, RunType is reset only when a URL listener
     * is set.
     */
    protected void pross(BaseHttpResponse Responedata){
        String url=getUrl(Responedata);
        if(url!=null){
            if(IsDownFile){
                dFile(url);
            }else{
                if(getUrlEvent!=null) {
                    RunType=false;
                    getUrlEvent.UrlResult(true, url);
                }
            }
        }else{
            onResponseError(Responedata);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Notifies both listeners with failure regardless of which mode was running.
        RunType=false;
        if(saveFileEvent!=null) {
            saveFileEvent.SaveFileEvent(false);
        }
        if(getGetUrlEvent()!=null){
            getUrlEvent.UrlResult(false,null);
        }

    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {
        RunType=false;
    }

    /**
     * Any parse failure, such as missing results, is logged and yields null.
     */
    protected String getUrl(BaseHttpResponse Responedata){
        String re=null;

        try{
            cache data= Responedata.getDataByT(cache.class);
            re=data.getResults().getUrl();
        }catch (Exception e){
            MLog.e(getClass().getSimpleName()+":"+e.getMessage());

        }
        return re;
    }

    public static ServerQrCodeUtil createObj(){
        return new ServerQrCodeUtil();
    }
}
