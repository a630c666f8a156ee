/*
 * Holds a team type's name, a count num kept as a String, and a ChildItem list; all fields are
 * read-only through getters.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One team type with its members.
 */
public class Entity_TeamOrignize implements Serializable {
    private String name;
    private String num;
    private List<ChildItem> child;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public List<ChildItem> getChild() {
        return child;
    }

    /**
     * ChildItem is a non-static inner class, so serialising one member also writes its enclosing
     * Entity_TeamOrignize and, with it, the whole child list.
     */
    public class ChildItem implements Serializable {
        private String id;
        private String name;
        private String id_card;
        private String mobile;
        private String team_type_exp;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTeam_type_exp() {
            return team_type_exp;
        }
    }
}
