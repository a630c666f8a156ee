/*
 * Holds two lists of non-static inner rows. Guide rows have a name and ChdirBean children, each
 * with a name and url; RegisterSet rows pair a name with a desc. All fields are private with
 * getters only.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.util.List;

/**
 * The user guide (guidance) and the texts of the register roles (registerSet).
 */
public class Entity_Guide {
    private List<Guide> guidance;
    private List<RegisterSet> registerSet;

    public List<Guide> getGuidance() {
        return guidance;
    }

    public List<RegisterSet> getRegisterSet() {
        return registerSet;
    }

    public class Guide {
        private String name;
        private List<ChdirBean> chdir;

        public String getName() {
            return name;
        }

        public List<ChdirBean> getChdir() {
            return chdir;
        }

        /**
         * ChdirBean is nested inside Guide, so each instance keeps a hidden reference to its Guide
         * and, through it, to the Entity_Guide.
         */
        public class ChdirBean {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public class RegisterSet {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
