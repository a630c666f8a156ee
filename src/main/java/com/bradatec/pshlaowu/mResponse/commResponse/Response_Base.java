/*
 * Wraps one server response and reads its JSON envelope: an integer "errcode", a text "errmsg" and
 * a payload under "results". The parsed body is fetched from the inherited getDataByJsonObject
 * only when first needed and cached in jsonObject, and the accessors read through that cache.
 * getErrCode is the gate for everything else: it loads the cache, returns -1 when no body is
 * available, and each typed getter goes on only when it returns 0. A typed getter then turns
 * "results" back into JSON text and has GsonUtil build an entity object or, through a TypeToken, a
 * list of entities. Failures mostly end in null, an empty string, 0 or a fixed fallback message
 * rather than an exception reaching the caller.
 */
package com.bradatec.pshlaowu.mResponse.commResponse;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_MineManager;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectMaterial;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectPublishMap;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectSearchMap;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.home.Entity_Brand;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.home.Entity_LookComment;
import com.bradatec.pshlaowu.entity.home.Entity_RegionCity;
import com.bradatec.pshlaowu.entity.home.Entity_RelevantActivices;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrainDetail;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterDetail;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterList;
import com.bradatec.pshlaowu.entity.other.Entity_ProjectStatas;
import com.bradatec.pshlaowu.entity.other.Entity_TrendsetterLunbo;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForProject;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForPublic;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LimmitManager;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.userEntity.Entity_MineAsk;
import com.bradatec.pshlaowu.entity.userEntity.Entity_OnJob;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UpdateCraft;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkTypeOne;
import com.bradatec.pshlaowu.entity.webShop.Entity_AddGoods;
import com.bradatec.pshlaowu.entity.webShop.Entity_AddGoodsAttr;
import com.bradatec.pshlaowu.entity.webShop.Entity_BalanceInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_BankList;
import com.bradatec.pshlaowu.entity.webShop.Entity_BinkCardList;
import com.bradatec.pshlaowu.entity.webShop.Entity_Fapiao;
import com.bradatec.pshlaowu.entity.webShop.Entity_FapiaoList;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAreaList;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsComment;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_KeFuList;
import com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.entity.webShop.Entity_Product_Manager;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_CollectShop;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_CreateOrder;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsSku;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsType;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.ObserveRespone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The superclass receives the raw BaseHttpResponse and supplies getDataByJsonObject and the
 * ResponseAnalysis hook. This class adds the envelope keys, the jsonObject cache and one typed
 * getter per payload shape.
 */
public class Response_Base extends ObserveRespone {
    /**
     * Key of the integer status code. Every check in this class treats 0 as success, and
     * getErrCode also uses -1 locally to mean "no JSON body".
     */
    protected final String Msg_Code = "errcode";
    /**
     * Key of the server's message text, read only by getErrMsg.
     */
    protected final String Msg_Value = "errmsg";
    /**
     * Key of the payload. Depending on the endpoint it holds an object, an array, a string or an
     * int, and each reader below assumes exactly one of these shapes.
     */
    protected final String Msg_Results = "results";
    /**
     * Written by getRequestState only when a request fails. A later success does not clear it, so
     * it keeps the text of the last failure seen.
     */
    protected String ErrorMSg;//根据错误码判断的错误信息
    /**
     * Used for any non-zero errcode other than -1. It is also the default return of getErrMsg,
     * getStatus, getUid and getUidChild when their key cannot be read.
     */
    protected final String Err_RegFail_DataError = "获取数据失败";
    /**
     * Chosen for errcode -1, which getErrCode also returns when there is no parsed body at all.
     */
    protected final String Err_RegFail_NetError = "获取数据失败(网络存在问题)";
    /**
     * Null until ResponseAnalysis or one of the results readers fills it. While
     * getDataByJsonObject keeps returning null, each call tries again.
     */
    protected JSONObject jsonObject = null;

    /**
     * Only hands the response to the superclass. Nothing is parsed until the first accessor runs.
     */
    public Response_Base(BaseHttpResponse response) {
        super(response);
    }

    /**
     * Maps errcode to pass or fail and records a message on failure. Example: errcode 0 returns
     * true and leaves ErrorMSg unchanged; errcode 1001 stores the data-error text and returns
     * false; an unparsable body gives -1 and stores the network-error text.
     */
    public boolean getRequestState() {
        boolean result = true;
        int temp = getErrCode();
        // A server that itself sends errcode -1 also lands here, because getErrCode uses the same
        // value for a missing body.
        if (temp == -1) {

            ErrorMSg = Err_RegFail_NetError;
            result = false;
        }

        else if (temp != 0) {
            ErrorMSg = Err_RegFail_DataError;
            result = false;
        }
        return result;
    }

    /**
     * Same success test as getRequestState, but ErrorMSg is left untouched.
     */
    public boolean succeed() {
        if (getErrCode() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the payload as text. It returns "" when there is no body, when results is missing or
     * JSON null, or when reading it throws a JSONException, which is printed.
     */
    public String getResultsByString() {
        String result = "";
        // Fills the cache directly instead of calling ResponseAnalysis; the effect is the same.
        if (jsonObject == null)
            jsonObject = getDataByJsonObject();
        if (jsonObject == null)
            return result;
        // isNull is true both for a missing key and for an explicit JSON null, so both cases
        // return "".
        if (jsonObject.isNull(Msg_Results))
            return result;
        try {
            result = jsonObject.getString(Msg_Results);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Int counterpart of getResultsByString. A missing, null or non-numeric results value all give
     * 0, which the caller cannot tell apart from a real 0 payload.
     */
    public int getResultsByInt() {
        int result = 0;
        if (jsonObject == null)
            jsonObject = getDataByJsonObject();
        if (jsonObject == null)
            return result;
        if (jsonObject.isNull(Msg_Results))
            return result;
        try {
            // getInt throws a JSONException for a value it cannot read as a number; the catch
            // below turns that into the default 0.
            result = jsonObject.getInt(Msg_Results);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls getRequestState first so that ErrorMSg reflects this response. On success nothing is
     * written, so the return is whatever ErrorMSg held before, which is null if no failure was
     * ever recorded.
     */
    public String getMsg() {
        getRequestState();
        return ErrorMSg;
    }

    /**
     * Returns the server's errmsg text whatever the errcode. With no body, or when the key is
     * missing (the exception is printed), the local data-error text is returned instead.
     */
    public String getErrMsg() {
        // Only makes sure the cache is loaded; errcode is not checked here.
        ResponseAnalysis();
        String result = Err_RegFail_DataError;
        try {
            if (jsonObject != null)
                result = jsonObject.getString(Msg_Value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a top-level "status" string that sits beside results rather than inside it, with the
     * same fallback as getErrMsg.
     */
    public String getStatus() {
        ResponseAnalysis();
        String result = Err_RegFail_DataError;
        try {
            if (jsonObject != null)
                result = jsonObject.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the top-level "uid" value. When the key is missing, the data-error text comes back in
     * its place, so a non-null return does not by itself mean an id was present.
     */
    public String getUid() {
        ResponseAnalysis();
        String result = Err_RegFail_DataError;
        try {
            result = jsonObject.getString("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same lookup as getUid, for the "uid_child" key.
     */
    public String getUidChild() {
        ResponseAnalysis();
        String result = Err_RegFail_DataError;
        try {
            result = jsonObject.getString("uid_child");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the cache and returns errcode. It returns -1 when there is no body, or when the key is
     * missing or not readable as an int. succeed, getRequestState and every typed getter decide
     * through this method.
     */
    public int getErrCode() {
        ResponseAnalysis();
        // This default is the marker that getRequestState reports as a network problem.
        int result = -1;
        try {
            if (jsonObject != null)
                result = jsonObject.getInt(Msg_Code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fills jsonObject only while it is still null, so a body obtained once is reused by every
     * later accessor on this instance.
     */
    @Override
    protected void ResponseAnalysis() {
        if (jsonObject == null)
            jsonObject = getDataByJsonObject();
    }

    /**
     * 获取用户上传图片的信息
     *
     * @return
     */
    public Entity_LoadPicInfo getUserloadPicInfo() {
        // Pattern shared by the object-typed getters. {"errcode":0,"results":{...}} yields an
        // entity; {"errcode":0,"results":null} and {"errcode":5} both yield null. A zero errcode
        // also proves jsonObject is non-null, because getErrCode returns -1 otherwise.
        Entity_LoadPicInfo data = null;
        //请求成功
        if (getErrCode() == 0) {
            // A missing key and a JSON null both skip parsing and leave data null.
            if (!jsonObject.isNull(Msg_Results)) {
                // The results object is turned back into a string because GsonUtil.jsonToObj takes
                // JSON text, not an org.json tree.
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("上传图片==" + info);
                // Nothing in this getter catches a deserialization exception, so one would
                // propagate to the caller.
                data = GsonUtil.getInstance().jsonToObj(info, Entity_LoadPicInfo.class);
            }
        }
        return data;
    }

    /**
     * 获取用户订单列表
     *
     * @return
     */
    public Entity_MineOrder getOrderList() {
        // Builds Entity_MineOrder from a results object, and returns null for a non-zero errcode
        // or absent results, so callers must check for null before using it.
        Entity_MineOrder data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("用户订单列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MineOrder.class);
            }
        }
        return data;
    }

    /**
     * 商品评论
     */
    public Entity_GoodsComment getGoodsCommentList() {
        // Builds Entity_GoodsComment. A failed or empty response gives null, not an empty comment
        // entity.
        Entity_GoodsComment data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取商品评价列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_GoodsComment.class);
            }
        }
        return data;
    }

    /**
     * 获取运费模板
     */
    public Entity_GoodsAreaList getGoodsAreaList() {
        // Builds Entity_GoodsAreaList under the same errcode-0 and non-null-results rule.
        Entity_GoodsAreaList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取运费模板列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_GoodsAreaList.class);
            }
        }
        return data;
    }

    /**
     * 获取我的银行卡列表数据
     */
    public Entity_BinkCardList getBinkCardList() {
        // Builds Entity_BinkCardList; compare getBankList, which parses a different entity,
        // Entity_BankList.
        Entity_BinkCardList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取银行列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_BinkCardList.class);
            }
        }
        return data;
    }

    /**
     * 获取商品属性
     */
    public Entity_GoodsType getGoodsType() {
        // Builds Entity_GoodsType from a results object.
        Entity_GoodsType data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取商品属性==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_GoodsType.class);
            }
        }
        return data;
    }

    /**
     * 获取商品详情信息
     */
    public Entity_GoodsInfo getGoodsInfo() {
        // Builds Entity_GoodsInfo. getGoodsDetail reads a similar payload into
        // Entity_MatrailDetail instead.
        Entity_GoodsInfo data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取商品详情信息==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_GoodsInfo.class);
            }
        }
        return data;
    }

    /**
     * 用户注册-获取注册配置
     */
    public Entity_Guide getGuide() {
        // Builds Entity_Guide from a results object; null when errcode is non-zero.
        Entity_Guide data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取注册配置==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_Guide.class);
            }
        }
        return data;
    }

    /**
     * 发布商品
     */
    public Entity_AddGoods getAddGoods() {
        // Builds Entity_AddGoods, which holds whatever object the server returns after the
        // request.
        Entity_AddGoods data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("发布商品==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_AddGoods.class);
            }
        }
        return data;
    }

    /**
     * 发布项目-获取配置参数
     */
    public Entity_Project_Sort getProjectSort() {
        // Builds Entity_Project_Sort from a results object.
        Entity_Project_Sort data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("发布商品==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_Project_Sort.class);
            }
        }
        return data;
    }

    /**
     * 首页-获取商品列表
     */
    public Entity_GoodsList getHomeGoodsList() {
        // Builds Entity_GoodsList from a results object.
        Entity_GoodsList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取商品列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_GoodsList.class);
            }
        }
        return data;
    }

    /**
     * 获取收藏的店铺列表
     */
    public Entity_CollectShop getCollectGoodsList() {
        // Parses into Entity_CollectShop even though the method name refers to goods.
        Entity_CollectShop data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取收藏店铺列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_CollectShop.class);
            }
        }
        return data;
    }

    /**
     * 项目-获取项目状态
     */
    public Entity_ProjectStatas getProjectStatas() {
        // Builds Entity_ProjectStatas from a results object.
        Entity_ProjectStatas data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("查看状态==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_ProjectStatas.class);
            }
        }
        return data;
    }

    /**
     * 商城-获取商城配置信息
     */
    public Entity_ShopVerson2 getShopVerson() {
        // Builds Entity_ShopVerson2 from a results object.
        Entity_ShopVerson2 data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取商城配置信息==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_ShopVerson2.class);
            }
        }
        return data;
    }

    /**
     * 魔商-首页-获取添加商品属性价格
     */
    public Entity_AddGoodsAttr getAddGoodsAttr() {
        // Builds Entity_AddGoodsAttr from a results object.
        Entity_AddGoodsAttr data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("添加商品属性价格==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_AddGoodsAttr.class);
            }
        }
        return data;
    }

    /**
     * 提现记录
     */
    public Entity_FapiaoList getFapiaoList() {
        // Builds Entity_FapiaoList from a results object.
        Entity_FapiaoList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("提现记录==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_FapiaoList.class);
            }
        }
        return data;
    }

    /**
     *  查询账号
     */
    public Entity_BankList getBankList() {
        // Builds Entity_BankList from a results object.
        Entity_BankList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("我的账号列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_BankList.class);
            }
        }
        return data;
    }

    /**
     * 获取发票管理列表
     */
    public Entity_Fapiao getFapiao() {
        // Builds the single-object Entity_Fapiao; getFapiaoList parses a separate list entity.
        Entity_Fapiao data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("发票列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_Fapiao.class);
            }
        }
        return data;
    }

    /**
     * 商城购买-用户钱包金额详情
     */
    public Entity_BalanceInfo getBalanceInfo() {
        // Builds Entity_BalanceInfo from a results object.
        Entity_BalanceInfo data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("用户钱包金额详情==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_BalanceInfo.class);
            }
        }
        return data;
    }

    /**
     * 商城首页2-获取商品详情信息
     */
    public Entity_MatrailDetail getGoodsDetail() {
        // Builds Entity_MatrailDetail from a results object.
        Entity_MatrailDetail data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取商品详情信息==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MatrailDetail.class);
            }
        }
        return data;
    }

    /**
     * 商城发布订单首页-获取订单详情
     */
    public Entity_OrderDetail getOrderDetail() {
        // Builds Entity_OrderDetail from a results object.
        Entity_OrderDetail data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取订单详情==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_OrderDetail.class);
            }
        }
        return data;
    }

    /**
     * 商城购买首页-获取确认订单
     */
    public Entity_SureOrder getSureOrder() {
        // Builds Entity_SureOrder from a results object.
        Entity_SureOrder data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取确认订单==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_SureOrder.class);
            }
        }
        return data;
    }

    /**
     * 商城发布首页-提交订单
     */
    public Entity_CreateOrder getCreateOrder() {
        // Builds Entity_CreateOrder, the object returned by the server after the order request.
        Entity_CreateOrder data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("提交订单==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_CreateOrder.class);
            }
        }
        return data;
    }

    /**
     * 商城首页--获取选中的SKU
     */
    public Entity_GoodsSku getGoodsSku() {
        // Builds Entity_GoodsSku from a results object.
        Entity_GoodsSku data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取选中的SKU==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_GoodsSku.class);
            }
        }
        return data;
    }

    /**
     * 业行资讯--获取业界资讯列表
     */
    public Entity_TrendsetterList getTrendsetterList() {
        // Builds Entity_TrendsetterList from a results object.
        Entity_TrendsetterList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取行业资讯列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_TrendsetterList.class);
            }
        }
        return data;
    }

    /**
     * 业行资讯-获取业界资讯详情
     */
    public Entity_TrendsetterDetail getTrendsetterDetail() {
        // Builds Entity_TrendsetterDetail from a results object.
        Entity_TrendsetterDetail data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取行业资讯详情==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_TrendsetterDetail.class);
            }
        }
        return data;
    }

    /**
     * 业行资讯-获取业界职称详情
     */
    public Entity_TrainDetail getTrainDetail() {
        // Builds Entity_TrainDetail from a results object.
        Entity_TrainDetail data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取行业资讯详情==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_TrainDetail.class);
            }
        }
        return data;
    }

    /**
     * 业行资讯--获取第一部分评论
     * @return
     */
    public Entity_Comment getPartOneTrendsetter() {
        // Builds Entity_Comment from a results object, exactly as getUnHotComment does.
        // getHotComment instead expects a bare array of comments.
        Entity_Comment data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取第一部分评论==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_Comment.class);
            }
        }
        return data;
    }


    /**
     * 商城首页3-获取商品列表
     * @return
     */
    public Entity_Product_Manager getProductManager() {
        // Builds Entity_Product_Manager from a results object.
        Entity_Product_Manager data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("商品列表==" + info);
                // Unlike the plain getters, this catches any exception thrown while deserializing
                // and logs it, so a payload that does not match the entity yields null.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_Product_Manager.class);
                }catch (Exception e){
                    MLog.d("异常===" +e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 鉴定列表
     * @return
     */
    public Entity_ProjectList getProjectList() {
        // Builds Entity_ProjectList, with the same caught-exception handling as getProductManager.
        Entity_ProjectList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("鉴定列表==" + info);
                // Any deserialization exception is logged under the list's label and data stays
                // null.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_ProjectList.class);
                }catch (Exception e){
                    MLog.d("鉴定列表===" +e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 鉴定首页-获取鉴定首页信息（轮播+最新发布）
     * @return
     */
    public Entity_SkillAuthor getSkillAuthor() {
        // Builds Entity_SkillAuthor from a results object.
        Entity_SkillAuthor data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取鉴定首页信息（轮播+最新发布）==" + info);
                // Parse errors are logged with the same label as the payload and turned into a
                // null return.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_SkillAuthor.class);
                }catch (Exception e){
                    MLog.d("获取鉴定首页信息（轮播+最新发布）===" +e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 找项目-首页（相关活动）
     * @return
     */
    public Entity_RelevantActivices getRelevantActivices() {
        // Builds Entity_RelevantActivices from a results object.
        Entity_RelevantActivices data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("相关活动==" + info);
                // Parse errors are logged and turned into a null return.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_RelevantActivices.class);
                }catch (Exception e){
                    MLog.d("相关活动===" + e.toString());
                }
            }
        }
        return data;
    }


    /**
     * 鉴定-获取鉴定评价列表
     * @return
     */
    public Entity_LookComment getLookComment() {
        // Builds Entity_LookComment from a results object.
        Entity_LookComment data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("查看评论==" + info);
                // Parse errors are logged and turned into a null return.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_LookComment.class);
                }catch (Exception e){
                    MLog.d("查看评论===" +e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 找项目-首页（查询种类搜索条件）
     * @return
     */
    public List<Entity_ProjectSearchMap> getProjectSearchMap() {
        // List-typed variant: here results must be a JSON array, read with optJSONArray.
        List<Entity_ProjectSearchMap> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                // optJSONArray gives the array only when results really is an array.
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("查询种类搜索条件=" + info);
                // The anonymous TypeToken subclass keeps the element type Entity_ProjectSearchMap
                // available at runtime, which a plain class literal cannot do for a generic List.
                // The cast to ArrayList relies on the deserializer producing that concrete list
                // class.
                data = (ArrayList<Entity_ProjectSearchMap>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_ProjectSearchMap>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 找工程（获取项目类型列表）（新）
     * @return
     */
    public Entity_WorkTypeOne getWorkType() {
        // Builds Entity_WorkTypeOne from a results object.
        Entity_WorkTypeOne data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("找工程列表==" + info);
                // Parse errors are logged and turned into a null return.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_WorkTypeOne.class);
                }catch (Exception e){
                    MLog.d("异常===" +e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 获取客服列表
     * @return
     */
    public List<Entity_KeFuList> getKeFuList() {
        // Reads results as an array of Entity_KeFuList elements.
        List<Entity_KeFuList> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("获取客服列表=" + info);
                // The TypeToken carries the List<Entity_KeFuList> element type through to
                // GsonUtil.
                data = (ArrayList<Entity_KeFuList>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_KeFuList>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 发布工程-获取配置参数（新）
     * @return
     */
    public Entity_ProjectPublishMap getProjectPublishMap() {
        // Builds Entity_ProjectPublishMap from a results object, with no exception handling around
        // the parse.
        Entity_ProjectPublishMap data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("发布工程配置参数==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_ProjectPublishMap.class);
            }
        }
        return data;
    }

    /**
     * 首页-获取首页信息（最新动态/品牌/热卖）
     * @return
     */
    public Entity_IndexList getIndexList() {
        // Builds Entity_IndexList from a results object.
        Entity_IndexList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取首页接口==" + info);
                // Parse errors are logged and turned into a null return.
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_IndexList.class);
                }catch (Exception e){
                    MLog.d("首页接口错误=" + e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 首页-获取首页猜你喜欢列表
     * @return
     */
    public List<Entity_ProjectList.ProjectList> getIndexGuessYouLike() {
        // Reads results as an array whose elements use the nested type
        // Entity_ProjectList.ProjectList rather than a top-level entity.
        List<Entity_ProjectList.ProjectList> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("猜你喜欢=" + info);
                // The TypeToken names the nested element type so each array item is mapped onto
                // ProjectList.
                data = (ArrayList<Entity_ProjectList.ProjectList>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_ProjectList.ProjectList>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 用户-获取用户收货地址数据（完整数据）（新）
     * @return
     */
    public List<Entity_FullAddress> getAllAddress() {
        // Reads results as an array of Entity_FullAddress.
        List<Entity_FullAddress> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("用户收货地址列表=" + info);
                // The TypeToken carries the element type into GsonUtil.
                data = (ArrayList<Entity_FullAddress>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_FullAddress>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 发现招聘首页-获取公共分类
     * @return
     */
    public List<Entity_PublicSort> getPublicSort() {
        // Reads results as an array of Entity_PublicSort.
        List<Entity_PublicSort> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("猜你喜欢=" + info);
                // The TypeToken carries the Entity_PublicSort element type into GsonUtil.
                data = (ArrayList<Entity_PublicSort>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_PublicSort>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 获取城市列表（城市定位）
     * @return
     */
    public Entity_RegionCity getRegionCity() {
        // Builds Entity_RegionCity from a results object.
        Entity_RegionCity data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取城市列表（城市定位）==" + info);
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_RegionCity.class);
                }catch (Exception e){
                    // Parse errors here are logged at error level rather than debug.
                    MLog.e(e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 项目-获取品牌列表
     * @return
     */
    public Entity_Brand getBrand() {
        // Builds Entity_Brand from a results object.
        Entity_Brand data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取品牌列表==" + info);
                try {
                    data = GsonUtil.getInstance().jsonToObj(info, Entity_Brand.class);
                }catch (Exception e){
                    // Parse errors are logged at error level and data stays null.
                    MLog.e(e.toString());
                }
            }
        }
        return data;
    }

    /**
     * 获取我发布的项目
     * @return
     */
    public Entity_MyProgect getMyProgect() {
        // Builds Entity_MyProgect; the next two getters read the same kind of object payload into
        // Entity_MyProgectForProject and Entity_MyProgectForPublic.
        Entity_MyProgect data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取我发布的项目==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MyProgect.class);
            }
        }
        return data;
    }

    /**
     * 获取项目信息
     * @return
     */
    public Entity_MyProgectForProject getMyProgectForProject() {
        // Builds Entity_MyProgectForProject from a results object.
        Entity_MyProgectForProject data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取我发布的项目==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MyProgectForProject.class);
            }
        }
        return data;
    }

    /**
     * 获取配置参数
     * @return
     */
    public Entity_MyProgectForPublic getMyProgectForPublic() {
        // Builds Entity_MyProgectForPublic from a results object.
        Entity_MyProgectForPublic data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取我发布的项目==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MyProgectForPublic.class);
            }
        }
        return data;
    }

    /**
     * 招标信息-获取案例或者在招项目
     * @return
     */
    public Entity_ProjectCaseList ProjectCaseList() {
        // The only typed getter whose name lacks a get prefix. It follows the same errcode-0 and
        // non-null-results rule and builds Entity_ProjectCaseList.
        Entity_ProjectCaseList data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取全部案例或者在招项目==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_ProjectCaseList.class);
            }
        }
        return data;
    }

    /**
     * 业行资讯-获取业界资讯评论（热门）
     * @return
     */
    public List<Entity_Comment.Comment> getHotComment() {
        // jsonObject is read here before getErrCode loads it, so on this instance the cache must
        // already have been filled by an earlier call such as succeed or getErrCode.
        MLog.e("tag", jsonObject.toString());
        // Returns comment elements directly, unlike getUnHotComment, which wraps them in
        // Entity_Comment.
        List<Entity_Comment.Comment> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = null;
                try {
                    // getJSONArray throws rather than returning null when results is not an array.
                    // The exception is printed, info stays null, and that null is still passed to
                    // jsonToObj below.
                    info = jsonObject.getJSONArray(Msg_Results).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MLog.d("获取普通评论 热门=" + info);
                // The TypeToken names Entity_Comment.Comment as the element type.
                data = (ArrayList<Entity_Comment.Comment>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_Comment.Comment>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 业行资讯-获取业界资讯评论（非热门）
     * @return
     */
    public Entity_Comment getUnHotComment() {
        // Builds Entity_Comment from a results object; getHotComment parses an array payload
        // instead.
        Entity_Comment data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取普通评论 非热门==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_Comment.class);
            }
        }
        return data;
    }

    /**
     * 获取我的咨询和对我的咨询（新）
     * @return
     */
    public Entity_MineAsk getMineAsk() {
        // Builds Entity_MineAsk from a results object.
        Entity_MineAsk data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取我的咨询和对我的咨询==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MineAsk.class);
            }
        }
        return data;
    }


    /**
     * 获取权限接口
     * @return
     */
    public Entity_LimmitManager getLimmitManager() {
        // Builds Entity_LimmitManager from a results object.
        Entity_LimmitManager data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取权限接口==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_LimmitManager.class);
            }
        }
        return data;
    }

    /**
     * 获取角色列表
     * @return
     */
    public Entity_MineManager getMineManager() {
        // Builds Entity_MineManager from a results object.
        Entity_MineManager data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONObject(Msg_Results).toString();
                MLog.d("获取角色列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_MineManager.class);
            }
        }
        return data;
    }

    /**
     * 修改用户劳务技能---列表方式--暂时不用（新）
     * @return
     */
    public List<Entity_OnJob> getOnJob() {
        // Reads results as an array of Entity_OnJob. getUpdateCraft reads the same array shape
        // into Entity_UpdateCraft.
        List<Entity_OnJob> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("修改用户劳务技能---列表方式--暂时不用（新）=" + info);
                // The TypeToken carries the Entity_OnJob element type into GsonUtil.
                data = (ArrayList<Entity_OnJob>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_OnJob>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 修改用户劳务技能---列表方式--暂时不用（新）
     * @return
     */
    public List<Entity_UpdateCraft> getUpdateCraft() {
        // Reads results as an array of Entity_UpdateCraft.
        List<Entity_UpdateCraft> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("修改用户劳务技能---列表方式--暂时不用（新）==" + info);
                data = (ArrayList<Entity_UpdateCraft>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_UpdateCraft>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 获取行业资讯广告轮播图
     * @return
     */
    public List<Entity_TrendsetterLunbo> getTrendsetterLunbo() {
        // Reads results as an array of Entity_TrendsetterLunbo.
        List<Entity_TrendsetterLunbo> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = jsonObject.optJSONArray(Msg_Results).toString();
                MLog.d("获取行业资讯广告轮播图==" + info);
                data = (ArrayList<Entity_TrendsetterLunbo>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_TrendsetterLunbo>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 获取城市列表（完整数据）
     * @return
     */
    public List<Entity_RegionCityAddress> getRegionCityAddress() {
        // Reads results as an array of Entity_RegionCityAddress, using getJSONArray as
        // getHotComment does.
        List<Entity_RegionCityAddress> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = null;
                try {
                    // If results is not an array, the exception is printed and a null info goes on
                    // to jsonToObj.
                    info = jsonObject.getJSONArray(Msg_Results).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MLog.d("获取城市列表=" + info);
                data = (ArrayList<Entity_RegionCityAddress>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_RegionCityAddress>>() {}.getType());
            }
        }
        return data;
    }

    /**
     * 获取配置参数（工程材料说明）
     * @return
     */
    public List<Entity_ProjectMaterial> getProjectMaterial() {
        // Reads results as an array of Entity_ProjectMaterial, with the same getJSONArray handling
        // as getRegionCityAddress.
        List<Entity_ProjectMaterial> data = null;
        //请求成功
        if (getErrCode() == 0) {
            if (!jsonObject.isNull(Msg_Results)) {
                String info = null;
                try {
                    // If results is not an array, the exception is printed and info stays null for
                    // the parse below.
                    info = jsonObject.getJSONArray(Msg_Results).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MLog.d("获取发布工程材料说明=" + info);
                data = (ArrayList<Entity_ProjectMaterial>) GsonUtil.getInstance().jsonToObj(info, new TypeToken<List<Entity_ProjectMaterial>>() {}.getType());
            }
        }
        return data;
    }
}
