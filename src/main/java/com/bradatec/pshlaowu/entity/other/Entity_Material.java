/*
 * Holds four text attributes describing one material. The constructor sets all four at once, and
 * each one can then be read or replaced on its own through a getter and setter.
 */
package com.bradatec.pshlaowu.entity.other;

public class Entity_Material {

    public String material_brand;
    public String material_type;
    public String material_name;
    public String material_model;

    /**
     * Each argument is stored as given, in declaration order, with no null or empty check, so a
     * getter returns null if null was passed here.
     */
    public Entity_Material(String material_brand, String material_type, String material_name, String material_model) {
        this.material_brand = material_brand;
        this.material_type = material_type;
        this.material_name = material_name;
        this.material_model = material_model;
    }

    public String getMaterial_brand() {
        return material_brand;
    }

    public void setMaterial_brand(String material_brand) {
        this.material_brand = material_brand;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getMaterial_model() {
        return material_model;
    }

    public void setMaterial_model(String material_model) {
        this.material_model = material_model;
    }
}
