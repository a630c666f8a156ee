/*
 * Assigns server calls an int code, kept as compile-time constants in the nested mRequestType
 * class. Most names mirror a path constant in NetCommInfo.UrlInfo, pairing an action with a number
 * that code can compare or switch on. Values run from 1000 to 1172 but are not ordered by feature,
 * so a constant's place in the file says nothing about its number. Because they are constant ints,
 * javac copies them into every reading class, and they may be used as switch case labels.
 */
package com.bradatec.pshlaowu.comm.net;

/**
 * 说明： 请求类型code
 */
public class RequestInfo {

    /**
     * 提供内部请求code
     */
    public static class mRequestType {

        /**
         * Like WX_Get_UserInfo further down, this code has no same-named path in UrlInfo.
         */
        public final static int Wexin = 1089;       // 微信

        /**
         * Numbers are scattered across groups, for example 1159 and 1160 sit among the 100x user
         * codes, so search the whole class for a value before reusing it.
         */
        public final static int Comm_SendVerifyCode = 1000;       // 统一发送验证码
        // 用户基础
        public final static int User_Register = 1001;           // 用户注册
        public final static int User_Login = 1002;              // 用户登录
        /**
         * UrlInfo's User_GetShopUserInfo shares this code's path but has no same-named code here.
         */
        public final static int User_GetUserInfo = 1003;           // 用户信息
        public final static int UploadPic = 1005;       //图片上传
        public final static int UpdateHeadPic = 1006;        //修改头像
        public final static int UpdateUserInfo = 1007;       //修改用户信息
        public final static int DrawMoneyList = 1160;       //提现列表
        public final static int ApplyMoney = 1159;       //申请提现
        public final static int BindCardList = 1151;       //银行卡列表
        public final static int ChangePassword = 1008;    //修改密码
        public final static int FeedBack = 1009;    //意见反馈
        public final static int User_FindPass = 1004;           // 找回密码
        public final static int UserApprove = 1050;
        // 常用信息, 导航
        public final static int Guide = 1132;      //获取导航信息
        // 首页Index
        public final static int IndexList = 1017;       //首页所有数据集合
        public final static int IndexCompanyList = 1088;       //首页企业招聘
        public final static int TrendsetterList = 1010;
        public final static int TrendsetterLunbo = 1070;
        public final static int TrendsetterDetail = 1011;
        public final static int Comment = 1012;
        public final static int ProductManager = 1109;       //商品列表
        /**
         * GoodsInfo and GoodsDetail target one Goods/getGoodsInfo action but carry 1116 and 1125,
         * so a switch can treat the two replies differently.
         */
        public final static int GoodsInfo = 1116;       //商品详情
        public final static int GoodsDetail = 1125;       //商品详情
        public final static int ApplyBrand = 1115;       //品牌申请
        public final static int Brand = 1114;       //品牌列表
        public final static int ProjectList = 1013;       //项目列表
        public final static int ProjectSearchMap = 1014;     // 项目搜索
        public final static int ProjectPublishMap = 1015;     // 地图
        /**
         * Publishing 1016 and re-publishing 1095 use separate actions and codes, so a branch for
         * one does not receive the other's reply.
         */
        public final static int PublishProject = 1016;         //发布项目
        public final static int AgainPublicProject = 1095;         //重新发布项目
        /**
         * Pairs with getCityList, while RegionCity 1033 pairs with getCityLists; only the final s
         * in the paths tells them apart.
         */
        public final static int RegionCityAddress = 1041;         //二级城市地址
        public final static int ProjectMaterial = 1042;
        public final static int RegionCity = 1033;         //城市列表
        public final static int PublicSort = 1032;      //分类列表
        public final static int UserSearchRecord = 1040;        //用户搜索记录
        /**
         * Clearing is 1061, far from the reading codes 1040 and 1039 of the same SearchRecord
         * controller.
         */
        public final static int UserRecord = 1061;        //清空搜索记录
        public final static int HotSearch = 1039;        //热门搜索集合
        /**
         * Reading areas is 1166 and adding them is AddGoodsArea 1167.
         */
        public final static int GoodsAreaList = 1166;        //商品区域
        public final static int DeliverGoods = 1154;      //发货
        public final static int SureGoods = 1148;      //确认收货
        // 用户设置
        public final static int GetSaveCode = 1092;       //保存二维码
        public final static int HomeGoodsList = 1124;       //首页商品列表
        // 工友
        public final static int GetLabourDetail = 1043;      //工友详情
        public final static int LabourList = 1031;
        public final static int LabourService = 1051;
        public final static int LookSign = 1097;
        // 我的工人
        public final static int AddUserMemberskill = 1055;      // 添加工人
        // 我被邀请
        public final static int AllOnJob = 1079;
        public static final int SkillAuthor = 1127;          // 技能认证
        public final static int ApplyProject = 1044;      //接受邀请
        public final static int ApplyInviteCount = 1072;
        public final static int CollectProject = 1045;       //收藏
        public static final int AllAddress = 1121;          //收货地址列表
        public final static int CancelCollect = 1046;    //取消收藏
        public final static int GetskillList = 1047;
        public static final int AddKeFu = 1113;       //添加售后服务
        // 我的收藏
        public static final int GoodsComment = 1165;          //商品评价
        public final static int CancleCollect = 1030;
        public final static int DoCollect = 1029;
        public final static int ChangeCollectStatus = 1038;
        // 实名认证
        public final static int GetSkillList = 1074;
        public final static int GetUserGrade = 1048;
        public final static int AddGoodsArea = 1167;        //添加商品区域
        public final static int AddMemberskill = 1075;    //添加技能
        /**
         * Both update ShopUser member data, through updateMember and updateMemberLink, under the
         * consecutive codes 1168 and 1169.
         */
        public static final int AddShenhe = 1168;
        public static final int ChangeMemberLink = 1169;
        public final static int GetCraftList = 1076;     //获取技能列表
        public final static int UpdateCraft = 1099;
        public final static int AddSkill_Nv = 1094;
        public final static int DelProject = 1126;
        public final static int addOneSkill = 1077;      //添加一个技能
        public final static int delOneSkill = 1078;      //删除一个技能
        public final static int delSkill = 1064;      //删除技能
        // 接活
        public final static int OnJob = 1080;      //添加接活工种
        public final static int OnJobChild = 1081;      //添加接活二级工种
        public final static int DelOnJobChild = 1082;      //删除二级分类
        public final static int DelOnjob = 1083;      // 删除整个分类
        //我的资讯
        public static final int getArticleList = 1084;      //文章列表
        public static final int OtherArticleDeploy = 1071;
        public static final int addApply = 1085;
        public static final int addAdvContact = 1086;
        public static final int getApproveLabourList = 1065;

        public final static int AddCar = 1139;      // 添加购物车
        public final static int AddAddress = 1122;      // 添加收货地址
        public static final int SetDefaultAddress = 1138;      //设置默认地址
        public final static int GetVersion2 = 1073;      // 获取接口的是否需要版本更新
        public final static int RefreshCode = 1087;      // 刷新二维码

        public final static int ProjectDelete = 1065;      // 删除项目
        public final static int BindAccount = 1133;
        public final static int BindApp = 1134;
        public final static int DelAddress = 1123;

        // 活儿详情
        public final static int GetProjectDetail = 1036;
        public final static int GetProjectBusiness = 1053;
        public final static int GetGoodsId = 1170;
        public final static int ProjectStatus = 1096;      //项目状态
        public final static int ProjectCaseList = 1035;      //案例列表
        /**
         * Third code for Comment/getComment, alongside Comment 1012 and GetComment 1054.
         */
        public final static int LookComment = 1130;      // 查看评论
        public final static int ThirdLogin = 1131;      // 第三方登录
        /**
         * With SkillAuthor 1127, these two codes 1128 and 1129 cover the Appraisal list, carousel
         * and H5 list actions.
         */
        public final static int SkillAuthorSlideList = 1128;
        public final static int SkillAuthorH5 = 1129;
        public final static int MessageList = 1062;      //消息列表
        public final static int MessageCount = 1069;      //未读消息数量

        /**
         * Pairs with User/getMyLabourService; the code for User/getMyProject is MyProject 1034.
         */
        public final static int Project = 1093;
        // 商城首页
        public static final int ShopVersion = 1108;    //获取商城接口版本更新数据
        public static final int GoodsType = 1135;    //获取商城分类接口数据
        public static final int DelGoods = 1111;    //删除当前商品
        public static final int KeFuList = 1112;    //获取商品的售后服务
        public static final int AddGoods = 1110;    //添加商品
        public static final int AddGoodsAttr = 1107;    //添加商品
        public static final int GoodsList = 1106;    //商品列表
        /**
         * The permission codes run 1101 to 1105 in a row: LimmitManager, MineManager, this one,
         * JurisdictGroup and ClearNum.
         */
        public static final int JurisdictManager = 1103;
        public static final int JurisdictGroup = 1104;
        public static final int GetShopSlideList = 1120;
        public static final int MineManager = 1102;
        public static final int GetSlideList = 1067;    //轮播图
        public static final int LimmitManager = 1101;
        public static final int ClearNum = 1105;
        public static final int MessageDetail = 1063;    //消息详情
        public static final int ApproveTrain = 1066;
        public static final int ConfirmOrder = 1137;
        public static final int GetComment = 1054;
        public static final int DelGoodsAttr = 1142;
        public static final int GoodsSku = 1136;
        public static final int DmBankList = 1158;

        /**
         * Cart and order codes run from 1139 to 1147 with DelGoodsAttr 1142 in between, so numbers
         * near a feature are not reserved for it.
         */
        public static final int CreateOrder = 1140;
        public static final int GetCarData = 1141;
        public static final int CancleOrder = 1147;      //取消订单
        public static final int SetPayGoods = 1144;      //选择购物车商品
        public static final int DelCarGoods = 1143;      //删除购物车商品
        public static final int OrderList = 1145;      // 订单列表
        public static final int RePayment = 1146;
        /**
         * With GetGoodsId 1170 and addUsertype 1172 this is among the highest values here, so the
         * next unused value above the range is 1173.
         */
        public static final int SurePay = 1171;
        public static final int GetMapUrl = 1068;
        public static final int GetMineAsk = 1098;
        public static final int WorkType = 1118;
        public static final int DelWorkType = 1119;
        public static final int OrderDetail = 1149;
        public static final int AddBank = 1157;
        /**
         * The refund request is 1164 while its answers OrderAgree and OrderRefuse are 1153 and
         * 1152, so the three steps of one flow are not adjacent.
         */
        public static final int ApplyReturnMoney = 1164;
        public final static int LookWuliu = 1155;
        public static final int OrderRefuse = 1152;
        public static final int AlterPrice = 1150;
        public static final int OrderAgree = 1153;
        public static final int MyProject = 1034;
        public final static int GuessYouLike = 1018;      //猜你喜欢
        public static final int UserCollectList = 1052;   //收藏列表

        public final static int ChangeStop = 1056;

        public final static int ChangeApplyStatus = 1057;

        public final static int DoProjectComment = 1058;
        public final static int GetMyComment = 1049;
        public final static int DelMineCheckeds = 1060;

        public final static int LabourServiceByProject = 1059;
        public static final int FapiaoList = 1162;      //发票列表
        public final static int ApplyBill = 1161;

        /**
         * Like Wexin 1089, this has no matching path in UrlInfo; 1090 is used by no constant in
         * this class.
         */
        public final static int WX_Get_UserInfo = 1091;          //微信获取用户信息
        public static final int addUsertype = 1172;           // 添加用户类型
        public static final int BalanceInfo = 1156;
        public static final int CommentGoods = 1163;

        /**
         * 1117 here, with WorkType 1118 and DelWorkType 1119, covers adding, listing and deleting
         * project job types.
         */
        public final static int AddProjectOnJob = 1117;
        /**
         * 跟我相关,评论中
         */
        public final static int AddComment = 1037;      //添加评论
        /**
         * Pairs with the User action getCommentInfo, whereas AddComment 1037 posts through
         * Comment/addComment.
         */
        public final static int GetDetailMyCommentList = 1100;      //评论
    }
}
