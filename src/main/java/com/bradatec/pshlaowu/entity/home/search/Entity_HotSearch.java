/*
 * Holds a hot-search response as two lists, Hot and User, whose Search entries each keep a
 * key_name, a count and a type as strings.
 */
package com.bradatec.pshlaowu.entity.home.search;

import java.util.List;

/*
 * 热门搜索实体类
* */

public class Entity_HotSearch {
    public List<Search> Hot;
    public List<Search> User;

    public Entity_HotSearch() {

    }

    public class Search {
        public String key_name;
        public String count;
        public String type;
    }
}
