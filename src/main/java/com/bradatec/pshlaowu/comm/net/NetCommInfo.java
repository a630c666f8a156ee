/*
 * Holds the server locations the app talks to, as compile-time String constants grouped in the
 * nested UrlInfo class. Three absolute roots come first, and every other constant is a relative
 * Controller/action path with no leading slash, to be joined to one of those roots. Many paths
 * have a same-named int code in RequestInfo.mRequestType, and that pairing lets a request be
 * matched to the handler of its reply. The fields are static final literals, so javac copies their
 * values into each class that reads them, and an edit here takes effect only once those classes
 * are recompiled.
 */
package com.bradatec.pshlaowu.comm.net;

/**
 * 说明： 服务器基础信息配置
 */
public class NetCommInfo {

    /**
     * 提供服务器相关请求地址
     */
    public static class UrlInfo {
        // 根域名
        public static final String BaseUrl = "https://api.example/apiShop/";
        /**
         * Holds the same text as BaseUrl, so user and shop requests resolve against one root;
         * sending shop calls elsewhere needs only this value changed.
         */
        public static final String BaseShopUrl = "https://api.example/apiShop/";
        /**
         * Host alone, without the apiShop segment and without a trailing slash, so anything
         * appended to it must bring its own leading slash.
         */
        public static final String RootUrl = "https://api.example";
        /**
         * BaseUrl ends with a slash and every path below starts without one, so plain
         * concatenation yields exactly one separator; a path given a leading slash would produce a
         * double slash.
         */
        public final static String Comm_SendVerifyCode = "User/sendVerifyCode";   // 统一发送验证码
        // 用户基础
        public final static String User_Register = "User/register";               // 用户注册
        public final static String User_Login = "User/login";                     // 用户登录
        public final static String User_FindPass = "User/resetPasswordByMobile";  // 找回密码
        public final static String ThirdLogin = "User/thirdPartyLogin";           // 第三方登录
        public final static String BindAccount = "User/bindingThirdPartys";                     // 账户绑定
        public final static String BindApp = "User/push_app";                     // 推送
        /**
         * This and User_GetShopUserInfo name the same ShopUser action, so the general user profile
         * is read through the ShopUser controller, not User.
         */
        public final static String User_GetUserInfo = "ShopUser/getUserInfoAll";               // 获取用户信息
        public final static String User_GetShopUserInfo = "ShopUser/getUserInfoAll";               // 获取用户信息
        public final static String UploadPic = "Other/uploadPic";                         //图片上传
        /**
         * The picture upload goes to Other while the avatar change goes to User/updateHeadPic, two
         * separate calls coded 1005 and 1006.
         */
        public final static String UpdateHeadPic = "User/updateHeadPic";            //修改头像
        public final static String UpdateUserInfo = "User/updateUserInfo";                //修改用户信息
        /**
         * Writes are split where reads are not: UpdateUserInfo posts to User and this one to
         * ShopUser, so they are two distinct server actions.
         */
        public final static String UpdateShopUserInfo = "ShopUser/updateUserInfo";        //修改商城用户信息
        public final static String ChangePassword = "User/changePassword";              //修改密码
        public final static String FeedBack = "Other/Feedback";                            //意见反馈
        public final static String GetUserGrade = "Public/getUserGrade";
        public final static String GetMapUrl = "User/getMapUrl";
        public final static String GetMineAsk = "User/getMyConsultation";                //我的咨询
        public final static String UserApprove = "User/changeApprove";
        public final static String ApproveTrain = "User/train";
        // 常用信息, 导航
        public final static String Guide = "Public/getRegisterSet";                       //获取导航信息
        public final static String GetSlideList = "Other/getSlideList";                     //轮播图
        // 首页Index
        public final static String IndexCompanyList = "User/getindexCompanyList";                    //首页企业招聘
        // 用户设置
        public final static String GetSaveCode = "User/createuserqrcode";                    //获取保存二维码
        /**
         * Adds a ByProjectList suffix to the action behind LabourService, making it a third action
         * next to LabourService and LabourServiceByProject.
         */
        public final static String LookSign = "User/getLabourServiceListByProjectList";
        public final static String GetskillList = "User/getskillList";

        public final static String GuessYouLike = "Index/getGuessYouLikeList";                //猜你喜欢,

        // 我的工人
        public final static String AddUserMemberskill = "User/addMemberskill";                     // 添加工友经验
        public final static String LabourService = "User/getLabourServiceList";
        public final static String LabourServiceByProject = "User/getLabourServiceListByProject";
        public final static String LabourList = "LabourService/getNewLabourList";
        // 我被邀请
        public final static String ApplyProject = "Project/applyProjectNew";                     // 邀请
        public final static String ChangeApplyStatus = "Project/changeNewApplyStatus";
        public final static String CollectProject = "Collect/doCollect";                      // 添加收藏
        /**
         * Same action as CollectProject above; their codes 1045 and 1029 keep the two callers'
         * replies apart.
         */
        public final static String DoCollect = "Collect/doCollect";
        public final static String CancelCollect = "Collect/cancelCollect";                  // 取消收藏
        // 我的收藏
        public final static String CancleCollect = "Collect/cancelCollect";
        // 实名认证  技能
        public final static String GetGoodsId = "Goods/getGoodscommonId";
        /**
         * Differs from GetskillList only in the case of one letter; both hold User/getskillList.
         */
        public final static String GetSkillList = "User/getskillList";                          //获取技能列表
        public final static String AddMemberskill = "User/addMemberskill";
        public final static String GetCraftList = "User/getcraftList";                         //获取用户技能列表
        public final static String UpdateCraft = "User/editcraftList";
        /**
         * Shares User/editcraftList with UpdateCraft, with codes 1094 and 1099; single skills go
         * through editcraft and delcraft below instead.
         */
        public final static String AddSkill_Nv = "User/editcraftList";
        public final static String addOneSkill = "User/editcraft";                      //添加一个技能
        public final static String delOneSkill = "User/delcraft";                       //删除一个技能
        /**
         * delOneSkill and this constant call different actions, delcraft and delSkill, so they are
         * not interchangeable.
         */
        public final static String delSkill = "User/delSkill";                        //删除一个技能
        // 工种, 接活相关
        public final static String AllOnJob = "User/getOnJobListNew";                      //接活大集合
        public final static String OnJob = "User/editOnJob";                           //添加接活一级分类
        public final static String OnJobChild = "User/editOnJobChildNew";                      //添加接活二级分类
        //删除二级分类
        public final static String DelOnJobChild = "User/delOnJobChildNew";
        // 删除整个分类
        public final static String DelOnjob = "User/delOnjobNew";
        public final static String addUsertype = "User/addUsertype";
        public final static String getArticleList = "Other/getArticleList";         //文章列表
        public final static String addAdvContact = "Approve/addAdvContact";
        public final static String addApply = "Approve/addApply";
        public final static String GetShopSlideList = "ShopOther/getSlideList";
        public final static String HomeGoodsList = "Goods/getGoodsList";
        //技能认证
        public final static String SkillAuthor = "Appraisal/getLabourAppraisalList";
        public final static String SkillAuthorSlideList = "Appraisal/getCarousellList";
        public final static String SkillAuthorH5 = "Appraisal/getAppraisalList";
        public final static String MyProject = "User/getMyProject";
        public final static String Project = "User/getMyLabourService";
        public final static String GetProjectDetail = "Project/getProjectDetail";                   //项目详情
        //评论
        public final static String GetComment = "Comment/getComment";         //获取评论列表
        /**
         * GetComment, this and LookComment all hold Comment/getComment; RequestInfo maps them to
         * 1054, 1012 and 1130.
         */
        public final static String Comment = "Comment/getComment";
        public final static String LookComment = "Comment/getComment";
        public final static String GetMyComment = "User/getMyComment";
        public final static String CommentGoods = "Goods/doGoodsComment";
        public final static String GetProjectBusiness = "Project/getProjectBusiness";            //项目商家列表
        public final static String LookWuliu = "Order/getShippingInfo";            //查看物流
        public final static String BalanceInfo = "Account/getBalanceInfo";            //账户余额 和 提现信息
        public final static String UserCollectList = "Collect/getUserCollectList";               // 获取收藏
        public final static String ApplyInviteCount = "User/getApplyInviteCount";
        public final static String OtherArticleDeploy = "Other/getArticleDeploy";
        public final static String GetLabourDetail = "LabourService/getNewLabourDetail";

        //获取公用接口的中的版本
        public final static String GetVersion2 = "Public/getVersion2";
        public final static String ShopVersion = "ShopPublic/getVersion2";
        // 地图
        public final static String ProjectPublishMap = "Project/getPublishMap";                   //招工地图
        public final static String ProjectSearchMap = "Project/getProjectSearchMap";             //找活儿地图
        // 精选活儿
        public final static String ProjectList = "Project/getProjectLists";                   //招工活儿列表
        public final static String ProjectStatus = "Project/projectStatusList";                   //项目状态
        public final static String ChangeStop = "Project/changeStop";
        public final static String RegionCity = "Region/getCityLists";                     //城市列表
        public static final String PublishProject = "Project/publishProject";                   //发布(编辑)项目
        /**
         * Differs from RegionCity only by the missing final s yet names a different action; the
         * codes are 1041 here and 1033 there.
         */
        public final static String RegionCityAddress = "Region/getCityList";                         //获取城市
        public final static String ProjectMaterial = "Project/getMaterial";
        // 信息,搜索
        public final static String UserSearchRecord = "SearchRecord/getUserSearchRecord";                        // 用户搜索记录
        /**
         * Clears the records read by UserSearchRecord; the name carries no verb, so rely on the
         * clearUserRecord path.
         */
        public final static String UserRecord = "SearchRecord/clearUserRecord";                        // 清空搜索记录
        public final static String HotSearch = "SearchRecord/getHotSearch";                         //热门搜索
        // 消息
        public final static String MessageList = "Message/getMessageList";
        public final static String MessageDetail = "Message/getMessageDetail";
        public final static String MessageCount = "User/getMemberNoReadMessageCount";
        //客服电话
        public final static String getServerTel = "Public/getServiceTel";

        // 商城
        public final static String ProductManager = "Goods/getGoodsList";
        /**
         * ProductManager, this and HomeGoodsList share Goods/getGoodsList; codes 1109, 1106 and
         * 1124 let one action feed three separate handlers.
         */
        public final static String GoodsList = "Goods/getGoodsList";
        public final static String GoodsType = "ShopPublic/getGoodsType";
        public final static String PublicSort = "Public/getSortList";                                //商品分类列表

        public final static String ProjectDelete = "Project/delProject";
        /**
         * Same path as ProjectDelete; the two carry different request codes.
         */
        public final static String DelProject = "Project/delProject";

        public final static String Brand = "Goods/getGoodsBrandList";                      //品牌/经济实体
        public final static String DelCarGoods = "ShoppingCart/delCartGoods";                       //删除购物车商品
        public final static String AddGoods = "Goods/addGoodsCommon";
        public final static String DelGoods = "Goods/delgoodscommon";
        public final static String AddGoodsAttr = "Goods/addGoods";                          //添加商品
        public final static String DelGoodsAttr = "Goods/delgoods";                         //删除商品
        /**
         * Cart changes use separate ShoppingCart actions: adding here through changeCartAimNum,
         * deleting via DelCarGoods, choosing items to pay via SetPayGoods and reading via
         * GetCarData.
         */
        public final static String AddCar = "ShoppingCart/changeCartAimNum";                      //添加购物车
        public final static String IndexList = "Index/getListNew";                          //首页所有数据集合
        public final static String AllAddress = "Address/getUserAddressList";                   // 收货地址
        public final static String ProjectCaseList = "Project/getCaseList";             //案例
        public final static String AgainPublicProject = "Project/againPublishProject"; //重发项目

        public final static String AddGoodsArea = "Goods/addGoodsArea";                 //添加商品区域
        public final static String GoodsAreaList = "Goods/getGoodsAreaList";             //商品区域
        /**
         * Builds its code under the Qrcode controller, whereas GetSaveCode uses
         * User/createuserqrcode; they are separate actions coded 1087 and 1092.
         */
        public final static String RefreshCode = "Qrcode/createQrcode";               //刷新二维码
        public final static String DmBankList = "ShopAccount/getBankList";
        public final static String AddBank = "ShopAccount/addBank";
        public final static String ChangeCollectStatus = "Collect/changeCollectStatus";
        public final static String AddAddress = "Address/addUserAddress";
        public final static String SetDefaultAddress = "Address/setUserDefaultAddress";
        public final static String GetCarData = "ShoppingCart/getCartData";
        public final static String RePayment = "Order/orderRePayment";
        public final static String ApplyMoney = "ShopAccount/applyMoney";
        public final static String DrawMoneyList = "ShopAccount/applyMoneyList";
        public final static String ApplyBrand = "Goods/addGoodsBrand";  //申请认证品牌
        public final static String AddShenhe = "ShopUser/updateMember";
        public final static String ChangeMemberLink = "ShopUser/updateMemberLink";
        public final static String GoodsDetail = "Goods/getGoodsInfo";    //获取商品详情
        /**
         * Same action as GoodsDetail; the codes 1116 and 1125 keep the replies apart.
         */
        public final static String GoodsInfo = "Goods/getGoodsInfo";

        public static final String DelAddress = "Address/delUserAddress";
        /**
         * A refund request goes here; the next two Order actions accept or decline it, each with
         * its own code.
         */
        public static final String ApplyReturnMoney = "Order/applyrefundUserOrderGoods";
        public static final String OrderAgree = "Order/surerefundUserOrder";
        public static final String OrderRefuse = "Order/notsurerefundUserOrder";
        public static final String ApplyBill = "ShopAccount/applyBill";
        public static final String FapiaoList = "ShopAccount/billList";
        public static final String AddProjectOnJob = "User/editProjectOnJob";
        public static final String GoodsComment = "Goods/getGoodsCommont";
        //上传服务保障
        public static final String KeFuList = "Goods/getGoodsServiceList";
        public static final String AddKeFu = "Goods/addGoodsService";
        public static final String AlterPrice = "Order/updateOrderPrice";
        public static final String DeliverGoods = "Order/deliverGoods";
        /**
         * Receipt is confirmed by setting shipping status, under the same Order controller that
         * DeliverGoods uses.
         */
        public static final String SureGoods = "Order/setShippingStatus";
        public static final String GetDetailMyCommentList = "User/getCommentInfo";
        /**
         * Bulk counterpart of ChangeCollectStatus under Collect, coded 1060 against 1038.
         */
        public final static String DelMineCheckeds = "Collect/changeCollectStatusMore";

        public final static String CancleOrder = "Order/cancelUserOrder";
        /**
         * Submits under Order, while SurePay below sets payment status under ShopUser, so order
         * and payment changes reach different controllers.
         */
        public final static String CreateOrder = "Order/submitPerformOrder";
        //权限
        public final static String JurisdictManager = "JurisdictManager/writeGroup";
        public final static String JurisdictGroup = "JurisdictManager/delJurisdictGroup";
        public final static String ClearNum = "JurisdictManager/deleteNum";
        public final static String ConfirmOrder = "Order/getConfirmOrder";
        public final static String GoodsSku = "Goods/getGoodsSku";
        public final static String SurePay = "ShopUser/setOrderStatus";
        public final static String SetPayGoods = "ShoppingCart/setPayGoods";
        public final static String DelWorkType = "User/delProjectOnjob";
        public static final String OrderList = "Order/userPerformOrderList";
        public final static String WorkType = "User/getProjectOnJobList";
        public static final String LimmitManager = "JurisdictManager/access";
        public static final String MineManager = "JurisdictManager/index";
        /**
         * Reads bank cards from ShopUser, whereas DmBankList reads ShopAccount/getBankList; these
         * are different actions, coded 1151 and 1158.
         */
        public static final String BindCardList = "ShopUser/getBankList";
        public static final String OrderDetail = "Order/getOrderDetails";
        public static final String TrendsetterList = "Trendsetter/getTrendsetterList";
        public static final String TrendsetterDetail = "Trendsetter/getDetail";
        public static final String AddComment = "Comment/addComment";          //添加评论
        public static final String TrendsetterLunbo = "Trendsetter/getLunbo";
        public final static String DoProjectComment = "Project/doProjectComment";
        /**
         * Lives under LabourService alongside LabourList and GetLabourDetail, not under Approve
         * with addApply and addAdvContact.
         */
        public static final String getApproveLabourList = "LabourService/getApproveLabourList";   //实名认证
    }
}
