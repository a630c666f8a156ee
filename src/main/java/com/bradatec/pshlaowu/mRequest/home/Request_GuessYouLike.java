/*
 * Holds the guess-you-like list call. is_newapi and city_id come from field initializers, while
 * only the two-argument constructor sets uid and session_id.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_GuessYouLike extends Request_Base {


    @Override
    public int getRequestTypeId() {
        return 1018;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Index/getGuessYouLikeList";
    }

    public Request_GuessYouLike() {

    }
    public Request_GuessYouLike(String uid, String session) {
        this.uid = uid;
        this.session_id = session;
    }

    /**
     * Field initializers run before either constructor body. Every instance therefore starts with
     * is_newapi "1" and the AppCity value current at creation time.
     */
    @RequestColumn("is_newapi")
    public String is_newapi = "1";
    @RequestColumn("city_id")
    public String city_id = UserComm.AppCity;

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("session_id")
    public String session_id;
}
