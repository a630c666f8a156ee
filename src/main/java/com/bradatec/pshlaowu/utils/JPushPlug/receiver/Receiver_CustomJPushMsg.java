/*
 * Handles JPush broadcasts for any intent that carries extras. First it takes one value out of the
 * JSON in EXTRA_EXTRA, and Gson parses that value into Entity_JPush. It then branches on the
 * intent action. Registration, custom-message, rich-push and connection broadcasts are only
 * logged. A received notification goes to JPushResultUtil.silentAction and an opened one to
 * JPushResultUtil.action, both with the parsed entity. printBundle turns all extras into text for
 * the notification log line.
 */
package com.bradatec.pshlaowu.utils.JPushPlug.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bradatec.pshlaowu.utils.JPushPlug.entity.Entity_JPushExMessge;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class Receiver_CustomJPushMsg extends BroadcastReceiver {
    private static final String TAG = "JPUSH";

    // 接收到推送下来的自定义消息
    public static final String MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    // 接收到推送下来的通知
    public static final String NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

    // 用户点击打开了通知
    private static final String NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    // 用户收到 RICH PUSH CALLBACK
    private static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

    // 接收注册Id
    public static final String REGISTRATION = "cn.jpush.android.intent.REGISTRATION";

    /**
     * Action string for a change in JPush's connection state.
     */
    private static final String CONNECTION = "cn.jpush.android.intent.CONNECTION";

    @Override
    public void onReceive( Context context,Intent intent ) {
        // An intent without extras is ignored entirely, even a connection change.
        Bundle bundle = intent.getExtras();
        if(bundle!=null)
        {
            // 处理特殊字段
            String value= getExtraData(bundle);
            //实体类
            Entity_JPush entity= GsonUtil.getInstance().jsonToObj(value,Entity_JPush.class);

            switch( intent.getAction() ) {
                case REGISTRATION:
                    // Reads the same extras again from the intent, which holds the same data as
                    // bundle.
                    String regId = intent.getExtras().getString( JPushInterface.EXTRA_REGISTRATION_ID );
                    MLog.d( TAG,"[MyReceiver] 接收Registration Id : " + regId );

                    break;
                case MESSAGE_RECEIVED: // 接收到推送自定义消息
                    // Built from the standard JPush keys, separately from the Gson entity above.
                    Entity_JPushExMessge jpushMsgEntity= Entity_JPushExMessge.getEntity( intent.getExtras() );
                    MLog.d( TAG,jpushMsgEntity.toString() );
                    break;
                case NOTIFICATION_RECEIVED: // 接受到推送下来的推送
                    // Bundle.getInt returns 0 when the key is absent.
                    int notifactionId = bundle.getInt( JPushInterface.EXTRA_NOTIFICATION_ID );
                    MLog.d( TAG,"[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId );
                    MLog.d( TAG,"[MyReceiver] onReceive  ACTION_NOTIFICATION_RECEIVED- " + intent.getAction()
                            + ", extras: " + printBundle( bundle ) );
                    // 收到通知静默显示
                    JPushResultUtil.silentAction( context,entity );
                    break;
                case NOTIFICATION_OPENED: // 打开了推送
                    MLog.d( TAG,"[MyReceiver] 用户点击打开了通知" );
                    // 需要跳转返回
                    JPushResultUtil.action( context,entity );
                    break;
                case ACTION_RICHPUSH_CALLBACK:
                    MLog.d( TAG,"[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString( JPushInterface.EXTRA_EXTRA ) );

                    break;
                case CONNECTION: // 接收到JPush 的状态变化
                    // Falls back to false when the extra is missing.
                    boolean connected = intent.getBooleanExtra( JPushInterface.EXTRA_CONNECTION_CHANGE,false );
                    MLog.w( TAG,"[MyReceiver]" + intent.getAction() + " connected state change to " + connected );
                    break;
                default:
                    MLog.d( TAG,"[MyReceiver] Unhandled intent - " + intent.getAction() );
                    break;
            }
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle( Bundle bundle ) {
        // Walks every extra key and reads each one with a getter that matches its type. The key1
        // to key4 labels show which branch produced a line. For example, an extra of {"k":"v"}
        // appends a key3 line with value [k - v].
        StringBuilder sb = new StringBuilder();
        for( String key : bundle.keySet() ) {
            if( key.equals( JPushInterface.EXTRA_NOTIFICATION_ID ) ) {
                sb.append( "\nkey1:" + key + ", value:" + bundle.getInt( key ) );
            } else if( key.equals( JPushInterface.EXTRA_CONNECTION_CHANGE ) ) {
                sb.append( "\nkey2:" + key + ", value:" + bundle.getBoolean( key ) );
            } else if( key.equals( JPushInterface.EXTRA_EXTRA ) ) {
                // A missing or empty extra is logged and adds nothing to the dump.
                if( TextUtils.isEmpty( bundle.getString( JPushInterface.EXTRA_EXTRA ) ) ) {
                    MLog.i( TAG,"This message has no Extra data" );
                    continue;
                }

                try {
                    JSONObject json = new JSONObject( bundle.getString( JPushInterface.EXTRA_EXTRA ) );
                    Iterator<String> it = json.keys();

                    while( it.hasNext() ) {
                        String myKey = it.next().toString();
                        sb.append( "\nkey3:" + key + ", value: [" + myKey + " - " + json.optString( myKey ) + "]" );
                    }
                } catch( JSONException e ) {
                    // Malformed extra JSON is only logged, so no line is added for that key.
                    MLog.e( TAG,"Get message extra JSON error!" );
                }

            } else {
                // Any other key is read as a String, and Bundle.getString yields null for a value
                // of another type.
                sb.append( "\nkey4:" + key + ", value:" + bundle.getString( key ) );
            }
        }
        return sb.toString();
    }

    // 处理特殊字段
    private String getExtraData( Bundle bundle ) {
        // Returns null when the extra is missing or empty, when it is not valid JSON, or when the
        // object has no keys. Otherwise it returns the first non-empty value in the order
        // json.keys() gives. For {"a":"","b":"x"} it returns "x", and a nested object such as
        // {"p":{"u":1}} returns its JSON text {"u":1}.
        String data = null;
        if( TextUtils.isEmpty( bundle.getString( JPushInterface.EXTRA_EXTRA ) ) ) {
            MLog.i( TAG,"This message has no Extra data" );
            return null;
        } else {
            try {
                JSONObject json = new JSONObject( bundle.getString( JPushInterface.EXTRA_EXTRA ) );
                Iterator<String> it = json.keys();
                while( it.hasNext() ) {
                    String myKey = it.next().toString();
                    data = json.optString( myKey );
                    // If every value is empty, the loop ends holding the last one, "", rather than
                    // null.
                    if( !TextUtils.isEmpty( data ) )
                        break;
                }
            } catch( JSONException e ) {
                MLog.e( TAG,"Get message extra JSON error!" );
            }
        }
        return data;
    }

    /**
     * Shows msg as a long-duration toast in the given context.
     */
    protected void Toa( Context context,String msg ) {
        Toast.makeText( context,msg,Toast.LENGTH_LONG ).show();

    }
}
