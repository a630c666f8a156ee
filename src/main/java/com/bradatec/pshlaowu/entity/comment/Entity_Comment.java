/*
 * Models one page of comments: the comment items, page information and, in News, two comment
 * counts kept as strings. The paging field has no accessors here.
 */
package com.bradatec.pshlaowu.entity.comment;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

public class Entity_Comment {
    public News news;

    public class News {
        public String commentnumone;//项目经理评价数量
        public String commentnumtwo;//业务员评价数量
    }

    protected List<Entity_Comment_Item> dataset;
    protected Entity_PageInfo pageInfo;

    public List<Entity_Comment_Item> getDataset() {
        return dataset;
    }

    public void setDataset(List<Entity_Comment_Item> dataset) {
        this.dataset = dataset;
    }
}
