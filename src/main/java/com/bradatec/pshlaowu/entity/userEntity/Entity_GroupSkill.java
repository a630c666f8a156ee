/*
 * Groups a craft name with its skills; each GroupSkill holds level, id and name as strings.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.util.List;

/**
 * 常用工种及课程
 */

public class Entity_GroupSkill {
    public String craft;

    public List<GroupSkill> skillList;
    public class GroupSkill {
        public String level;
        public String id;
        public String name;
    }
}
