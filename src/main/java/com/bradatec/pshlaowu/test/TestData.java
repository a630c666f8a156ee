/*
 * Supplies fixed lists of display entities for many screens, grouped into static nested classes.
 * Each method builds and returns a new ArrayList filled from literal labels, numbers and image
 * addresses, so callers may change a returned list without affecting later calls. Image addresses
 * are formed by appending a file name to the shared url prefix. Some methods reuse others:
 * getTroopType feeds the troop lists, and FindProjectFragment.getCommentPicUrl feeds the first
 * comment. Only two places touch application state: Activity_Location_City saves and reads the
 * last three chosen cities as Gson JSON through SpfUtils under the key LastCity, and
 * Activity_SysMsg reads a string resource when it is first loaded, so both need
 * MyApplication.Instance set before use.
 */
package com.bradatec.pshlaowu.test;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.entity.other.AddCaseExplain;
import com.bradatec.pshlaowu.entity.other.AddCaseExplainInfo;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.other.Certification_Info;
import com.bradatec.pshlaowu.entity.other.CityInfo;
import com.bradatec.pshlaowu.entity.other.Entity_Case;
import com.bradatec.pshlaowu.entity.other.Entity_Comment;
import com.bradatec.pshlaowu.entity.other.Entity_Company_Information_Info;
import com.bradatec.pshlaowu.entity.other.Entity_Experience;
import com.bradatec.pshlaowu.entity.other.Entity_Industry_Comment;
import com.bradatec.pshlaowu.entity.other.Entity_Material;
import com.bradatec.pshlaowu.entity.other.Entity_MyLabourInfoManager;
import com.bradatec.pshlaowu.entity.other.Entity_Skill_Resume;
import com.bradatec.pshlaowu.entity.other.Entity_SysMsg;
import com.bradatec.pshlaowu.entity.other.Entity_Troops;
import com.bradatec.pshlaowu.entity.other.Entity_Worker;
import com.bradatec.pshlaowu.entity.other.HorizationScrollItem;
import com.bradatec.pshlaowu.entity.other.IndustryInformation;
import com.bradatec.pshlaowu.entity.other.PopWinShowData;
import com.bradatec.pshlaowu.entity.other.WorkerPerson;
import com.bradatec.pshlaowu.entity.other.WorkerTypeInfo;
import com.bradatec.pshlaowu.entity.other.YouLikeItem;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace. It holds no instance fields and every nested class is static, so
 * callers reach data as TestData.HomeFragment.getWorkers() without creating any object.
 */
public class TestData {

    public static String url = "http://images.example/PersonalService/homepage/";

    public static class HomeActivity {
    }

    /**
     * Menu entries for pop-up windows. Each entry pairs a mipmap icon from R with a label and a
     * false flag.
     */
    public static class PopWindowSimPle {
        /**
         * Returns two entries in a fixed order, with index 0 carrying the first radio-button icon
         * and index 1 the second. A caller that maps clicks by position depends on this order.
         */
        public static List<PopWinShowData> getShowData() {

            List<PopWinShowData> listInfo = new ArrayList<>();

            listInfo.add(new PopWinShowData(R.mipmap.ic_radiobutton_findlabourservice_false, "工程", false));
            listInfo.add(new PopWinShowData(R.mipmap.ic_radiobutton_findprotect_false, "劳务", false));


            return listInfo;
        }

        /**
         * Returns three entries, each with its own ic_mess icon, and every flag is false.
         */
        public static List<PopWinShowData> getShowDataToRightStyle() {

            List<PopWinShowData> listInfo = new ArrayList<>();

            listInfo.add(new PopWinShowData(R.mipmap.ic_mess_01, "消息", false));
            listInfo.add(new PopWinShowData(R.mipmap.ic_mess_02, "首页", false));
            listInfo.add(new PopWinShowData(R.mipmap.ic_mess_03, "帮助", false));

            return listInfo;
        }
    }

    /**
     * Upload prompts for certification, with the set of prompts chosen by account kind.
     */
    public static class Activity_Certification_Info {
        /**
         * Builds six Certification_Info objects, each with its own empty itemList, so items added
         * to one entry never appear in another. It then adds a subset by userType: true gives four
         * entries in the order info3, info4, info5, info6, and false gives only info1.
         */
        public static List<Certification_Info> getCertification_Info(boolean userType) {

            List<Certification_Info> listInfo = new ArrayList<>();

            Certification_Info info1 = new Certification_Info("请上传身份证", "需上传正反面", "0", false);
            info1.itemList = new ArrayList<>();

            Certification_Info info2 = new Certification_Info("请上传技能证书", "", "0", false);
            info2.itemList = new ArrayList<>();

            // The third argument separates the two groups: "0" for info1 and info2, "1" for info3
            // through info6, which matches the userType branch below that picks them. Of the six,
            // only info3 has its boolean argument set to true.
            Certification_Info info3 = new Certification_Info("请上传营业执照", "＊", "1", true);
            info3.itemList = new ArrayList<>();

            Certification_Info info4 = new Certification_Info("请上传营业施工资质", "", "1", false);
            info4.itemList = new ArrayList<>();

            Certification_Info info5 = new Certification_Info("请上传财务报表", "", "1", false);
            info5.itemList = new ArrayList<>();

            Certification_Info info6 = new Certification_Info("其他资料上传", "", "1", false);
            info6.itemList = new ArrayList<>();

            if (userType) {
                listInfo.add(info3);
                listInfo.add(info4);
                listInfo.add(info5);
                listInfo.add(info6);
            } else {
                listInfo.add(info1);
            }

            return listInfo;
        }
    }


    /**
     * City picker data, plus the persisted list of recently chosen cities.
     */
    public static class Activity_Location_City {
        /**
         * Returns 25 entries. There are four letter headers, A, B, C and D, each with second
         * argument "0". Each header is followed by its cities with "1": six under A and five under
         * each of B, C and D. A consumer can tell headers from cities by that flag, and a new city
         * must go after its letter header to keep the grouping.
         */
        public static List<CityInfo> getCityInfo() {

            List<CityInfo> listInfo = new ArrayList<>();

            listInfo.add(new CityInfo("A", "0"));
            listInfo.add(new CityInfo("鞍山", "1"));
            listInfo.add(new CityInfo("安阳", "1"));
            listInfo.add(new CityInfo("安庆", "1"));
            listInfo.add(new CityInfo("安康", "1"));
            listInfo.add(new CityInfo("澳门", "1"));
            listInfo.add(new CityInfo("阿克苏", "1"));

            listInfo.add(new CityInfo("B", "0"));
            listInfo.add(new CityInfo("北京", "1"));
            listInfo.add(new CityInfo("白银", "1"));
            listInfo.add(new CityInfo("保定", "1"));
            listInfo.add(new CityInfo("宝鸡", "1"));
            listInfo.add(new CityInfo("包头", "1"));

            listInfo.add(new CityInfo("C", "0"));
            listInfo.add(new CityInfo("重庆", "1"));
            listInfo.add(new CityInfo("成都", "1"));
            listInfo.add(new CityInfo("长沙", "1"));
            listInfo.add(new CityInfo("长春", "1"));
            listInfo.add(new CityInfo("沧州", "1"));

            listInfo.add(new CityInfo("D", "0"));
            listInfo.add(new CityInfo("大连", "1"));
            listInfo.add(new CityInfo("东莞", "1"));
            listInfo.add(new CityInfo("大理", "1"));
            listInfo.add(new CityInfo("大庆", "1"));
            listInfo.add(new CityInfo("大兴安岭", "1"));

            return listInfo;
        }

        /**
         * Persists only a list of exactly three cities. Null, or a list of two or four entries,
         * writes nothing and leaves any earlier saved value in place. The list is turned into JSON
         * with Gson, and a null or empty result is also skipped, so the key never receives an
         * empty string.
         */
        public static void SaveLastCity(List<String> list) {
            if (list != null && list.size() == 3) {
                // The anonymous TypeToken subclass keeps the generic type List<String> available
                // at run time. Gson needs this because the element type is erased from the plain
                // List class.
                String cache = GsonUtil.getInstance().ObjToJson(list, new TypeToken<List<String>>() {
                }.getType());
                if (cache != null && cache.length() > 0) {
                    // Stored under the key LastCity, the same key getLastCity reads. Renaming it
                    // in only one of the two places would stop the other from seeing saved data.
                    SpfUtils.getInstance(MyApplication.Instance).Save("LastCity", cache);
                }
            }

        }

        /**
         * Returns the saved cities, or a default list of three when nothing usable is stored. A
         * value written by SaveLastCity always holds exactly three entries, so both paths normally
         * yield three names.
         */
        public static List<String> getLastCity() {

            List<String> listInfo;

            // "@null" is the default returned when the key is absent, so comparing against it
            // separates "nothing saved yet" from a stored value.
            String cache = SpfUtils.getInstance(MyApplication.Instance).Read("LastCity", "@null");
            if (!cache.equals("@null")) {

                // Uses the same TypeToken form as the save path, so the stored JSON is read back
                // as List<String>.
                listInfo = GsonUtil.getInstance().jsonToObj(cache, new TypeToken<List<String>>() {
                }.getType());

                // 解析失败时使用默认城市
                if (listInfo == null) {
                    // These three defaults repeat those in the else branch. Changing one set
                    // without the other would make a missing key and an unreadable value show
                    // different cities.
                    listInfo = new ArrayList<>();
                    listInfo.add("北京");
                    listInfo.add("上海");
                    listInfo.add("广州");
                }


            } else {
                listInfo = new ArrayList<>();
                listInfo.add("北京");
                listInfo.add("上海");
                listInfo.add("广州");
            }


            return listInfo;
        }

        /**
         * Returns eight fixed hot-city names, built separately from getCityInfo. Several of them,
         * such as those whose initials fall after D, have no row in getCityInfo's A to D groups.
         */
        public static List<String> getHotCity() {

            List<String> listInfo = new ArrayList<>();


            listInfo.add("北京");
            listInfo.add("成都");
            listInfo.add("大连");
            listInfo.add("广州");
            listInfo.add("合肥");
            listInfo.add("杭州");
            listInfo.add("南京");
            listInfo.add("上海");

            return listInfo;
        }
    }


    /**
     * Keyword lists for the search screen.
     */
    public static class SearchActivity {
        /**
         * Six hot search terms. Two of them, 批刮工 and 质感, also appear in getSearchHis, so a screen
         * showing both lists will repeat them.
         */
        public static List<String> getSearchHot() {

            List<String> listItems = new ArrayList<>();

            listItems.add("批刮工");
            listItems.add("分格工");
            listItems.add("多彩枪手");
            listItems.add("班组长");
            listItems.add("劳务公司");
            listItems.add("质感");

            return listItems;
        }

        /**
         * Six history terms in a fixed order. Nothing here reads or writes stored history, so the
         * list is the same on every call.
         */
        public static List<String> getSearchHis() {

            List<String> listItems = new ArrayList<>();

            listItems.add("外墙工程");
            listItems.add("多彩");
            listItems.add("批刮工");
            listItems.add("真石漆");
            listItems.add("弹性");
            listItems.add("质感");


            return listItems;
        }
    }


    public static class FragmentIndustryList {
        /**
         * Six IndustryInformation entries whose images are information1 through information6 under
         * url. The last two arguments are digit strings rather than numbers, so sorting or
         * arithmetic on them requires parsing first.
         */
        public static List<IndustryInformation> getIndustryList() {

            List<IndustryInformation> listInfo = new ArrayList<>();


            listInfo.add(new IndustryInformation(url + "information1@2x.png", "营改增细则落地 二手住房满两年免征", "3月24下午,财政部网站发布了《关于全面推开营业税改增值税试点的通知》(下称通知十点)的相关...", "10010", "1076"));
            listInfo.add(new IndustryInformation(url + "information2@2x.png", "长江经济带自贸区 重庆舟山等望入围", "步入'十三五',长江经济带迎来又一个经济战略机遇期.'十三五'规划(纲要)提出,要依托国家行政区域...", "513", "103"));
            listInfo.add(new IndustryInformation(url + "information3@2x.png", "海绵城市专项规划编制暂行规定", "据专家介绍,房地产交易中,购买新房大都由开发商代理同意统一房产证,且房产证代理统一办...", "135", "183"));
            listInfo.add(new IndustryInformation(url + "information4@2x.png", "北京二手房成交暴增 '税号'炒至上万", "北京国土局今日发布,北京市近期研究采取多项措施,包括实名检验、现场号源全部实名检验、现...", "53", "83"));
            listInfo.add(new IndustryInformation(url + "information5@2x.png", "2015世界建筑设计公司100强出炉", "作为英国杂志,危机前的BD排行榜完全就是英美的天下,占据半数以上.危机前的排行榜完全就...", "413", "783"));
            listInfo.add(new IndustryInformation(url + "information6@2x.png", "2020迪拜世博会主题馆的方案公布", "BIG的设计方案是以“机遇”为主题的雕塑感展馆,有着鳍的动态设计.设计方案是以主题的设计方案...", "5613", "1983"));


            return listInfo;
        }
    }


    public static class AllCommentActivity {

        /**
         * Inside this nested class this field shadows the outer TestData.url, and it holds the
         * same text. Changing only the outer field leaves this copy unchanged. getCommentInfo
         * builds addresses only through FindProjectFragment.getCommentPicUrl, which uses the outer
         * field.
         */
        public static String url = "http://images.example/PersonalService/homepage/";

        /**
         * Four Entity_Comment entries. Only the first gets an image list, the three addresses from
         * FindProjectFragment.getCommentPicUrl. The other three pass null, so code that shows
         * these images must accept a null list.
         */
        public static List<Entity_Comment> getCommentInfo() {

            List<Entity_Comment> likeItems = new ArrayList<>();


            likeItems.add(new Entity_Comment("青岛国际公馆多彩", "13555555555", "公司信用很好，不拖欠费，管理也合理，考虑长期合作", "中评：3.0分", "2016.05-1016.12", FindProjectFragment.getCommentPicUrl()));
            likeItems.add(new Entity_Comment("大丰理想真石漆", "13555555555", "公司信用很好，不拖欠费，管理也合理，考虑长期合作", "中评：3.0分", "2016.05-1016.12", null));
            likeItems.add(new Entity_Comment("重庆嘉屿城多彩", "13555555555", "公司信用很好，不拖欠费，管理也合理，考虑长期合作", "中评：3.0分", "2016.05-1016.12", null));
            likeItems.add(new Entity_Comment("上海世纪城真石彩", "13555555555", "公司信用很好，不拖欠费，管理也合理，考虑长期合作", "中评：3.0分", "2016.05-1016.12", null));


            return likeItems;
        }
    }


    public static class FindProjectFragment {

        /**
         * Returns three copies of the same information2 address in a new list on each call.
         * AllCommentActivity.getCommentInfo attaches this list to its first comment.
         */
        public static List<String> getCommentPicUrl() {
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add(url + "information2@2x.png");

            return listPicUrl;
        }


        /**
         * Three YouLikeItem entries that differ only in the image file: project3, project6 and
         * project8. Every other argument is identical.
         */
        public static List<YouLikeItem> getYouLike() {

            List<YouLikeItem> likeItems = new ArrayList<>();

            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务公司", "3家/已6家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务公司", "3家/已6家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务公司", "3家/已6家报名"));


            return likeItems;
        }

        /**
         * Six entries, all with "4" as the sixth argument. They differ in image, price text,
         * rating and the last two labels.
         */
        public static List<YouLikeItem> getProjectList() {

            List<YouLikeItem> likeItems = new ArrayList<>();

            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务公司", "3家/已2家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥280/m²", "4", "10人/已26人报名", "4.5", "2016.05-1016.12", "0", "找劳务工人", "28人/已85人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.5", "2016.05-1016.12", "0", "找劳务公司", "3家/已2家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project9@2x.png", "1", "山东七彩装饰工程有限公司", "￥25/m", "4", "10人/已26人报名", "4.2", "2016.05-1016.12", "0", "找包工队", "8人/已12人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker0@2x.png", "1", "山东七彩装饰工程有限公司", "面谈", "4", "10人/已26人报名", "4.6", "2016.05-1016.12", "0", "找劳务工人", "120人/已62人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker9@2x.png", "1", "山东七彩装饰工程有限公司", "￥55/m²", "4", "10人/已26人报名", "4.4", "2016.05-1016.12", "0", "找劳务班组", "10人/已12人报名"));


            return likeItems;
        }


        /**
         * Holds the same six entries as getProjectList, argument for argument, reordered as
         * project6, worker9, project9, project8, project3, worker0. Editing an entry in one method
         * without the other makes the search result disagree with the full list.
         */
        public static List<YouLikeItem> getProjectListAfterSearch() {

            List<YouLikeItem> likeItems = new ArrayList<>();


            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥280/m²", "4", "10人/已26人报名", "4.5", "2016.05-1016.12", "0", "找劳务工人", "28人/已85人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker9@2x.png", "1", "山东七彩装饰工程有限公司", "￥55/m²", "4", "10人/已26人报名", "4.4", "2016.05-1016.12", "0", "找劳务班组", "10人/已12人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project9@2x.png", "1", "山东七彩装饰工程有限公司", "￥25/m", "4", "10人/已26人报名", "4.2", "2016.05-1016.12", "0", "找包工队", "8人/已12人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.5", "2016.05-1016.12", "0", "找劳务公司", "3家/已2家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务公司", "3家/已2家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker0@2x.png", "1", "山东七彩装饰工程有限公司", "面谈", "4", "10人/已26人报名", "4.6", "2016.05-1016.12", "0", "找劳务工人", "120人/已62人报名"));


            return likeItems;
        }
    }


    public static class HomeFragment {

        /**
         * Returns four equal "1" strings in a new list.
         */
        public static List<String> getAutoScrollStrs() {

            List<String> listString = new ArrayList<>();

            listString.add("1");
            listString.add("1");
            listString.add("1");
            listString.add("1");

            return listString;
        }


        // 首页图片获取
        public static List<String> getUrlTo() {
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "banner@2x.png");
            listPicUrl.add(url + "banner@2x.png");
            listPicUrl.add(url + "banner@2x.png");

            return listPicUrl;
        }


        // 首页图片获取
        public static List<String> getTopPicUrl() {
            // Four copies of the banner file, one more than getUrlTo.
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "banner@2x.png");
            listPicUrl.add(url + "banner@2x.png");
            listPicUrl.add(url + "banner@2x.png");
            listPicUrl.add(url + "banner@2x.png");


            return listPicUrl;
        }

        // 首页图片获取
        public static List<String> getCenPicUrl() {
            // Four copies of banner2. The three banner methods differ only in file name and count.
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "banner2@2x.png");
            listPicUrl.add(url + "banner2@2x.png");
            listPicUrl.add(url + "banner2@2x.png");
            listPicUrl.add(url + "banner2@2x.png");


            return listPicUrl;
        }

        // 首页图片获取
        public static List<String> getButtomPicUrl() {
            // Four copies of banner3.
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "banner3@2x.png");
            listPicUrl.add(url + "banner3@2x.png");
            listPicUrl.add(url + "banner3@2x.png");
            listPicUrl.add(url + "banner3@2x.png");

            return listPicUrl;
        }

        // 首页条目测试数据
        public static List<HorizationScrollItem> getHoriScrollItem() {

            // Five HorizationScrollItem entries in which the worker2 and worker3 images are each
            // used twice. Every last argument is "1".
            List<HorizationScrollItem> list5 = new ArrayList<>();

            list5.add(new HorizationScrollItem("林元", "高级技工", url + "worker1@2x.png", "1"));
            list5.add(new HorizationScrollItem("田丰", "高级分格工", url + "worker2@2x.png", "1"));
            list5.add(new HorizationScrollItem("叶姚", "高级多彩工", url + "worker3@2x.png", "1"));
            list5.add(new HorizationScrollItem("赵非", "高级批刮工", url + "worker2@2x.png", "1"));
            list5.add(new HorizationScrollItem("陈升", "高级技工", url + "worker3@2x.png", "1"));

            return list5;
        }

        // 首页条目测试数据
        public static List<Entity_Worker> getWorkers() {

            // Four Entity_Worker entries whose last argument is "1". Across the home lists, that
            // argument is "1" here, "3" in getWorkerTeams and getProject_mess, "2" in
            // getPersonal_service_company, "5" in getContractorTeam and "4" in getProject_company.
            // It is therefore constant within each list and shared only by those two "3" lists.
            List<Entity_Worker> listEntityWorker = new ArrayList<>();

            // The price text mixes per-day, per-square-metre and per-month units, so these strings
            // cannot be compared as numbers without first handling the unit.
            listEntityWorker.add(new Entity_Worker("坤涂人工费", "￥180/天", "方晓一", "深圳", url + "worker1@2x.png", "", "1"));
            listEntityWorker.add(new Entity_Worker("批刮人工费", "￥10/m²", "孙小平", "西安", url + "worker4@2x.png", "", "1"));
            listEntityWorker.add(new Entity_Worker("多彩喷涂人工费", "￥6500/月", "张傅一", "北京", url + "worker5@2x.png", "", "1"));
            listEntityWorker.add(new Entity_Worker("批刮人工费", "￥230/天", "刘诗白", "天津", url + "worker7@2x.png", "", "1"));


            return listEntityWorker;
        }


        // 首页条目测试数据
        public static List<Entity_Worker> getWorkerTeams() {

            // Four entries with last argument "3" and a city name in the fourth argument.
            List<Entity_Worker> listEntityWorker = new ArrayList<>();

            listEntityWorker.add(new Entity_Worker("多彩仿石涂料单包", "￥9/m²", "许三多", "苏州", url + "worker00@2x.png", "", "3"));
            listEntityWorker.add(new Entity_Worker("普通涂料单包", "￥10/m²", "唐国强", "广州", url + "worker01@2x.png", "", "3"));
            listEntityWorker.add(new Entity_Worker("真石漆单包", "￥21/m²", "张三丰", "武汉", url + "worker5@2x.png", "", "3"));
            listEntityWorker.add(new Entity_Worker("弹性涂料单包", "￥15/m²", "杜小亮", "长沙", url + "worker5@2x.png", "", "3"));


            return listEntityWorker;
        }


        // 首页条目测试数据
        public static List<Entity_Worker> getPersonal_service_company() {

            // Four entries with an empty fourth argument and last argument "2". The third argument
            // holds an organisation name here rather than a personal name.
            List<Entity_Worker> listEntityWorker = new ArrayList<>();

            listEntityWorker.add(new Entity_Worker("普通涂料单包", "￥9/m²", "陕西唐彩建筑劳务有限公司", "", url + "worker00@2x.png", "", "2"));
            listEntityWorker.add(new Entity_Worker("质感涂料单包", "￥16/m²", "江苏瑞卡特创能建设有限公司", "", url + "worker01@2x.png", "", "2"));
            listEntityWorker.add(new Entity_Worker("多彩仿石涂料单包", "￥33/m²", "杭州爬山虎劳务有限公司", "", url + "worker2@2x.png", "", "2"));
            listEntityWorker.add(new Entity_Worker("真石漆单包", "￥26/m²", "北京泰亚置业劳务有限公司", "", url + "worker5@2x.png", "", "2"));


            return listEntityWorker;
        }


        // 首页条目测试数据
        public static List<Entity_Worker> getContractorTeam() {

            // Four entries in which the sixth and seventh arguments are both "5".
            List<Entity_Worker> listEntityWorker = new ArrayList<>();


            listEntityWorker.add(new Entity_Worker("弹性涂料单包", "￥20/m²", "李舒服", "大连", url + "worker01@2x.png", "5", "5"));
            listEntityWorker.add(new Entity_Worker("多彩仿石涂料单包", "￥23/m²", "刘飞鸿", "拉萨", url + "worker2@2x.png", "5", "5"));
            listEntityWorker.add(new Entity_Worker("普通涂料单包", "￥13/m²", "李浩翔", "重庆", url + "worker3@2x.png", "5", "5"));
            listEntityWorker.add(new Entity_Worker("真石漆单包", "￥24/m²", "刘能", "柳州", url + "worker5@2x.png", "5", "5"));


            return listEntityWorker;
        }

        // 首页条目测试数据
        public static List<Entity_Worker> getProject_company() {

            // Four entries with empty first, second and fourth arguments. The sixth argument holds
            // decimal text: 5.0, 4.7, 4.8 and 4.8.
            List<Entity_Worker> listEntityWorker = new ArrayList<>();

            listEntityWorker.add(new Entity_Worker("", "", "杭州爬山虎装饰工程有限公司", "", url + "worker00@2x.png", "5.0", "4"));
            listEntityWorker.add(new Entity_Worker("", "", "常熟康信节能科技有限公司", "", url + "worker01@2x.png", "4.7", "4"));
            listEntityWorker.add(new Entity_Worker("", "", "上海大光明建筑工程有限公司", "", url + "worker2@2x.png", "4.8", "4"));
            listEntityWorker.add(new Entity_Worker("", "", "北京涂佳乐工程有限公司", "", url + "worker5@2x.png", "4.8", "4"));

            return listEntityWorker;
        }

        // 首页条目测试数据
        public static List<Entity_Worker> getProject_mess() {

            // Four entries with last argument "3", the same value used by getWorkerTeams. That
            // argument alone therefore cannot tell these rows apart from worker-team rows.
            List<Entity_Worker> listEntityWorker = new ArrayList<>();

            listEntityWorker.add(new Entity_Worker("青岛国际公馆多彩", "", "山东七彩装饰工程有限公司", "", url + "worker00@2x.png", "", "3"));
            listEntityWorker.add(new Entity_Worker("大丰理想城真石漆", "", "江苏新和信建筑科技有限公司", "", url + "worker01@2x.png", "", "3"));
            listEntityWorker.add(new Entity_Worker("上海世纪城真石漆", "", "山东同城装饰有限公司", "", url + "worker2@2x.png", "", "3"));
            listEntityWorker.add(new Entity_Worker("龙湖嘉屿城多彩", "", "重庆三色元建筑装饰有限公司", "", url + "worker5@2x.png", "", "3"));


            return listEntityWorker;
        }


        /**
         * Six entries whose sixth argument runs 1, 2, 3, 4, 5, 1. The last three have an empty
         * first argument and hold region text in the ninth argument, where the first three hold
         * period text.
         */
        public static List<YouLikeItem> getYouLike() {

            List<YouLikeItem> likeItems = new ArrayList<>();


            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务公司", "3家/已6家报名"));
            likeItems.add(new YouLikeItem("大丰理想城真石漆", url + "project6@2x.png", "1", "江苏新和信建筑科技有限公司", "￥280/天", "2", "10人/已26人报名", "4.5", "2016.06-1016.10", "0", "找劳务工人", "28人/已58人报名"));
            likeItems.add(new YouLikeItem("上海复旦附属医院多彩", url + "project8@2x.png", "1", "杭州爬山虎装饰工程有限公司", "￥36/m²", "3", "10人/已26人报名", "4.9", "2016.05-2016.07", "0", "找劳务班组", "8人/已15人报名"));
            likeItems.add(new YouLikeItem("", url + "project9@2x.png", "1", "上海平康建筑劳务有限公司", "￥30/m²", "4", "10人/已26人报名", "4.9", "江苏浙江上海", "0", "找劳务单包", "真石漆施工费"));
            likeItems.add(new YouLikeItem("", url + "worker0@2x.png", "1", "杨一知", "￥280/天", "5", "10人/已26人报名", "4.5", "全国", "0", "找劳务公司", "多彩枪手人工费"));
            likeItems.add(new YouLikeItem("", url + "worker9@2x.png", "1", "许晓年", "￥34/m²", "1", "10人/已26人报名", "4.5", "全国", "0", "找劳务公司", "多彩人工费"));


            return likeItems;
        }


        /**
         * Six entries, all with the same title and company. The sixth arguments run 2, 3, 4, 1, 1,
         * 5. The tenth argument is "1" everywhere except the third entry, where it is "0".
         */
        public static List<YouLikeItem> getYouLikeAfterSearch() {

            List<YouLikeItem> likeItems = new ArrayList<>();


            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "2", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务工人", "28人/已58人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务班组", "8人/已15人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project9@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12", "0", "找劳务单包", "真石漆施工费"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker9@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务公司", "多彩人工费"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务公司", "3家/已6家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker0@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "5", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务公司", "多彩枪手人工费"));


            return likeItems;
        }


        // 首页条目测试数据
        public static List<YouLikeItem> getYouLike2() {

            List<YouLikeItem> likeItems = new ArrayList<>();


            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务公司", "3家/已6家报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "2", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务工人", "28人/已58人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务班组", "8人/已15人报名"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "project9@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务单包", "真石漆施工费"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker0@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "5", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务公司", "多彩枪手人工费"));
            likeItems.add(new YouLikeItem("青岛国际公馆多彩", url + "worker9@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "1", "10人/已26人报名", "4.9", "2016.05-1016.12", "1", "找劳务公司", "多彩人工费"));

            return likeItems;
        }
    }


    public static class Activity_Company_Info {

        // 公司简介
        public static List<Entity_Company_Information_Info> getListDatas() {

            // Five entries. The last three are equal in every argument and all use the project8
            // image.
            List<Entity_Company_Information_Info> likeItems = new ArrayList<>();

            likeItems.add(new Entity_Company_Information_Info("青岛国际公馆多彩", url + "project3@2x.png", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12"));
            likeItems.add(new Entity_Company_Information_Info("青岛国际公馆多彩", url + "project6@2x.png", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12"));
            likeItems.add(new Entity_Company_Information_Info("青岛国际公馆多彩", url + "project8@2x.png", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12"));
            likeItems.add(new Entity_Company_Information_Info("青岛国际公馆多彩", url + "project8@2x.png", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12"));
            likeItems.add(new Entity_Company_Information_Info("青岛国际公馆多彩", url + "project8@2x.png", "山东七彩装饰工程有限公司", "￥40/m²", "4", "10人/已26人报名", "4.9", "2016.05-1016.12"));


            return likeItems;
        }


        // 公司案例
        public static List<AddCaseItem> getAddCaseInfo() {

            // A single AddCaseItem built with "1". getAddCaseInfo2 differs only by passing "-1".
            List<AddCaseItem> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseItem("1"));


            return listInfo;
        }

        public static List<AddCaseItem> getAddCaseInfo2() {

            List<AddCaseItem> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseItem("-1"));


            return listInfo;
        }

        /**
         * One AddCaseExplain holding four column labels.
         */
        public static List<AddCaseExplain> getAddCaseExplain() {

            List<AddCaseExplain> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplain("品牌", "材料种类", "材料名称", "材料型号"));

            return listInfo;
        }


        /**
         * Four labels with exactly one true flag, at index 2. Every AddCaseExplainInfo list in
         * this class has exactly one true entry: at index 2 for the label, name and model lists,
         * and at index 0 for getAddCaseProjectModel and getAddCaseGradeModel.
         */
        public static List<AddCaseExplainInfo> getAddCaseExplainForType() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("底漆", false));
            listInfo.add(new AddCaseExplainInfo("中漆", false));
            listInfo.add(new AddCaseExplainInfo("主漆", true));
            listInfo.add(new AddCaseExplainInfo("罩光漆", false));

            return listInfo;
        }

        /**
         * Five project types, with the third flagged true.
         */
        public static List<AddCaseExplainInfo> getAddCaseProjectType() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("普通涂料单包", false));
            listInfo.add(new AddCaseExplainInfo("弹性涂料单包", false));
            listInfo.add(new AddCaseExplainInfo("质感涂料单包", true));
            listInfo.add(new AddCaseExplainInfo("真石漆单包", false));
            listInfo.add(new AddCaseExplainInfo("多彩仿石单包", false));

            return listInfo;
        }


        /**
         * All four labels also appear, in the same order, as the first four terms of
         * SearchActivity.getSearchHot. The third is flagged true.
         */
        public static List<AddCaseExplainInfo> getWorkerPersonType() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("批刮工", false));
            listInfo.add(new AddCaseExplainInfo("分格工", false));
            listInfo.add(new AddCaseExplainInfo("多彩枪手", true));
            listInfo.add(new AddCaseExplainInfo("班组长", false));

            return listInfo;
        }


        /**
         * Four names with the true flag at index 2, as in getAddCaseExplainForType and
         * getAddCaseExplainForModel, so these three lists flag the same position.
         */
        public static List<AddCaseExplainInfo> getAddCaseExplainForName() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("硅丙底漆", false));
            listInfo.add(new AddCaseExplainInfo("硅丙外墙涂料", false));
            listInfo.add(new AddCaseExplainInfo("硅丙弹性多彩涂料", true));
            listInfo.add(new AddCaseExplainInfo("硅丙罩光漆", false));

            return listInfo;
        }

        /**
         * Four model codes, with the true flag at index 2.
         */
        public static List<AddCaseExplainInfo> getAddCaseExplainForModel() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("UTI-F3", false));
            listInfo.add(new AddCaseExplainInfo("UTI-8200", false));
            listInfo.add(new AddCaseExplainInfo("UTI-8880", true));
            listInfo.add(new AddCaseExplainInfo("UTI-F8", false));

            return listInfo;
        }


        /**
         * Two entries, with the first flagged true. LabourSkill.getExecution_type returns the same
         * two labels as plain strings.
         */
        public static List<AddCaseExplainInfo> getAddCaseProjectModel() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("包工", true));
            listInfo.add(new AddCaseExplainInfo("点工", false));

            return listInfo;
        }


        /**
         * Three grade labels, with the first flagged true.
         */
        public static List<AddCaseExplainInfo> getAddCaseGradeModel() {

            List<AddCaseExplainInfo> listInfo = new ArrayList<>();

            listInfo.add(new AddCaseExplainInfo("高级", true));
            listInfo.add(new AddCaseExplainInfo("中级", false));
            listInfo.add(new AddCaseExplainInfo("低级", false));

            return listInfo;
        }


    }


    public static class Fragment_Skills_Info {
        /**
         * Six Entity_Skill_Resume rows. 北京 appears twice and 硅胶 three times, so neither the place
         * nor the skill alone identifies a row.
         */
        public static List<Entity_Skill_Resume> getSkill_Resume() {

            List<Entity_Skill_Resume> listInfo = new ArrayList<>();

            listInfo.add(new Entity_Skill_Resume("北京", "真石漆", "100元/㎡"));
            listInfo.add(new Entity_Skill_Resume("北京", "硅胶", "120元/㎡"));
            listInfo.add(new Entity_Skill_Resume("江苏", "硅胶", "80元/㎡"));
            listInfo.add(new Entity_Skill_Resume("上海", "枪手", "120元/㎡"));
            listInfo.add(new Entity_Skill_Resume("南京", "辅助", "60元/㎡"));
            listInfo.add(new Entity_Skill_Resume("合肥", "硅胶", "60元/㎡"));

            return listInfo;
        }

        /**
         * Thirteen entries built with the three-argument CityInfo constructor, unlike the
         * two-argument form used in getCityInfo. Every flag starts as false.
         */
        public static List<CityInfo> getCitys() {

            List<CityInfo> listInfo = new ArrayList<>();


            // Each name ends with a space. Comparing it with a plain name such as "北京" from
            // getHotCity fails unless the text is trimmed first.
            listInfo.add(new CityInfo("北京 ", "(京)", false));
            listInfo.add(new CityInfo("上海 ", "(沪)", false));
            listInfo.add(new CityInfo("广东 ", "(粤)", false));
            listInfo.add(new CityInfo("深圳 ", "(深)", false));
            listInfo.add(new CityInfo("天津 ", "(津)", false));
            listInfo.add(new CityInfo("重庆 ", "(渝)", false));
            listInfo.add(new CityInfo("江苏 ", "(苏)", false));
            listInfo.add(new CityInfo("浙江 ", "(浙)", false));
            listInfo.add(new CityInfo("四川 ", "(川)", false));
            listInfo.add(new CityInfo("海南 ", "(琼)", false));
            listInfo.add(new CityInfo("福建 ", "(闽)", false));
            listInfo.add(new CityInfo("山东 ", "(鲁)", false));
            listInfo.add(new CityInfo("河南 ", "(豫)", false));


            return listInfo;
        }

    }


    public static class ActivityDetail {

        /**
         * Four entries: three copies of the information2 address, then the string
         * "res:ic_add_pic". That last string has no url prefix, so a consumer that loads addresses
         * must handle it separately.
         */
        public static List<String> getCommentPicUrl() {
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add("res:ic_add_pic");

            return listPicUrl;
        }

        /**
         * Five labels, with "分" appearing three times. The duplicates are kept because this is a
         * plain list, so anything counting entries sees five.
         */
        public static List<String> getTroopType() {
            List<String> listTroopType = new ArrayList<>();

            listTroopType.add("枪");
            listTroopType.add("刮");
            listTroopType.add("分");
            listTroopType.add("分");
            listTroopType.add("分");

            return listTroopType;
        }

        /**
         * Three Entity_Troops entries. Each one calls getTroopType separately and so receives its
         * own new list, which means changing one entry's list leaves the others untouched.
         */
        public static List<Entity_Troops> getTroops() {

            List<Entity_Troops> listTroops = new ArrayList<>();

            listTroops.add(new Entity_Troops(url + "information2@2x.png", "刘军军", "￥50/㎡", "平涂施工", "苏浙沪皖", "4", "包工队", "5", "提供劳务担保", getTroopType()));
            listTroops.add(new Entity_Troops(url + "information2@2x.png", "刘更生", "￥40/㎡", "平涂施工", "苏浙沪皖", "4", "包工队", "5", "提供劳务担保", getTroopType()));
            listTroops.add(new Entity_Troops(url + "information2@2x.png", "刘军军", "￥30/㎡", "平涂施工", "苏浙沪皖", "4", "包工队", "5", "提供劳务担保", getTroopType()));

            return listTroops;
        }

        /**
         * Six entries. Those whose seventh argument is 劳务工人 get a getTroopType list, and the
         * others pass null, so the last field may be null.
         */
        public static List<Entity_Troops> getFindLabours() {

            List<Entity_Troops> listTroops = new ArrayList<>();


            listTroops.add(new Entity_Troops(url + "project9@2x.png", "上海平康建筑劳务", "￥28㎡", "真石漆施工", "苏浙沪京鲁豫", "1", "劳务公司", "3", "提供劳务担保", null));
            listTroops.add(new Entity_Troops(url + "worker0@2x.png", "杨之一", "￥280/天", "人工费", "全国", "2", "劳务工人", "1", "", getTroopType()));
            listTroops.add(new Entity_Troops(url + "team2@2x.png", "刘师源", "￥40/㎡", "多彩施工", "粤闽浙", "3", "包工队", "5", "提供劳务担保", null));
            listTroops.add(new Entity_Troops(url + "worker4@2x.png", "邓娇楠", "￥38/㎡", "多彩施工", "粤云桂湘", "5", "劳务班组", "2", "提供劳务分包", null));
            listTroops.add(new Entity_Troops(url + "team1@2x.png", "刘工军", "￥6500月", "人工费", "全国", "5", "劳务工人", "1", "", getTroopType()));
            listTroops.add(new Entity_Troops(url + "worker00@2x.png", "张更生", "￥8/㎡", "人工费", "苏浙沪", "5", "劳务工人", "1", "", getTroopType()));

            return listTroops;
        }

        /**
         * The same six entries as getFindLabours, argument for argument, in the order worker0,
         * worker4, project9, worker00, team2, team1.
         */
        public static List<Entity_Troops> getFindLaboursAfterSearch() {

            List<Entity_Troops> listTroops = new ArrayList<>();


            listTroops.add(new Entity_Troops(url + "worker0@2x.png", "杨之一", "￥280/天", "人工费", "全国", "2", "劳务工人", "1", "", getTroopType()));
            listTroops.add(new Entity_Troops(url + "worker4@2x.png", "邓娇楠", "￥38/㎡", "多彩施工", "粤云桂湘", "5", "劳务班组", "2", "提供劳务分包", null));
            listTroops.add(new Entity_Troops(url + "project9@2x.png", "上海平康建筑劳务", "￥28㎡", "真石漆施工", "苏浙沪京鲁豫", "1", "劳务公司", "3", "提供劳务担保", null));
            listTroops.add(new Entity_Troops(url + "worker00@2x.png", "张更生", "￥8/㎡", "人工费", "苏浙沪", "5", "劳务工人", "1", "", getTroopType()));
            listTroops.add(new Entity_Troops(url + "team2@2x.png", "刘师源", "￥40/㎡", "多彩施工", "粤闽浙", "3", "包工队", "5", "提供劳务担保", null));
            listTroops.add(new Entity_Troops(url + "team1@2x.png", "刘工军", "￥6500月", "人工费", "全国", "5", "劳务工人", "1", "", getTroopType()));


            return listTroops;
        }

        /**
         * Three Entity_Experience entries that differ only in the area text: 50, 70 and 90 square
         * metres.
         */
        public static List<Entity_Experience> getExperiences() {

            List<Entity_Experience> listTroops = new ArrayList<>();

            listTroops.add(new Entity_Experience(url + "information2@2x.png", "青岛国际公馆多彩", "多彩仿石涂料单包", "50㎡", "2014.05-2014.18"));
            listTroops.add(new Entity_Experience(url + "information2@2x.png", "青岛国际公馆多彩", "多彩仿石涂料单包", "70㎡", "2014.05-2014.18"));
            listTroops.add(new Entity_Experience(url + "information2@2x.png", "青岛国际公馆多彩", "多彩仿石涂料单包", "90㎡", "2014.05-2014.18"));

            return listTroops;
        }

        /**
         * Two entries with a head count as the second argument and an empty third argument.
         */
        public static List<WorkerPerson> getWorkerPerson() {
            List<WorkerPerson> listInfo = new ArrayList<>();

            listInfo.add(new WorkerPerson("批刮工", "50人", ""));
            listInfo.add(new WorkerPerson("多彩枪手", "30人", ""));

            return listInfo;
        }

        /**
         * Three entries with a grade label as the second argument. getWorkerPerson uses the same
         * class with a head count in that position, so the meaning of the second field depends on
         * the list.
         */
        public static List<WorkerPerson> getLabourPerson() {
            List<WorkerPerson> listInfo = new ArrayList<>();

            listInfo.add(new WorkerPerson("批刮工", "高级", ""));
            listInfo.add(new WorkerPerson("多彩枪手", "中级", ""));
            listInfo.add(new WorkerPerson("油漆", "中级", ""));


            return listInfo;
        }
    }

    public static class ActivityPublish {

        /**
         * Two image addresses followed by the same "res:ic_add_pic" marker used by
         * ActivityDetail.getCommentPicUrl, for three entries in total rather than four.
         */
        public static List<String> getCommentPicUrl() {
            List<String> listPicUrl = new ArrayList<>();

            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add(url + "information2@2x.png");
            listPicUrl.add("res:ic_add_pic");

            return listPicUrl;
        }
    }


    public static class PopWin {
        /**
         * Seven worker types, all with a false flag and an empty code, unlike getDanBaoType.
         */
        public static List<WorkerTypeInfo> getWorkerName() {
            List<WorkerTypeInfo> listInfo = new ArrayList<>();

            listInfo.add(new WorkerTypeInfo("真石漆枪手", false, ""));
            listInfo.add(new WorkerTypeInfo("多彩枪手", false, ""));
            listInfo.add(new WorkerTypeInfo("批刮", false, ""));
            listInfo.add(new WorkerTypeInfo("分格", false, ""));
            listInfo.add(new WorkerTypeInfo("混涂", false, ""));
            listInfo.add(new WorkerTypeInfo("硅胶", false, ""));
            listInfo.add(new WorkerTypeInfo("辅助", false, ""));


            return listInfo;
        }

        /**
         * Five experience ranges, ordered from shortest to longest.
         */
        public static List<String> getWorkerAge() {
            List<String> listInfo = new ArrayList<>();

            listInfo.add("1年以下");
            listInfo.add("1-2年");
            listInfo.add("3-5年");
            listInfo.add("5-10年");
            listInfo.add("10年以上");


            return listInfo;
        }

        /**
         * Four age bands in ascending order.
         */
        public static List<String> getAge() {
            List<String> listInfo = new ArrayList<>();


            listInfo.add("18-25岁");
            listInfo.add("26-35岁");
            listInfo.add("36-50岁");
            listInfo.add("50岁以上");


            return listInfo;
        }

        /**
         * Six entries whose code equals the entry's index; for example, 其他 sits at index 5 with
         * code "5". Inserting an entry in the middle without renumbering would break that match.
         */
        public static List<WorkerTypeInfo> getDanBaoType() {
            List<WorkerTypeInfo> listInfo = new ArrayList<>();

            listInfo.add(new WorkerTypeInfo("普通涂料", false, "0"));
            listInfo.add(new WorkerTypeInfo("弹性涂料", false, "1"));
            listInfo.add(new WorkerTypeInfo("质感涂料", false, "2"));
            listInfo.add(new WorkerTypeInfo("真石漆", false, "3"));
            listInfo.add(new WorkerTypeInfo("多彩涂料", false, "4"));
            listInfo.add(new WorkerTypeInfo("其他", false, "5"));

            return listInfo;
        }
    }

    public static class Activity_Me_getLabourManager {
        /**
         * Two entries whose final int argument is 1 and 2.
         */
        public static List<Entity_MyLabourInfoManager> getTakeEffect() {

            List<Entity_MyLabourInfoManager> likeItems = new ArrayList<>();


            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "3家/已6家报名", "4.9", "2016.05-1016.12", "找劳务公司", 1));
            likeItems.add(new Entity_MyLabourInfoManager("大丰理想城真石漆", url + "project6@2x.png", "1", "江苏新和信建筑科技有限公司", "￥280/天", "3", "28人/已85人报名", "4.5", "2016.06-1016.10", "找劳务工人", 2));


            return likeItems;
        }

        /**
         * Five entries that differ only in image and in the final int argument, which runs from 1
         * to 5.
         */
        public static List<Entity_MyLabourInfoManager> getHaveSifnUp() {

            List<Entity_MyLabourInfoManager> likeItems = new ArrayList<>();


            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 1));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 2));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 3));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 4));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 5));


            return likeItems;
        }

        /**
         * The same five entries as getHaveSifnUp, argument for argument.
         */
        public static List<Entity_MyLabourInfoManager> getSignUpRefuse() {

            List<Entity_MyLabourInfoManager> likeItems = new ArrayList<>();


            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 1));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 2));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 3));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 4));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 5));

            return likeItems;
        }

        /**
         * Also identical, argument for argument, to getHaveSifnUp and getSignUpRefuse.
         */
        public static List<Entity_MyLabourInfoManager> getBeInvated() {

            List<Entity_MyLabourInfoManager> likeItems = new ArrayList<>();


            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 1));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project6@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 2));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 3));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 4));
            likeItems.add(new Entity_MyLabourInfoManager("青岛国际公馆多彩", url + "project8@2x.png", "1", "山东七彩装饰工程有限公司", "￥40/m²", "3", "10人/已26人报名", "4.9", "2016.05-1016.12", "找劳务工人", 5));

            return likeItems;
        }

    }

    public static class Activity_SysMsg {
        /**
         * Read once, through MyApplication.Instance, when the class is initialised. If Instance is
         * still null at the first use of Activity_SysMsg, class initialisation throws and the
         * class stays unusable. All messages share this one string.
         */
        static String reply = MyApplication.Instance.getString(R.string.fragment_sysmsg_reply);

        /**
         * Builds ten messages, for i from 0 to 9. Each has the index in its title and value, the
         * current time from DateUtil.getCurrTime(), and the shared reply text.
         */
        public static List<Entity_SysMsg> getTestSysMsgs() {
            List<Entity_SysMsg> list = new ArrayList<>();

            for (int i = 0; i < 10; i++) {
                Entity_SysMsg temp = new Entity_SysMsg();
                temp.setMsg_Title("申请职位消息【" + i + "】");
                // The digit i follows a literal 0, which gives two-digit minutes 00 to 09 for this
                // loop. With a bound above 10, i = 10 would produce the three-digit text 010.
                temp.setMsg_Value("您于2016-5-12 17:0" + i + ":00 申请的【萧山机场外墙工程】有了回复，快快点击查看吧！");
                temp.setMsg_Time(DateUtil.getCurrTime());
                temp.setMsg_reply(reply);
                list.add(temp);
            }
            return list;
        }

    }


    public static class ActivityAllCase {
        /**
         * Five Entity_Case entries that share every argument except the fourth.
         */
        public static List<Entity_Case> getAllCase() {

            List<Entity_Case> listInfo = new ArrayList<>();

            listInfo.add(new Entity_Case("青岛国际公馆多彩", url + "project3@2x.png", "1", "多彩仿涂料单包", "50,000/m²", "102元/m²", "70%", "2016.05-1016.12"));
            listInfo.add(new Entity_Case("青岛国际公馆多彩", url + "project3@2x.png", "1", "真石漆单包", "50,000/m²", "102元/m²", "70%", "2016.05-1016.12"));
            listInfo.add(new Entity_Case("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "50,000/m²", "102元/m²", "70%", "2016.05-1016.12"));
            listInfo.add(new Entity_Case("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "50,000/m²", "102元/m²", "70%", "2016.05-1016.12"));
            listInfo.add(new Entity_Case("青岛国际公馆多彩", url + "project3@2x.png", "1", "山东七彩装饰工程有限公司", "50,000/m²", "102元/m²", "70%", "2016.05-1016.12"));


            return listInfo;
        }

        /**
         * Four Entity_Material rows with the same first argument, one row per coating layer.
         */
        public static List<Entity_Material> getMaterial() {

            List<Entity_Material> listInfo = new ArrayList<>();

            listInfo.add(new Entity_Material("优爱德", "底漆", "硅丙底漆", "UTI-F3"));
            listInfo.add(new Entity_Material("优爱德", "中涂", "硅丙外墙涂料", "UTI-8200"));
            listInfo.add(new Entity_Material("优爱德", "主材", "硅丙弹性多彩涂料", "UTI-8800"));
            listInfo.add(new Entity_Material("优爱德", "罩光漆", "罩光漆", "UTI-F8"));


            return listInfo;
        }
    }


    public static class FragmentIndustryComment {

        /**
         * Three Entity_Industry_Comment entries. The third and eighth arguments are empty, and the
         * final flag is false on each.
         */
        public static List<Entity_Industry_Comment> getIndustryComment() {

            List<Entity_Industry_Comment> listData = new ArrayList<>();


            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "闲看云起", "", "辽宁大连", "1小时前", "82", "爱来不来,毛主席一生也没访问过的西方,但是美帝还是怕的要命!", "",false));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "user_q7", "", "腾讯网友", "44分钟前", "21", "对于普通人多想,自己的生活是否变好了,收入是否增加了?找工作是否更容易了?才是正道的", "",false));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "龙", "", "腾讯网友", "1小时前", "18", "来中国造啊", "",false));

            return listData;
        }


        /**
         * Six entries that repeat the three from getIndustryComment in a different order. Only the
         * fourth entry has its final flag set to true.
         */
        public static List<Entity_Industry_Comment> getIndustryCommentFornew() {

            List<Entity_Industry_Comment> listData = new ArrayList<>();


            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "闲看云起", "", "辽宁大连", "1小时前", "82", "爱来不来,毛主席一生也没访问过的西方,但是美帝还是怕的要命!", "",false));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "龙", "", "腾讯网友", "1小时前", "18", "来中国造啊", "",false));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "闲看云起", "", "辽宁大连", "1小时前", "82", "爱来不来,毛主席一生也没访问过的西方,但是美帝还是怕的要命!", "",false));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "user_q7", "", "腾讯网友", "44分钟前", "21", "对于普通人多想,自己的生活是否变好了,收入是否增加了?找工作是否更容易了?才是正道的", "",true));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "龙", "", "腾讯网友", "1小时前", "18", "来中国造啊", "",false));
            listData.add(new Entity_Industry_Comment(url + "project6@2x.png", "user_q7", "", "腾讯网友", "44分钟前", "21", "对于普通人多想,自己的生活是否变好了,收入是否增加了?找工作是否更容易了?才是正道的", "",false));
            return listData;
        }
    }


    public static class LabourSkill {

        /**
         * Two labels with the same text as getAddCaseProjectModel, but without flags.
         */
        public static List<String> getExecution_type() {

            List<String> listString = new ArrayList<>();

            listString.add("包工");
            listString.add("点工");


            return listString;
        }
    }

    public static class OnceApplyDialog {
        /**
         * Four strings, each made of three hyphen-separated parts. Splitting "北京-批刮-110/天" on "-"
         * gives 北京, 批刮 and 110/天, so no part may itself contain a hyphen.
         */
        public static List<String> getApplySimple() {

            List<String> listInfo = new ArrayList<>();

            listInfo.add("北京-批刮-110/天");
            listInfo.add("北京-硅胶-120/天");
            listInfo.add("江苏-硅胶-80/天");
            listInfo.add("上海-枪手-120/天");

            return listInfo;
        }



        /**
         * Three project names. The first is also the title used by most project entries in the
         * lists above.
         */
        public static List<String> getChooseInviteProjectData() {

            List<String> listInfo = new ArrayList<>();

            listInfo.add("青岛国际公馆多彩");
            listInfo.add("大丰理想城真石漆");
            listInfo.add("重庆嘉屿城多彩");


            return listInfo;
        }
    }
}
