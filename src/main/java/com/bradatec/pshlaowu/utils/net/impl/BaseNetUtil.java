/*
 * Abstract base that sends network requests and keeps track of the ones in flight, leaving the
 * actual transport to a subclass. SendRequest checks connectivity, stamps the start time, resets
 * and refills parameters, then routes the call. Routing goes by the multipart flag, the HTTP
 * method and the response mode to one of the abstract hooks. The GET and POST dispatchers bump the
 * request's SendCount after a matched hook returns. Hooks register their pending work through
 * AddRequest, which keys it in RequestTable; getRequest and RemoveRequest later use that key. The
 * Toast is static, so every instance and subclass shares one offline notice.
 */
package com.bradatec.pshlaowu.utils.net.impl;

import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.RandomUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.INetUtil;
import com.bradatec.pshlaowu.utils.net.IRequest;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseNetUtil implements INetUtil{
    /**
     * Maps each random key to whatever object a hook registered; an entry stays until
     * RemoveRequest is called with its key.
     */
    Hashtable<String, Object> RequestTable = new Hashtable<String, Object>();
    protected static Toast mToast;//这里统一提示信息，如果有需求：可以每个activity都有自己的Toast，而不是一个统一的Toast
    /**
     * Keeps drawing 6-character keys until one is not in the table, stores the request under it
     * and returns it; e.g. if the first draw is already taken, the loop simply draws again.
     */
    protected String AddRequest(Object request) {//随机生成一个索引，把Request缓存
        while (true) {//因为是无固定的随机索引，可能索引重复，直到为不重复
            String key = RandomUtil.getRandomNumbersAndLetters(6);
            if (!RequestTable.containsKey(key)) {
                RequestTable.put(key, request);
                return key;
            }
        }
    }

    /**
     * 通过索引获取请求对象
     * @param key
     * @return
     */
    public Object getRequest(String key) {
        return RequestTable.get(key);
    }

    /**
     * 通过指定的索引移除一个请求
     * @param key
     * @return
     */
    public boolean RemoveRequest(String key) {
        boolean result = false;
        // Hashtable cannot hold null values, so a non-null return means the key was present; an
        // unknown or already removed key gives false.
        if (RequestTable.remove(key) != null) {//如果移除前不是空，则返回true
            result = true;
        }
        return result;
    }

    /**
     * 发送请求
     * @param request   请求 对象
     * @param event     事件监听对象
     * @return 返回索引，通过索引可以获取该对象，通过getRequest方法获取
     */
    @Override
    public String SendRequest(IRequest request,INetEvent event){
        // When offline, the error callback runs at once on the caller's thread and the method
        // returns null instead of a key, so callers must accept a null result. The toast is built
        // once and reused, so its text comes from the first creation.
        if(!AppUtil.isNetworkAvailable(MyApplication.Instance)){//判断一下是否联网
            if (request.isAutoDisposeNetError()) {
                if (mToast == null) {
                    String error_notNetWork = MyApplication.Instance.getResources().getString(R.string.error_notNetWork);
                    mToast = Toast.makeText(MyApplication.Instance, error_notNetWork, Toast.LENGTH_LONG);
                }
                mToast.show();
            }
            event.onResponseError(BaseHttpResponse.InRequestToErrRespone(request));
            return null;
        }
        // Stamped before any parameter work or dispatch, so it marks when SendRequest was entered.
        request.StartTime=System.currentTimeMillis();//设置请求时间
        String Result = "";
        // Example: with AutoParameterCount 1, the first send has SendCount 0 and nothing is
        // cleared. The second send has SendCount 1, which matches, so the old parameters are
        // cleared before being rebuilt. With AutoParameterCount 0 the condition can never hold.
        if(request.AutoParameterCount == request.SendCount && request.SendCount != 0){//这里主要针对需要多次请求的请求，不是第一次请求则移除参数，自动重置
            request.clearParmeter();
        }
        // Runs on every send, after the optional clear, so parameters are rebuilt on top of what
        // remains.
        request.AutoAnntationParmeter();
        // The multipart flag wins over the HTTP method, and this path does not increment SendCount
        // here.
        if (request.IsMultipar)
            Result = onUpFileRequest(request, event);//如果是文件传输，上传文件的处理（同步，异步）
        else {
            // A method other than GET or POST matches no case, and the method returns the empty
            // string.
            switch (request.getHttpRequestMode()) {
                case GET://如果是Get方式请求
                    Result = onGetRequest(request, event);//（同步，异步）
                    break;
                case POST://如果是Post方式请求
                    Result = onPostRequest(request, event);//（同步，异步）
                    break;
            }
        }
        return Result;
    }
    /**
     * Returns whatever key the hook produced; SendCount is raised only after the hook returns, so
     * the hook still sees the old count. An unmatched response mode returns "" and leaves
     * SendCount unchanged.
     */
    public String onPostRequest(IRequest request,INetEvent event){
        String Result = "";
        switch (request.getHttpResponseMode()){
            case mJsonObject:
                Result = onPostByJsonObj(request, event);//异步Post请求JsonObj
                request.SendCount++;
                break;
            case mBytes:
                Result = onPostByBytes(request, event);//异步Post请求Bytes
                request.SendCount++;
                break;
            case mString:
                Result = onPostByString(request, event);//异步Post请求String
                request.SendCount++;
                break;
            case mJsonArray:
                Result = onPostByJsonArray(request, event);//异步Post请求JsonArray
                request.SendCount++;
                break;
        }
        return Result;
    }
    public String onGetRequest(IRequest request,INetEvent event){
        String Result = "";
        switch (request.getHttpResponseMode()) {
            case mJsonObject:
                Result = onGetByJsonObj(request, event);//异步Get请求JsonObj
                request.SendCount++;
                break;
            case mBytes:
                Result = onGetByBytes(request, event);//异步Get请求Bytes
                request.SendCount++;
                break;
            case mString:
                Result = onGetByString(request, event);//异步Get请求String
                request.SendCount++;
                break;
            case mJsonArray:
                Result = onGetByJsonArray(request, event);//异步Get请求JsonArray
                request.SendCount++;
                break;
        }
        return Result;
    }
    /**
     * Each value is cast to String, so a non-String value throws ClassCastException; a null map
     * gives null and an empty map gives an empty HashMap.
     */
    public Map<String, String> ParameterObjToStrMap(Map<String, Object> odbc) {
        Map<String,String> putObj = null;
        if (odbc == null)
            return null;
        putObj = new HashMap<String, String>();
        Iterator<Map.Entry<String, Object>> iter = odbc.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> temp = iter.next();
            putObj.put(temp.getKey(),(String)temp.getValue());
        }
        return putObj;
    }
    /**
     * Builds a query suffix in the map's iteration order, e.g. {id=5, page=2} gives
     * "?id=5&page=2". Values are appended as their string form, so a null value appears as
     * "key=null". An empty map gives "" and a null map gives null.
     */
    public String ParameterObjToStr(Map<String, Object> odbc) {
        if (odbc == null)
            return null;
        boolean state = false;
        StringBuffer result = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iter = odbc.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> temp = iter.next();
            result.append(state ? "&" : "?");
            if (!state)
                state = true;
            result.append(temp.getKey() + "=" + temp.getValue());
        }
        return result.toString();
    }

    /**
     * Each hook is expected to start the request and return its tracking key.
     */
    protected abstract String onPostByJsonObj(IRequest request,INetEvent event);
    protected abstract String onGetByJsonObj(IRequest request,INetEvent event);
    protected abstract String onPostByString(IRequest request,INetEvent event);
    protected abstract String onGetByString(IRequest request,INetEvent event);
    protected abstract String onPostByBytes(IRequest request,INetEvent event);
    protected abstract String onGetByBytes(IRequest request,INetEvent event);
    protected abstract String onPostByJsonArray(IRequest request,INetEvent event);
    protected abstract String onGetByJsonArray(IRequest request,INetEvent event);
    public abstract String onUpFileRequest(IRequest request, INetEvent event);
}
