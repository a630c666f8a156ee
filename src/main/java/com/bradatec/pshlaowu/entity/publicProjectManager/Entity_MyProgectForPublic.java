/*
 * Reuses Entity_MyProgect's PageInfo and MyProject, but stats is a list of per-project State
 * entries, each pairing a project_id with a news count.
 */
package com.bradatec.pshlaowu.entity.publicProjectManager;

import java.io.Serializable;
import java.util.List;

/**
 * 公家项目实体类
 */

public class Entity_MyProgectForPublic implements Serializable {
    public Entity_MyProgect.PageInfo pageInfo;
    public List<Entity_MyProgect.MyProject> dataset;
    public List<State> stats;
    public class State{
        public int project_id;
        public int news;

    }

}
