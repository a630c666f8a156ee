/*
 * Wraps the Baidu location SDK client in a lazily created singleton that copies each fix into its
 * own inherited entity fields and then passes itself to registered listeners. init must store a
 * Context before getInstance, or getInstance returns null and builds nothing. The constructor
 * builds the options from the stored scan span, creates the client with them and registers this
 * object as the client's listener; start and stop drive that client. Each callback maps the fix,
 * notifies listeners, then stops the client once a city is present, or counts down a retry budget
 * while it is missing.
 */
package com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.util.LinkedList;

public class BaiduLocation extends Entity_BDLocation implements BDLocationListener {

    /**
     * Set only by createObj, and only after init has supplied a Context.
     */
    protected static BaiduLocation Instance = null;
    protected static Context mContext = null;
    /**
     * Scan span handed to setScanSpan; stays 0 until init sets it.
     */
    protected static int mSpan=0;

    protected BaiduLocation() {
        // Options must exist before the client, because the LocationClient constructor is given
        // mlocationOption.
        LocationOptionInit(mSpan);
        mlocationClient = new LocationClient(mContext, mlocationOption);
        mlocationClient.registerLocationListener(this);
        mEventLists=new LinkedList<OnLocationEvent>();

    }
    public static void init(Context context,int span){
        mContext=context;
        mSpan=span;
    }
    public static void init(Context context){
        // Uses 1000 as the default scan span.
        init(context,1000);
    }

    public void addEvent(OnLocationEvent e){
        mEventLists.add(e);
    }
    public void RemoveEvent(OnLocationEvent e){
        mEventLists.remove(e);
    }
    public void start(){
      mlocationClient.start();
    }
    public void stop(){
         mlocationClient.stop();
    }

    /**
     * Cheap unsynchronized check first; createObj re-checks under the class lock, so two racing
     * callers still build one instance.
     */
    public static BaiduLocation getInstance(){
        if(Instance==null) {
            createObj();
        }
        return Instance;
    }

    protected synchronized static void createObj(){
        if(Instance==null){
            if(mContext!=null){
                Instance=new BaiduLocation();
            }
        }
    }
    protected LocationClientOption  mlocationOption;


    /**
     * Asks for high-accuracy bd09ll coordinates with GPS on, plus address, location description
     * and POI list, and repeats at the given span.
     */
    protected void LocationOptionInit(int span) {
        mlocationOption = new LocationClientOption();
        mlocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mlocationOption.setCoorType("bd09ll");
        mlocationOption.setScanSpan(span);
        mlocationOption.setIsNeedAddress(true);// 地址信息
        mlocationOption.setOpenGps(true);
        mlocationOption.setLocationNotify(false);
        mlocationOption.setIsNeedLocationDescribe(true);
        mlocationOption.setIsNeedLocationPoiList(true);
        mlocationOption.setIgnoreKillProcess(false);
        mlocationOption.SetIgnoreCacheException(false);
        mlocationOption.setEnableSimulateGps(false);

    }
    protected LocationClient mlocationClient;
    /**
     * Retry budget for failed fixes; decremented on each callback whose city is missing.
     */
    protected int locationNum=10;
    @Override
    public void onReceiveLocation(BDLocation location) {
        BDLocationToEntity(this,location);
        MLog.e("BaiduLocation", "获取到百度定位信息: lat:"+location.getLatitude()+";lng:"+location.getLongitude());
        EventDistribution();
        // 定位成功即停止；失败时计数，次数用尽后停止
        if(getBd_City().indexOf("定位失败")==-1){
            mlocationClient.stop();
        }
        if(getBd_City().indexOf("定位失败")!=-1){
            // The check runs before the decrement: starting at 10, failures 1–10 bring it to 0,
            // and the eleventh failure stops the client.
            if(locationNum < 1){
                        MLog.d("BaiduLocation", "locationNum=" + locationNum);

                        if(mlocationClient.isStarted()) mlocationClient.stop();
            }
            locationNum--;
        }

    }

    protected LinkedList<OnLocationEvent> mEventLists;

    public interface OnLocationEvent{
        void onComplete(Entity_BDLocation data);
    }
    /**
     * Dispatches over a copy so a listener may add or remove listeners inside onComplete; the
     * count is taken from the live list before copying.
     */
    protected void EventDistribution(){
        OnLocationEvent event=null;
        int index=mEventLists.size();
        int i=0;

        if(mEventLists!=null) {
            LinkedList<OnLocationEvent> snapshot=new LinkedList<OnLocationEvent>(mEventLists);
            for(i=0;i<index;i++) {
                event=snapshot.get(i);
                if(event!=null) {
                    event.onComplete(this);
                }else{
                    // Null entries are dropped from the list during dispatch; the snapshot
                    // keeps the indexes stable, so no element is skipped.
                    mEventLists.remove(event);
                }
            }
        }
    }
}
