/*
 * Holds one JPush custom message as plain string fields, copied by getEntity from the JPush extras
 * of a Bundle. The receiver builds one for each received custom message and logs it through
 * toString.
 */
package com.bradatec.pshlaowu.utils.JPushPlug.entity;

import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.io.Serializable;

/**
 * Because it is Serializable, an instance can be put into an Intent or Bundle extra as a whole.
 */
public class Entity_JPushExMessge implements Serializable {

    protected String msg_id; // 消息Id

    protected String msg; // 消息内容

    protected String extra; // 额外信息

    /**
     * Holds the value read from JPushInterface.EXTRA_CONTENT_TYPE.
     */
    protected String content_Type;
    protected String rich_path; // Rich Push 里的资源地址
    protected String title;// 推送时定义的消息标题

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id( String msg_id ) {
        this.msg_id = msg_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg( String msg ) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra( String extra ) {
        this.extra = extra;
    }

    public String getContent_Type() {
        return content_Type;
    }

    public void setContent_Type( String content_Type ) {
        this.content_Type = content_Type;
    }

    public String getRich_path() {
        return rich_path;
    }

    public void setRich_path( String rich_path ) {
        this.rich_path = rich_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes a null field as the text null, so a message with only title
        // "T" renders as
        // {title:T,msg:null,extra:null,msg_id:null,contentType:null,rich_path:null}.
        StringBuilder sb = new StringBuilder();
        sb.append( "{title:" ).append( title ).append( ",msg:" ).append( msg ).append( ",extra:" ).append( extra )
                .append( ",msg_id:" ).append( msg_id ).append( ",contentType:" ).append( content_Type )
                .append( ",rich_path:" ).append( rich_path ).append( "}" );
        return sb.toString();
    }

    /**
     * Always returns a new non-null object, and when bundle is null every field stays null. Each
     * field comes from bundle.getString with its JPush key, so a missing key leaves that field
     * null.
     */
    public static Entity_JPushExMessge getEntity( Bundle bundle ) {
        Entity_JPushExMessge result = new Entity_JPushExMessge();
        if ( bundle != null ) {
            // If a read throws partway through, the fields already set keep their values, later
            // ones stay null, and the exception is only logged.
            try {
                result.setTitle( bundle.getString( JPushInterface.EXTRA_TITLE ) );
                result.setMsg( bundle.getString( JPushInterface.EXTRA_MESSAGE ) );
                result.setExtra( bundle.getString( JPushInterface.EXTRA_EXTRA ) );
                result.setContent_Type( bundle.getString( JPushInterface.EXTRA_CONTENT_TYPE ) );
                result.setRich_path( bundle.getString( JPushInterface.EXTRA_RICHPUSH_FILE_PATH ) );
                result.setMsg_id( bundle.getString( JPushInterface.EXTRA_MSG_ID ) );
            } catch ( Exception ex ) {
                Log.e( "JPushEntity", ex.getMessage() );
            }
        }
        return result;
    }

}
