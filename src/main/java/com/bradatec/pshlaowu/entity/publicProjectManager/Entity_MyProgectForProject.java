/*
 * Same page-and-list shape as Entity_MyProgect, reusing its PageInfo and MyProject classes, but
 * with a smaller State holding only two string counters.
 */
package com.bradatec.pshlaowu.entity.publicProjectManager;

import java.io.Serializable;
import java.util.List;

/**
 * 个人项目实体类
 */

public class Entity_MyProgectForProject implements Serializable {
    public Entity_MyProgect.PageInfo pageInfo;
    public List<Entity_MyProgect.MyProject> dataset;
    public State stats;
    public class State implements Serializable{
        public String registered_num_exp;
        public String cooperation_num_exp;

    }

}
