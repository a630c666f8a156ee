/*
 * Pairs an Entity_Message.PageInfo with a list of Entity_TrainDetail.CommentInfo; both are public
 * fields with no accessors and stay null until assigned.
 */
package com.bradatec.pshlaowu.entity.home;

import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrainDetail;
import com.bradatec.pshlaowu.entity.other.Entity_Message;

import java.util.List;

/**
 * 全部评论
 */
public class  Entity_LookComment {

    public Entity_Message.PageInfo pageInfo;

    //全部评论
    public List<Entity_TrainDetail.CommentInfo> dataset;

}
