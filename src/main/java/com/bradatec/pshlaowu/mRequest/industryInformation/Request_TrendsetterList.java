package com.bradatec.pshlaowu.mRequest.industryInformation;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.app.MLog;

/**
 * <p/>
 * 说明：网络请求对应接口文档[get列表]
 */

public class Request_TrendsetterList extends Request_Base {


    @Override
    public int getRequestTypeId() {
        return 1010;
    }

    @Override
    public String getUrl() {
        MLog.d("aaaaa", "http://www.api-service.example/apiShop/Trendsetter/getTrendsetterList");
        return "http://www.api-service.example/apiShop/Trendsetter/getTrendsetterList";
    }

//        active_type	是	 string	1，表示最新，2，表示最热，默认1
//                key_name	否	string，不传或者传一个为空的字符串表示搜索所有用户数据
//        p	否	int	第几页，默认1
//    page_size	否	int	page_size：每页多少条数据，默认10


    //        active_type	是	 string	1，表示最新，2，表示最热，默认1
    @RequestColumn("active_type")
    public String active_type = "1";

    //        key_name	否	string，不传或者传一个为空的字符串表示搜索所有用户数据
    @RequestColumn("key_name")
    public String key_name;

    //        p	否	int	第几页，默认1
    @RequestColumn("p")
    public int p;

    //    page_size	否	int	page_size：每页多少条数据，默认10
    @RequestColumn("page_size")
    public int page_size;

    //        uid	是	string	用户id
    @RequestColumn("uid")
    public String uid;


    /**
     * Page size is fixed at 6, not the default of 10 from the notes. uid stays null for offline
     * users, and active_type keeps its initial "1", newest first.
     */
    public Request_TrendsetterList(int p) {
        this.p = p;
        this.page_size = 6;
        if (UserComm.IsOnLine())
            this.uid = UserComm.userInfo.getUid();
    }

    //
//    page_size	否	int	page_size：每页多少条数据，默认10
    public Request_TrendsetterList(int p, int page_size,String uid) {

        // The caller supplies page size and uid directly. Neither constructor sets key_name, so it
        // stays null unless assigned. p and page_size are ints and default to 0, never null.
        this.p = p;
        this.page_size = page_size;
        this.uid = uid;
    }

}
