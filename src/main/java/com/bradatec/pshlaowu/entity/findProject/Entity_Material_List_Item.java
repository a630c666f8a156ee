/*
 * Carries one material's brand plus name, sort and model, each of the last three with a companion
 * _exp field; the class is Serializable, and its seven String fields are private with getters
 * only, so only reflection or deserialisation can set them.
 */
package com.bradatec.pshlaowu.entity.findProject;

import java.io.Serializable;

/**
 * One material of a case (brand, sort, name, model).
 */
public class Entity_Material_List_Item implements Serializable {
    private String brand;
    private String m_model;
    private String m_model_exp;
    private String m_name;
    private String m_name_exp;
    private String m_sort;
    private String m_sort_exp;

    public String getBrand() {
        return brand;
    }

    public String getM_model() {
        return m_model;
    }

    public String getM_model_exp() {
        return m_model_exp;
    }

    public String getM_name() {
        return m_name;
    }

    public String getM_name_exp() {
        return m_name_exp;
    }

    public String getM_sort() {
        return m_sort;
    }

    public String getM_sort_exp() {
        return m_sort_exp;
    }
}
