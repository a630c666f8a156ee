/*
 * Checks that the server's answers, fetched through the app's request classes and read by its
 * response classes, fill the entity getters the screens use. Each test registers a fresh user,
 * seeds data with raw posts, then passes the app's request to answer and asserts on the parsed
 * entity. Two tests set the static UserComm fields before their request, and logOut clears both
 * after every test so no login or city carries into the next one.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.answer;
import static com.bradatec.pshlaowu.AppTestSupport.post;
import static com.bradatec.pshlaowu.AppTestSupport.randomPhone;
import static com.bradatec.pshlaowu.AppTestSupport.register;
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
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's answers, fetched with the app's Request_* and read through its Response_* into the entities the screens show. */
@RunWith(RobolectricTestRunner.class)
public class EntityParseTest {

    @Before
    public void server() throws Exception {
        // Every test talks to the live test server, so none may start before it answers.
        AppTestSupport.awaitServer();
    }

    @After
    public void logOut() {
        // shopAddresses sets this and homeProjects sets AppCity; being static, they would
        // otherwise outlive the test that set them.
        UserComm.userInfo = null;
        UserComm.AppCity = null;
    }

    /** user/profile: a member's page (Activity_Labour_Detail, type 4) reads name, place, crafts and the "abstract" text. */
    @Test
    public void memberProfile() throws Exception {
        // register's return value is the new user's uid, used both for the raw posts and for the
        // request below.
        String uid = register(randomPhone(), "4", "123456");
        post("User/updateUserInfo", "uid", uid, "member_contacts", "王师傅", "sex", "1", "province_id", "110000",
                "city_id", "110100", "other_demand", "十年木工经验");
        post("User/editcraftList", "uid", uid, "craft", "1_2");
        // The second constructor argument is left null; the uid alone picks whose profile is
        // fetched.
        Entity_LabourDetail d = new Response_LabourDetail(answer(new Request_LabourDetail(uid, null))).getLabourDetail();
        assertNotNull(d);
        // The fields are joined with "|" so one assertion reports all five at once; it expects sex
        // "1" shown as 男 and city_id 110100 shown as 北京市.
        assertEquals("王师傅|4|男|北京市|十年木工经验", d.getMember_contacts() + "|" + d.getMember_type() + "|"
                + d.getSex_exp() + "|" + d.getCity_exp() + "|" + d.getAbstracts());
        // The first craft title is expected to be 木工 after posting craft "1_2".
        assertEquals("木工", d.getCraftNewList1().getList().get(0).getSort_title());
    }

    /** project/labour: a published project as the home page's project rows (Adapter_HomeProjMess) show it. */
    @Test
    public void homeProjects() throws Exception {
        // The random suffix keeps this project's name apart from projects published by earlier
        // runs on the same server.
        String uid = register(randomPhone(), "5", "123456"), name = "工程" + new Random().nextInt(1_000_000);
        post("Project/publishProject", "uid", uid, "name", name, "price", "300", "province_id", "110000", "city_id",
                "110100", "phone", "13800138000", "demand_num", "5", "labour_category", "1");
        // This is set before the index request is built, matching the Beijing province and city
        // ids the project was published with; logOut clears it.
        UserComm.AppCity = "北京";
        Entity_IndexList home = new Response_Base(answer(new Request_getIndexList())).getIndexList();
        // The test relies on the project it just published coming first in projectList.
        Entity_IndexList.Project p = home.projectList.get(0);
        assertEquals(name + "|招募中|[劳务工人]", p.getName() + "|" + p.getStatus_explain() + "|" + p.getLabour_type_exps());
        // These fields have no fixed expected text, so they are only required to be present.
        for (Object text : new Object[] {p.getCompany_name(), p.getPrice_exp(), p.getNeed_apply(), p.getPeriod()})
            assertNotNull(text);
        assertEquals(name, home.recommendProjectList.get(0).name);
    }

    /** shop: the address list (Adapter_AllAddress) reads consignee, mobile, the full address and the default mark. */
    @Test
    public void shopAddresses() throws Exception {
        String uid = register(randomPhone(), "4", "123456");
        post("Address/addUserAddress", "uid", uid, "consignee", "李四", "mobile", "13900001111", "province", "110000",
                "city", "110100", "address", "朝阳路1号");
        // Request_AllAddress is built with no arguments, so the uid it needs is placed in the
        // logged-in user first.
        UserComm.userInfo = new Entity_UserInfo();
        UserComm.userInfo.uid = uid;
        List<Entity_FullAddress> list = new Response_Base(answer(new Request_AllAddress())).getAllAddress();
        Entity_FullAddress a = list.get(0);
        // The only address this user has is expected to carry the default mark "1".
        assertEquals("李四|13900001111|1", a.getConsignee() + "|" + a.getMobile() + "|" + a.getIs_default());
        // The full address is checked loosely: it must name 北京 and end with the street text that
        // was posted.
        assertEquals(true, a.getAddress_exp().contains("北京") && a.getAddress_exp().endsWith("朝阳路1号"));
    }
}
