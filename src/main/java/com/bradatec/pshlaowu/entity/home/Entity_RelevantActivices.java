/*
 * Pairs an Entity_Message.PageInfo with a page of Entity_SkillAuthor.ActivityList entries.
 */
package com.bradatec.pshlaowu.entity.home;

import com.bradatec.pshlaowu.entity.other.Entity_Message;

import java.util.List;

/**
 * 相关活动列表
 */
public class Entity_RelevantActivices {

    public Entity_Message.PageInfo pageInfo;

    public List<Entity_SkillAuthor.ActivityList> dataset;
}
