/*
 * Wraps JPush SDK calls behind one lazily created shared instance that keeps the Context from
 * JpushInit and passes it to later SDK calls. mContext stays null until JpushInit runs, so it
 * should be called before the context-based methods. Most methods return this so calls chain, as
 * in getInstance().JpushInit(ctx).SetDebugMode(true). The alias and tag setters report the SDK
 * result through an optional JPushEvent, with code 0 counting as success.
 */
package com.bradatec.pshlaowu.utils.JPushPlug.utils;

import android.content.Context;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class JPushUtil {
    protected static JPushUtil Instance;
    /**
     * Set by JpushInit and replaced on each call to it.
     */
    protected Context mContext;

    /**
     * Protected, so other classes outside the package or subclasses get the object through
     * getInstance.
     */
    protected JPushUtil() {

    }

    /**
     * The unlocked null check skips the lock once the instance exists. createObj checks again
     * under the lock, so two racing first calls create only one object.
     */
    public static JPushUtil getInstance() {
        if( Instance == null )
            createObj();
        return Instance;
    }

    protected static synchronized void createObj() {
        if( Instance == null )
            Instance = new JPushUtil();
    }

    public JPushUtil JpushInit( Context context ) {
        JPushInterface.init( context );
        mContext = context;
        return this;
    }

    public JPushUtil SetDebugMode( boolean mode ) {
        JPushInterface.setDebugMode( mode );
        return this;
    }

    public JPushUtil StopJPush() {
        JPushInterface.stopPush( mContext );
        return this;
    }

    /**
     * Inverts isPushStopped, so it is true while push has not been stopped.
     */
    public boolean IsJPushRunState() {
        return !JPushInterface.isPushStopped( mContext );
    }

    public JPushUtil ResumJPush() {
        JPushInterface.resumePush( mContext );
        return this;
    }

    public JPushUtil SetAliasAndTags( String alias,Set<String> tags ) {
        return SetAliasAndTags( alias,tags,null );
    }

    /**
     * event may be null, in which case the SDK result is dropped. Otherwise result code 0 reports
     * true and any other code reports false.
     */
    public JPushUtil SetAliasAndTags( String alias,Set<String> tags,final JPushEvent event ) {
        JPushInterface.setAliasAndTags( mContext,alias,tags,new TagAliasCallback() {
            @Override
            public void gotResult( int code,String alias,Set<String> tags ) {
                if( event != null )
                    event.PushRegisterEvent( code == 0 );
            }
        } );
        return this;
    }

    public JPushUtil setAlias( String alias,final JPushEvent event ) {
        JPushInterface.setAlias( mContext,alias,new TagAliasCallback() {

            @Override
            public void gotResult( int code,String alias,Set<String> tags ) {
                if( event != null )
                    event.PushRegisterEvent( code == 0 );

            }
        } );
        return this;
    }

    public JPushUtil setAlias( String alias ) {
        return setAlias( alias,null );
    }

    public JPushUtil setTags( Set<String> data ) {
        return setTags( data,null );
    }

    /**
     * Despite its name, the alias parameter holds the tag set passed to JPushInterface.setTags.
     */
    public JPushUtil setTags( Set<String> alias,final JPushEvent event ) {
        JPushInterface.setTags( mContext,alias,new TagAliasCallback() {

            @Override
            public void gotResult( int code,String alias,Set<String> tags ) {
                if( event != null )
                    event.PushRegisterEvent( code == 0 );

            }
        } );
        return this;
    }

    /**
     * Callback that receives whether an alias or tag request succeeded.
     */
    public interface JPushEvent {

        void PushRegisterEvent( boolean isSuccess );
    }

    public String getRegistrationID() {
        return JPushInterface.getRegistrationID( mContext );
    }

    public JPushUtil clearAllNotifications() {
        JPushInterface.clearAllNotifications( mContext );
        return this;
    }

    /**
     * Uses the Context stored by JpushInit to show the toast.
     */
    public JPushUtil Toa( String msg ) {
        Toast.makeText( mContext,msg,Toast.LENGTH_LONG ).show();
        return this;
    }

}
