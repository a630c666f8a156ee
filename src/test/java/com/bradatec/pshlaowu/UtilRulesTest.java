package com.bradatec.pshlaowu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.cacheUtil.SpCacheUtil;
import com.bradatec.pshlaowu.utils.dataUtil.ArithmeticUtils;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The utilities' rules, checked against what their callers do with them. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.awaitServer();
    }

    /** Screens build dates as year-getMonth(m+1)-getMonth(d) and compare them as text with TimeUtil's today;
     *  the add-case form reads them back with DateUtil.getTimeLong to refuse a start in the future. */
    @Test
    public void dateFormatsMatchThePickedDates() {
        SelectDateDialog picker = new SelectDateDialog(RuntimeEnvironment.getApplication());
        Calendar c = Calendar.getInstance();
        String month = c.get(Calendar.YEAR) + "-" + picker.getMonth(c.get(Calendar.MONTH) + 1);
        String today = month + "-" + picker.getMonth(c.get(Calendar.DAY_OF_MONTH));
        assertEquals(today, TimeUtil.getCurrTime("yyyy-MM-dd"));
        assertEquals(month, TimeUtil.getCurrTime("yyyy-MM"));
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = c.get(Calendar.YEAR) + "-" + picker.getMonth(c.get(Calendar.MONTH) + 1) + "-"
                + picker.getMonth(c.get(Calendar.DAY_OF_MONTH));
        assertTrue(tomorrow.compareTo(TimeUtil.getCurrTime("yyyy-MM-dd")) > 0);
        assertTrue(DateUtil.getTimeLong(tomorrow, "yyyy-MM-dd") > System.currentTimeMillis());
        assertTrue(DateUtil.getTimeLong(today, "yyyy-MM-dd") <= System.currentTimeMillis());
        assertTrue(TimeUtil.getCurrTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(DateUtil.getCurrTime().startsWith(today));
    }

    /** The login/register phone check, the approve forms' phone, name and address checks. */
    @Test
    public void judgeUtilChecksAsTheFormsUseThem() {
        assertTrue(JudgeUtil.isMobile("13800138000"));
        assertFalse(JudgeUtil.isMobile("1380013800") || JudgeUtil.isMobile("23800138000") || JudgeUtil.isMobile("1380013800a"));
        assertTrue(JudgeUtil.isTel("0571-88886666") && JudgeUtil.isTel("13800138000") && JudgeUtil.isPhoneNumberValid("88886666"));
        assertFalse(JudgeUtil.isTel("12345") || JudgeUtil.isPhoneNumberValid("电话"));
        assertTrue(JudgeUtil.isACN("北京市朝阳区88号") && JudgeUtil.isAC_One("张三") && JudgeUtil.isAC_One("Tom"));
        assertFalse(JudgeUtil.isACN("朝阳区#8") || JudgeUtil.isAC_One("张三2"));
        assertTrue(JudgeUtil.isHasFuHao("张*三") && !JudgeUtil.isHasFuHao("张三"));
        assertTrue(JudgeUtil.isNull("  ") && JudgeUtil.isNull(null) && !JudgeUtil.isNull("a"));
    }

    /** The cart adds price x count of each chosen goods (Adapter_ShoppingCart) to two decimals. */
    @Test
    public void cartMoneySums() {
        assertEquals(0.3, ArithmeticUtils.mul(Double.parseDouble("0.1"), 3, 2), 0);
        assertEquals(59.97, ArithmeticUtils.mul(Double.parseDouble("19.99"), 3, 2), 0);
        assertEquals(0.13, ArithmeticUtils.mul(Double.parseDouble("0.125"), 1, 2), 0);
    }

    /** Home, guess-you-like and ad slide are read back offline as saved; a null list clears it so the home asks again. */
    @Test
    public void spCacheRoundTrip() {
        GsonUtil gson = GsonUtil.getInstance();
        Entity_IndexList home = gson.jsonToObj("{\"top\":[{\"imgPath\":\"http://images.example/files/a.png\"}],"
                + "\"projectList\":[{\"name\":\"工程A\"}]}", Entity_IndexList.class);
        List<Entity_ProjectList.ProjectList> like = gson.jsonToObj("[{\"name\":\"工程B\",\"id\":\"7\"}]",
                new TypeToken<List<Entity_ProjectList.ProjectList>>() {}.getType());
        SpCacheUtil.saveHomeCache(home);
        SpCacheUtil.saveHomeLikeCache(like);
        SpCacheUtil.saveAdCache(home.top.get(0));
        assertEquals("工程A", SpCacheUtil.getHomeCache().projectList.get(0).getName());
        assertEquals("工程B", SpCacheUtil.getHomeLikeCache().get(0).name);
        assertEquals("http://images.example/files/a.png", SpCacheUtil.getAdCache().imgPath);
        SpCacheUtil.saveHomeLikeCache(null);
        assertNull(SpCacheUtil.getHomeLikeCache());
    }

    /** SpfUtils writes each name to its own file (the login phone to loginTel), whichever file the shared instance had. */
    @Test
    public void spfUtilsKeepsEachFile() throws Exception {
        Field instance = SpfUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // as in a new process
        Context app = RuntimeEnvironment.getApplication();
        SpfUtils.getInstance(app).Save("uid", "7");
        SpfUtils.getInstance(app, "loginTel").Save("longin_tel", "13800000000");
        assertEquals("13800000000", app.getSharedPreferences("loginTel", Context.MODE_PRIVATE).getString("longin_tel", ""));
        assertEquals("7", SpfUtils.getInstance(app).Read("uid", ""));
    }

    /** The one upload (Request_uploadPic, a File part) reaches the server byte for byte and comes back at the URL it answers. */
    @Test
    public void uploadedFileComesBackWhole() throws Exception {
        byte[] data = new byte[600];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        System.arraycopy("\r\n--x\r\n\r\n".getBytes(), 0, data, 300, 9);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Files.write(file.toPath(), data);
        Entity_LoadPicInfo pic = new Response_Base(AppTestSupport.answer(new Request_uploadPic(file))).getUserloadPicInfo();
        assertTrue(pic.getPath().endsWith("head.png"));
        assertArrayEquals(data, new URL(pic.getPath()).openStream().readAllBytes());
    }
}
