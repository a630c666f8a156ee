/*
 * Holds a list of Entity_WorkType entries together with two string fields, project_num and
 * project_info.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.util.List;

/**
 * 常用工种及课程
 */

public class Entity_WorkTypeOne{
    public List<Entity_WorkType> dataset;
    public String project_num;
    public String project_info;
}
