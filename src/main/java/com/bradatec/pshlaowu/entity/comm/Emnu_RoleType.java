package com.bradatec.pshlaowu.entity.comm;

/**
 * Role types. Code that uses ordinal() depends on this order, so add new values at the end.
 */
public enum Emnu_RoleType {
    Labour_Person,//个人
    Labour_Team,//队长
    Labour_Company,//企业
    Project_Business//业务员
}
