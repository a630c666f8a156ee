/*
 * Extends Entity_OnJob with a list of child Entity_OnJob entries, giving one level of nesting.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.util.List;

/**
 * 常用工种及课程
 */

public class Entity_AllTeam extends Entity_OnJob{
     public List<Entity_OnJob> children;
}
