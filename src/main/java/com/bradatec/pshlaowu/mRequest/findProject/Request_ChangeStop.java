/*
 * Changes a project's stop state by id, with project_stop carrying the new state. content_desc and
 * effective_time are filled only by the four-argument constructor.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 项目状态
 */
public class Request_ChangeStop extends Request_Base {
    //项目id
        @RequestColumn("id")
    public String id;
    //项目是否截止
    @RequestColumn("project_stop")
    public String project_stop;
    //项目截止原因
    @RequestColumn( "content_desc")
    public String content_desc;
    //项目截止时间
    @RequestColumn( "effective_time")
    public String effective_time;
    @Override
    public int getRequestTypeId() {
        return 1056;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/changeStop";
    }

    /**
     * content_desc and effective_time stay null here, so only id and project_stop carry values.
     */
    public Request_ChangeStop(String id, String project_stop) {
        this.id = id;
        this.project_stop = project_stop;
    }
    /**
     * The fields are public, so the result of either constructor can still be changed before it is
     * used.
     */
    public Request_ChangeStop(String id, String project_stop,String content_desc,String effective_time) {
        this.id = id;
        this.project_stop = project_stop;
        this.content_desc=content_desc;
        this.effective_time=effective_time;
    }
}
