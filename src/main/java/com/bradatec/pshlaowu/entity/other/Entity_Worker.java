/*
 * Holds seven public text values describing one worker entry, all set by the constructor, with no
 * getters, setters or validation.
 */
package com.bradatec.pshlaowu.entity.other;

public class Entity_Worker {
    public String name;
    public String dec;
    public String personName;
    public String position;
    public String url;
    public String grade;
    public String type;

    /**
     * Each argument goes to the field of the same name.
     */
    public Entity_Worker(String name, String dec, String personName, String position, String url, String grade, String type) {
        this.name = name;
        this.dec = dec;
        this.personName = personName;
        this.position = position;
        this.url = url;
        this.grade = grade;
        this.type = type;
    }
}
