/*
 * Describes one case entry by brand, type, name and model, each with an optional id, and gives it
 * value equality over all seven fields.
 */
package com.bradatec.pshlaowu.entity.other;

import java.io.Serializable;

public class AddCaseExplain implements Serializable {
    public String brand;// 品牌:
    public String type;//类型:
    public String name;//名称:
    public String model;//型号:
    public String typeId;
    public String nameId;
    public String modelId;

    /**
     * Sets only the four text fields; typeId, nameId and modelId stay null until they are assigned
     * directly.
     */
    public AddCaseExplain(String brand, String type, String name, String model) {
        this.brand = brand;
        this.type = type;
        this.name = name;
        this.model = model;
    }

    /**
     * Compares all seven fields pairwise and treats two nulls as equal. Two entries with the same
     * four texts but different ids are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddCaseExplain)) return false;

        AddCaseExplain that = (AddCaseExplain) o;

        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (typeId != null ? !typeId.equals(that.typeId) : that.typeId != null) return false;
        if (nameId != null ? !nameId.equals(that.nameId) : that.nameId != null) return false;
        return modelId != null ? modelId.equals(that.modelId) : that.modelId == null;
    }

    /**
     * Combines the seven field hashes with the factor 31 in the same order that equals checks
     * them, using 0 for null. With every field null, the result stays 0 at each step. Because the
     * fields are public, changing one after the object is put in a hash-based collection leaves it
     * filed under its old hash.
     */
    @Override
    public int hashCode() {
        int result = brand != null ? brand.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (typeId != null ? typeId.hashCode() : 0);
        result = 31 * result + (nameId != null ? nameId.hashCode() : 0);
        result = 31 * result + (modelId != null ? modelId.hashCode() : 0);
        return result;
    }
}
