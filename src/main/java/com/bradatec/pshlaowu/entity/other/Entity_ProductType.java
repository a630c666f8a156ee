/*
 * Holds two id and name pairs as public strings, with no constructor or methods.
 */
package com.bradatec.pshlaowu.entity.other;

public class Entity_ProductType {

    public String fId;
    public String fName;
    public String SId;
    public String SName;
}
