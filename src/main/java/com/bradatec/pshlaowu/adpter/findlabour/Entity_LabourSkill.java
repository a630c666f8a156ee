/*
 * Holds a skill name and its is_check flag string, both given to the constructor as they are.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

public class Entity_LabourSkill {
    public String name;
    public String is_check;
    public Entity_LabourSkill(String name,String is_check){
        this.name=name;
        this.is_check=is_check;
    }
}
