/*
 * Singleton Volley implementation of the base network utility. Its constructor builds a
 * RequestQueue with a disk cache, a HurlStack-based network and six dispatcher threads, then
 * starts it. Every GET hook forwards to its POST counterpart, which reads the real method from the
 * request again. Each of those wraps the request and listener in a VolleyNetAdapter and builds the
 * matching Volley request on the adapter's listeners. It then calls _mPross, which stores the
 * adapter in the base table, writes the key into it and queues the request. GET parameters go into
 * the URL; POST parameters come from getParams. The upload hook builds a multipart request from
 * typed parameter values. CloseRequest finds an adapter by key and cancels it.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.impl.BaseNetUtil;
import com.bradatec.pshlaowu.utils.net.impl.volley.other.VolleyNetAdapter;
import com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest.MultipartRequest;
import com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest.StringByteRequest;
import com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest.mJsonArrayRequest;
import com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest.mJsonObjectRequest;
import com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest.mStringRequest;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class INetUtilByVolley extends BaseNetUtil {
    protected static INetUtilByVolley Instance;//单例静态实例化对象（如果是大型项目，可以考虑多个静态实例）
    protected RequestQueue volley;//Volley请求队列
    protected INetUtilByVolley() {//构造函数不开放(单例模式)
        // DiskBasedCache takes the root directory and a maximum size in bytes; the size here is 0.
        File cacheDir = new File(AppCommInfo.DiskPath.DiskPath_Data_cache_request);//设置缓存路径
        // The last argument is the number of network dispatcher threads.
        volley = new RequestQueue(new DiskBasedCache(cacheDir,0), new BasicNetwork(new HurlStack()), 6);
        VolleyLog.DEBUG=true;//是否显示Volley调试信息
        // The queue does not dispatch anything until started, so this must run before the first
        // add.
        volley.start();
    }
    /**
     * Checks without locking first, then the synchronized createObj checks again, so two racing
     * callers still create only one instance.
     */
    public static BaseNetUtil getInstance(){
        if (Instance==null)
            createObj();
        return Instance;
    }
    protected synchronized static void createObj() {//线程同步
        if (Instance==null)
            Instance = new INetUtilByVolley();
    }
    @Override
    public Object getNetObj() {//获取请求队列对象
        return volley;
    }
    /**
     * 通过索引关闭指定请求（如果请求已经结束则返回false)
     *
     * @param key
     *            请求索引
     * @return
     */
    @Override
    public boolean CloseRequest(String key) {
        boolean result = false;
        // Table entries are the adapters stored by _mPross, so the cast holds for keys returned by
        // this class. The result is true whenever the key is still in the table.
        VolleyNetAdapter temp = (VolleyNetAdapter) getRequest(key);
        if (temp != null) {
            result = true;
            temp.Cancel();
        }
        return result;
    }
    @Override//Get异步请求JsonArray
    protected String onGetByJsonArray(IRequest request,INetEvent event) {//异步Get请求JsonArray,这里直接接了Post方法(都是异步请求)
        return onPostByJsonArray(request, event);
    }
    @Override//Get异步请求JsonObj
    protected String onGetByJsonObj(IRequest request,INetEvent event) {//异步Get请求JsonObj,这里直接接了Post方法(都是异步请求)
        return onPostByJsonObj(request, event);
    }
    @Override//Get异步请求Bytes
    protected String onGetByBytes(IRequest request,INetEvent event) {//异步Get请求Bytes,这里直接接了Post方法(都是异步请求)
        return onPostByBytes(request, event);
    }
    @Override//Get异步请求String
    protected String onGetByString(IRequest request,INetEvent event) {//异步Get请求String,这里直接接了Post方法(都是异步请求)
        return onPostByString(request, event);
    }
    @Override//Post异步请求JsonArray
    protected String onPostByJsonArray(IRequest request,INetEvent event) {
        String url = request.getUrl();
        int modeCode;
        // Only GET maps to Method.GET; any other mode is sent as POST.
        if(request.getHttpRequestMode()==IRequest.HttpRequestMode.GET){
            modeCode = Method.GET;
        }else{
            modeCode = Method.POST;
        }
        final VolleyNetAdapter<JSONArray> temp = new VolleyNetAdapter<JSONArray>(
                request, event);
        if (modeCode == Method.GET) {
            // Appends "?k=v&..." from ParameterObjToStr; if the parameter map is null, string
            // concatenation appends the text "null".
            url += ParameterObjToStr(request.getHttpRequestParameter());
        }
        // The anonymous subclass can only capture a final or effectively final local, hence this
        // copy of modeCode.
        final int RequestMode = modeCode;
        temp.request = new mJsonArrayRequest(modeCode, url,temp.OkListener,
                temp.ErrListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {//如果需要自定义头(User-Agent)可以重写该方法(header),也可以这里可以返回参数
                Map<String, String> Result = null;
                if (RequestMode == Method.POST) {
                    Result = INetUtilByVolley.this
                            .ParameterObjToStrMap(request
                                    .getHttpRequestParameter());
                }
                return Result;
            }
        };
        return _mPross(temp);
    }
    /**
     * Shared tail of every hook. The adapter receives its parent, its key and the response's key
     * and tag before volley.add, so all of these are in place by the time Volley can deliver a
     * result. It returns the key that SendRequest passes back to the caller.
     */
    protected String _mPross(VolleyNetAdapter temp){
        // 设置父对象，以便可以移除自己
        temp.Parent = this;
        String key = AddRequest(temp);// 加入到请求Map管理起来
        // 设置唯一索引，方便请求结束，移除父对象时，识别自己
        temp.key = key;
        // 设置响应对象的请求索引
        temp.bresponse.RequestKey = key;
        // Copies the tag from the adapter's mRequest onto the response, so the callback can tell
        // requests apart without the key.
        temp.bresponse.requestTag = temp.mRequest.tag;
        volley.add(temp.request);
        return key;
    }
    @Override//Post异步请求JsonObj
    protected String onPostByJsonObj(IRequest request,INetEvent event) {
        String url = request.getUrl();
        int modeCode;
        if(request.getHttpRequestMode()==IRequest.HttpRequestMode.GET){
            modeCode = Method.GET;
        }else{
            modeCode = Method.POST;
        }
        final VolleyNetAdapter<JSONObject> temp = new VolleyNetAdapter<JSONObject>(
                request, event);
        if (modeCode == Method.GET) {
            url += ParameterObjToStr(request.getHttpRequestParameter());
        }
        final int RequestMode = modeCode;
        temp.request = new mJsonObjectRequest(modeCode, url,temp.OkListener,
                temp.ErrListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {//如果需要自定义头(User-Agent)可以重写该方法(header),也可以这里可以返回参数
                Map<String, String> Result = null;
                if (RequestMode == Method.POST) {
                    Result = INetUtilByVolley.this
                            .ParameterObjToStrMap(request
                                    .getHttpRequestParameter());
                }
                return Result;
            }
        };
        return _mPross(temp);
    }
    @Override//Post异步请求Bytes
    protected String onPostByBytes(IRequest request,INetEvent event) {
        String url = request.getUrl();
        int modeCode;
        if(request.getHttpRequestMode()==IRequest.HttpRequestMode.GET){
            modeCode = Method.GET;
        }else{
            modeCode = Method.POST;
        }
        final VolleyNetAdapter<byte[]> temp = new VolleyNetAdapter<byte[]>(
                request, event);
        if (modeCode == Method.GET) {
            url += ParameterObjToStr(request.getHttpRequestParameter());
        }
        final int RequestMode = modeCode;
        temp.request = new StringByteRequest(modeCode, url,temp.OkListener,
                temp.ErrListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {//如果需要自定义头(User-Agent)可以重写该方法(header),也可以这里可以返回参数
                Map<String, String> Result = null;
                if (RequestMode == Method.POST) {
                    Result = INetUtilByVolley.this
                            .ParameterObjToStrMap(request
                                    .getHttpRequestParameter());
                }
                return Result;
            }
        };
        return _mPross(temp);
    }
    @Override//Post异步请求String
    protected String onPostByString(IRequest request,INetEvent event) {
        String url = request.getUrl();
        int modeCode;
        if(request.getHttpRequestMode()==IRequest.HttpRequestMode.GET){
            modeCode = Method.GET;
        }else{
            modeCode = Method.POST;
        }
        final VolleyNetAdapter<String> temp = new VolleyNetAdapter<String>(
                request, event);
        if (modeCode == Method.GET) {//如果是Get方式请求
            url += ParameterObjToStr(request.getHttpRequestParameter());//把参数添加到尾部
        }
        final int RequestMode = modeCode;
        temp.request = new mStringRequest(modeCode, url,temp.OkListener,
                temp.ErrListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {//如果需要自定义头(User-Agent)可以重写该方法(header),也可以这里可以返回参数
                Map<String, String> Result = null;
                if (RequestMode == Method.POST) {
                    Result = INetUtilByVolley.this
                            .ParameterObjToStrMap(request
                                    .getHttpRequestParameter());
                }
                return Result;
            }
        };
        return _mPross(temp);
    }
    //上传文件
    @Override
    public String onUpFileRequest(IRequest request,INetEvent event)  {
        // Unlike the other hooks there is no GET branch and no URL parameters; every parameter
        // becomes a multipart part. The parameter map must be non-null, since entrySet is called
        // on it directly.
        String url = request.getUrl();
        // 如果指定的返回的map集合或者上传文件请求则添加的参数只能为String、byte[]、File类型且key也需要唯一
        final VolleyNetAdapter<String> temp = new VolleyNetAdapter<String>(
                request, event);
        MultipartRequest multipartRequest = new MultipartRequest(url,
                temp.OkListener, temp.ErrListener);
        temp.request = multipartRequest;
        Iterator<Map.Entry<String, Object>> iter = request
                .getHttpRequestParameter().entrySet().iterator();
        while (iter.hasNext()) {// 遍历参数添加请求参数
            Map.Entry<String, Object> iter_temp = iter.next();
            Object value = iter_temp.getValue();
            String key = iter_temp.getKey();
            // The part type is chosen by the value's simple class name: String becomes a text
            // part, byte arrays become a data part with the key reused as file name, and File
            // becomes a file part. Any other type is skipped without error, and a null value
            // throws here.
            String SimpleName = value.getClass().getSimpleName();
            switch (SimpleName) {
                case "String":
                    multipartRequest.put(iter_temp.getKey(),(String) iter_temp.getValue());
                    break;
                case "Byte[]":
                case "byte[]":
                    multipartRequest.put(iter_temp.getKey(),
                            (byte[]) iter_temp.getValue(), iter_temp.getKey());
                    break;
                case "File":
                    multipartRequest.put(iter_temp.getKey(),
                            (File) iter_temp.getValue());
                    break;
            }
        }
        return _mPross(temp);
    }
}
