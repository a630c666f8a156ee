package com.bradatec.pshlaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_LabourDetail;
import com.bradatec.pshlaowu.mRequest.home.Request_getIndexList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AllAddress;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.labourResponse.Response_LabourDetail;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: the server's answers, fetched with the app's Request_* and read through its Response_* into the entities the screens show. */
@RunWith(RobolectricTestRunner.class)
public class EntityParseTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.awaitServer();
    }

    @After
    public void logOut() {
        UserComm.userInfo = null;
        UserComm.AppCity = null;
    }

    /** user/profile: a member's page (Activity_Labour_Detail, type 4) reads name, place, crafts and the "abstract" text. */
    @Test
    public void memberProfile() throws Exception {
        String uid = newUser("4");
        post("User/updateUserInfo", "uid", uid, "member_contacts", "王师傅", "sex", "1", "province_id", "110000",
                "city_id", "110100", "other_demand", "十年木工经验");
        post("User/editcraftList", "uid", uid, "craft", "1_2");
        Entity_LabourDetail d = new Response_LabourDetail(send(new Request_LabourDetail(uid, null))).getLabourDetail();
        assertNotNull(d);
        assertEquals("王师傅|4|男|北京市|十年木工经验", d.getMember_contacts() + "|" + d.getMember_type() + "|"
                + d.getSex_exp() + "|" + d.getCity_exp() + "|" + d.getAbstracts());
        assertEquals("木工", d.getCraftNewList1().getList().get(0).getSort_title());
    }

    /** project/labour: a published project as the home page's project rows (Adapter_HomeProjMess) show it. */
    @Test
    public void homeProjects() throws Exception {
        String uid = newUser("5"), name = "工程" + new Random().nextInt(1_000_000);
        post("Project/publishProject", "uid", uid, "name", name, "price", "300", "province_id", "110000", "city_id",
                "110100", "phone", "13800138000", "demand_num", "5", "labour_category", "1");
        UserComm.AppCity = "北京";
        Entity_IndexList home = new Response_Base(send(new Request_getIndexList())).getIndexList();
        Entity_IndexList.Project p = home.projectList.get(0);
        assertEquals(name + "|招募中|[劳务工人]", p.getName() + "|" + p.getStatus_explain() + "|" + p.getLabour_type_exps());
        for (Object text : new Object[] {p.getCompany_name(), p.getPrice_exp(), p.getNeed_apply(), p.getPeriod()})
            assertNotNull(text);
        assertEquals(name, home.recommendProjectList.get(0).name);
    }

    /** shop: the address list (Adapter_AllAddress) reads consignee, mobile, the full address and the default mark. */
    @Test
    public void shopAddresses() throws Exception {
        String uid = newUser("4");
        post("Address/addUserAddress", "uid", uid, "consignee", "李四", "mobile", "13900001111", "province", "110000",
                "city", "110100", "address", "朝阳路1号");
        UserComm.userInfo = new Entity_UserInfo();
        UserComm.userInfo.uid = uid;
        List<Entity_FullAddress> list = new Response_Base(send(new Request_AllAddress())).getAllAddress();
        Entity_FullAddress a = list.get(0);
        assertEquals("李四|13900001111|1", a.getConsignee() + "|" + a.getMobile() + "|" + a.getIs_default());
        assertEquals(true, a.getAddress_exp().contains("北京") && a.getAddress_exp().endsWith("朝阳路1号"));
    }

    /** Sends a request through the app's net util and waits for its answer on the main looper. */
    static BaseHttpResponse send(IRequest request) {
        BaseHttpResponse[] got = new BaseHttpResponse[1];
        NetUtilFactory.getInstance().getNetUtil().SendRequest(request, new INetEvent() {
            public void onResponseOk(BaseHttpResponse r) { got[0] = r; }
            public void onResponseError(BaseHttpResponse r) { got[0] = r; }
            public void onCancel(BaseHttpResponse r) { got[0] = r; }
        });
        AppTestSupport.idleUntil(() -> got[0] != null, 15_000);
        return got[0];
    }

    /** A new account of the member type, registered with the code the server sent; answers its uid. */
    static String newUser(String memberType) throws Exception {
        String mobile = "139" + (10_000_000 + new Random().nextInt(89_999_999));
        String code = post("User/sendVerifyCode", "mobile", mobile, "type", "1").getAsJsonObject("results").get("code").getAsString();
        return post("User/register", "mobile", mobile, "password", "e10adc3949ba59abbe56e057f20f883e", "verify", code,
                "member_type", memberType).getAsJsonObject("results").get("uid").getAsString();
    }

    /** A form POST to the replacement server; fails on an errcode. */
    static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/apiShop/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(path + ": " + reply, 0, reply.get("errcode").getAsInt());
        return reply;
    }
}
