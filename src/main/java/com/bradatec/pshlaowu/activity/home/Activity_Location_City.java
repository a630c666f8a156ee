/*
 * Lets the user pick a city in several ways: the located city, a recent or hot city from the
 * header grids, any city in an alphabetical list with a letter index, or a city found by keyword
 * search. The full city list is read from a 48-hour preferences cache; when that fails, it comes
 * from a request whose response also refreshes the cache. All requests share one response handler
 * and are told apart by the keys SendRequest returns: firstKey for the full list and secordKey for
 * the latest search. The chosen city goes back to the caller as result code 100 under the extra
 * cityName.
 */
package com.bradatec.pshlaowu.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.adpter.home.ActivityLocationCityGridAdapter;
import com.bradatec.pshlaowu.adpter.other.Adapter_Location_City_CityInfo;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.entity.home.Entity_RegionCity;
import com.bradatec.pshlaowu.mRequest.home.Request_RegionCity;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.BaiduLocation;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.AlphaImageView;
import com.bradatec.pshlaowu.view.ExToaCircleBlank;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 城市选择界面
 */
public class Activity_Location_City extends BaseActivity implements AlphaImageView.OnTouchLetterChangeListenner, View.OnClickListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener, TextWatcher, TopBar.onTopBarEvent {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_location_city;
    }

    @ViewInject(R.id.alphaImageView)
    public AlphaImageView alphaImageView;/**城市索引 A B C D.....*/

    @ViewInject(R.id.listView)
    public ListView listView;/**长lis列表*/

    @ViewInject(R.id.findproject_search_edittext)
    public EditText search_edit;/**搜索编辑框*/

    @ViewInject(R.id.SearchlistView)
    public ListView SearchlistView;/**搜索结果  列表*/

    @ViewInject(R.id.topBar)
    public TopBar topBar;/**顶部标题栏*/

    protected View headView;/**长列表  headview*/

    protected GridView location_city_last_Grid;/**最近 控件*/

    protected ExToaCircleBlank exToa;/**透明的toast(滑动顶部显示的A B C D...)*/

    protected List<String> lastCityInfo;/** 最新*/

    protected List<String> hotCityInfo;//热门

    protected ActivityLocationCityGridAdapter lastAdapter;/**grid  数据适配器*/

    protected BaseAdapter hotAdapter;/**grid  数据适配器*/

    protected List<String> py_FirstList = new ArrayList<String>();/**城市索引  A B C D ...*/

    protected GridView location_city_hot_Grid;/** 热门 控件*/

    protected String cityName;/**城市名称*/

    /**
     * Preference keys for the cached raw response and for its save time in seconds;
     * readLoacCacheCity and SaveLoacCacheCity must use the same pair.
     */
    protected String cityKey = "LwCityKey";

    protected String CacheTime = "LwCacheTime";

    /**长list的数据  长list的适配器*/
    protected List<Entity_RegionCity.RegionCity> listInfo;
    protected BaseAdapter cityInfo_adapter;

    /**搜索结果数据*/
    protected List<Entity_RegionCity.RegionCity> SearchlistInfo;

    /**
     * Only a search response whose key equals the latest value here is handled, so once a newer
     * search is sent, answers to older ones are ignored.
     */
    protected String secordKey = "";/** 搜索请求key*/

    protected String firstKey = "";/** 第一次请求key*/


    @Override
    protected void findView() {
        cityName = BaiduLocation.getInstance().getBd_City();
        // replaceAll removes every occurrence of the character, not just a trailing one.
        cityName = cityName.replaceAll("市", "");

        View view = View.inflate(this, R.layout.layout_header_location_city, null);
        headView = view.findViewById(R.id.headView);
        location_city_last_Grid = (GridView) view.findViewById(R.id.activity_location_city_last);/**最近城市*/
        location_city_hot_Grid = (GridView) view.findViewById(R.id.activity_location_city_hot);/**热门城市*/

        //定位城市名称
        TextView nameText = (TextView) view.findViewById(R.id.name);
        if (cityName != null) nameText.setText(cityName);
        nameText.setOnClickListener(this);/**定位城市*/

        // The header takes position 0 of listView, above the rows supplied by cityInfo_adapter.
        listView.addHeaderView(view);/**list的header  网上GridView上面的标签   最近  热门 标签*/
        exToa = new ExToaCircleBlank(this);
    }

    /**
     * 标记 是否 点击类表城市
     */
    protected boolean checkedState = false;

    /**
     * 数据初始化
     */
    @Override
    protected void DataInit() {
        listInfo = new ArrayList<>();/**城市  长列表  数据*/
        hotCityInfo = new ArrayList<>();//热门 城市   数据
        SearchlistInfo = new ArrayList<>();
        cityInfo_adapter = new Adapter_Location_City_CityInfo(this, listInfo);/**长list adapter*/

        // The recent-city list is loaded from TestData, and UpLastCache saves it back there.
        lastCityInfo = TestData.Activity_Location_City.getLastCity();/** 最近 定制城市 数据*/
        lastAdapter = new ActivityLocationCityGridAdapter(this, lastCityInfo);/** 最近 GridView adapter*/

        hotAdapter = new ActivityLocationCityGridAdapter(this, hotCityInfo);/** 热门 GridView adapter*/

        // readLoacCacheCity shows and hides its own loading dialog; the dialog is shown again only
        // when it returns false, for the network request whose key is kept in firstKey.
        if (!readLoacCacheCity()) {
            showAndDismissLoadDialog(true, null);
            firstKey = SendRequest(new Request_RegionCity("1"));/**请求所有城市*/
        }
        TopBarUtil.alterMessNum(topBar);
    }


    protected boolean readLoacCacheCity() {
        showAndDismissLoadDialog(true, null);
        boolean result = false;
        SpfUtils spf = SpfUtils.getInstance(this);
        String CityRequestInfo = spf.Read(cityKey, null);
        // A missing save time reads as -1, which the check below treats as no cache.
        long cTime = Long.valueOf(spf.Read(CacheTime, "-1"));//-1 异常数据
        // Cache age in seconds, since both stamps are milliseconds divided by 1000: a save at
        // 1000000 read at 1100000 gives 100000, below 172800 (48 hours), so the cache is used.
        long tempc = (new Date().getTime()) / 1000 - cTime;//相减  缓存  多长时候了
        if (CityRequestInfo != null && cTime != -1 && tempc < (48 * 60 * 60))//缓存 缓存了48 个小时
        {
            // The cached string is wrapped in a new BaseHttpResponse so it goes through the same
            // parser as a live response; result becomes true only when it parses into a JSON
            // object.
            BaseHttpResponse temp = new BaseHttpResponse();
            temp.setData(CityRequestInfo);
            Response_Base response = new Response_Base(temp);
            if (response.getDataByJsonObject() != null) {
                Entity_RegionCity data = response.getRegionCity();
                initRegionCity(data);
                result = true;
            }
        }
        showAndDismissLoadDialog(false, null);
        return result;
    }

    protected void SaveLoacCacheCity(String data) {
        SpfUtils spf = SpfUtils.getInstance(this);
        spf.Save(cityKey, data);
        // Stored as seconds in string form, matching the Long.valueOf read and the seconds-based
        // age check in readLoacCacheCity.
        long saveTime = (new Date().getTime()) / 1000;//缓存 数据保存的时间
        spf.Save(CacheTime, saveTime + "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);//获取消息数量
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        // Only type 1033 is handled, and the two key checks are independent of each other; the
        // dialog is hidden for a response of any type.
        switch (Responedata.getRequestTypeId()) {
            case 1033:
                if (firstKey.equals(Responedata.RequestKey)) {
                    Entity_RegionCity data = response.getRegionCity();
                    initRegionCity(data);
                    // The raw response string is cached, with a new save time, only for the
                    // full-list request.
                    SaveLoacCacheCity(Responedata.getDataByString());
                }
                if (secordKey.equals(Responedata.RequestKey)) {
                    Entity_RegionCity data = response.getRegionCity();
                    initKeyData(data);
                }
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, null);
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    /**
     * 初始化搜索结果
     */
    private void initKeyData(Entity_RegionCity data) {
        // Results are appended, not replaced, because afterTextChanged clears SearchlistInfo
        // before each new search; if the search list has no adapter, the data is dropped.
        if (data == null || data.allcity == null) return;
        Adapter_Location_City_CityInfo adaper = (Adapter_Location_City_CityInfo) SearchlistView.getAdapter();
        if (adaper == null) return;
        for (Entity_RegionCity.RegionCity all : data.allcity) {
            all.type = "1";
            adaper.getList().add(all);
        }
        adaper.notifyDataSetChanged();
    }

    private void initRegionCity(Entity_RegionCity data) {
        if (data == null) return;


        if (data.hotcity != null) {//热门城市
            hotCityInfo.clear();
            for (Entity_RegionCity.RegionCity hot : data.hotcity) {
                // Drops the last character of each hot-city name, so every name must have at least
                // one character; for example, a three-character name becomes two.
                hotCityInfo.add(hot.region_name.substring(0, hot.region_name.length() - 1));//去掉名称最后一个字
            }
            hotAdapter.notifyDataSetChanged();
        }
        if (data.allcity != null) {//城市 类表 列表
            listInfo.clear();
            py_FirstList.clear();
            // Builds a grouped list. Each time a new py_first value appears, a marker row made
            // from that value with type "0" goes in before the city, and every city gets type "1".
            // Cities A1, A2, B1 with first letters A, A, B become [A marker, A1, A2, B marker,
            // B1]. Groups are contiguous only if allcity arrives sorted by py_first; otherwise a
            // letter's later cities follow other groups without a new marker.
            for (Entity_RegionCity.RegionCity all : data.allcity) {
                if (py_FirstList.contains(all.py_first) == false) {
                    py_FirstList.add(all.py_first);
                    listInfo.add(new Entity_RegionCity().new RegionCity(all.py_first, "0"));
                    all.type = "1";
                    listInfo.add(all);
                } else {
                    all.type = "1";
                    listInfo.add(all);
                }
            }
            cityInfo_adapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定控件
     */
    @Override
    protected void onBind() {
        topBar.setTopBarEvent(this);
        listView.setAdapter(cityInfo_adapter);
        SearchlistView.setAdapter(new Adapter_Location_City_CityInfo(this, SearchlistInfo));

        location_city_last_Grid.setAdapter(lastAdapter);
        location_city_hot_Grid.setAdapter(hotAdapter);
        alphaImageView.setOnTouchLetterChangeListenner(this);
        search_edit.setOnFocusChangeListener(this);
        search_edit.addTextChangedListener(this);
        location_city_last_Grid.setOnItemClickListener(this);/** 最近 GridView  监听器*/
        // Each grid carries its own list as its tag.
        location_city_last_Grid.setTag(lastCityInfo);/**最近  设置tag */
        location_city_hot_Grid.setOnItemClickListener(this);/** 热门  GridView 监听器*/
        location_city_hot_Grid.setTag(hotCityInfo);/**热门  设置 tag */
    }

    /**
     * 单击事件
     */
    @Override
    @ClickEvent({R.id.name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name://当前定位城市
                // Setting checkedState lets finishAndSetData return the located name as the
                // result.
                checkedState = true;
                cityName = ((TextView) view).getText().toString();
                finishAndSetData();
                break;

        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // In search mode the first back press only leaves search; a second press closes the
        // screen.
        finishAndSetData();
    }

    /**
     * 结束 并 返回 数据
     */
    private void finishAndSetData() {
        // Leaving search mode restores the normal views; clearFocus fires onFocusChange with
        // false, which requests the full city list again.
        if (SearchlistView.getVisibility() == View.VISIBLE) {
            SearchlistView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            alphaImageView.setVisibility(View.VISIBLE);
            headView.setVisibility(View.VISIBLE);
            search_edit.clearFocus();
        } else {
            // When no city was chosen (checkedState false), the screen closes without result data.
            if (cityName != null && checkedState) {
                Intent data = new Intent(this, Activity_Home.class);
                data.putExtra("cityName", cityName);
                setResult(100, data);
            }
            finish();
        }
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    /**
     * 索引滑动
     */
    @Override
    public void onTouchLetterChange(MotionEvent event, String text) {
        // The values MoveConfine and empty are skipped for the toast, but the scan below still
        // runs for them.
        if (!text.equals("MoveConfine") && !text.equals("")) {//滑动时显示提示
            exToa.exToa(text, 800);
        }
        // Selects each row whose region_name equals the touched text; the loop doesn't stop at a
        // match, so the last matching row wins.
        for (int position = 0; position < listInfo.size(); position++) {//遍历列表   滑动到该城市A  B C D..
            if (text.equals(listInfo.get(position).region_name)) {
                listView.setSelection(position);
            }
        }
    }

    /**
     * 更新最近GRIDVIEW cache 缓存数据
     */
    public void UpLastCache(String cacheTex) {
        // With [A, B, C], choosing B gives [B, A, C], and choosing D drops C to give [D, A, B].
        // The last entry is dropped only when the list holds more than one item, so from [A]
        // choosing D gives [D, A].
        boolean Temp = false;
        List<String> list = lastAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(cacheTex)) {
                //如果存在  删除  再添加到第一个
                list.remove(i);
                list.add(0, cacheTex);
                Temp = true;
                break;
            }
        }
        if (!Temp) {//如果不存在  删除最后一个  同时添加在第一个
            if (list.size() > 1) list.remove(list.size() - 1);
            list.add(0, cacheTex);
        }

        //更新 最新数据
        lastAdapter.notifyDataSetChanged();
        TestData.Activity_Location_City.SaveLastCity(list);
    }


    /**
     * 热门 最新   GirdView 监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the hot and recent grids register this listener in onBind, so data is read from one
        // of their lists before UpLastCache reorders the recent list.
        String data = null;
        switch (parent.getId()) {
            case R.id.activity_location_city_hot:
                data = hotCityInfo.get(position);
                UpLastCache(data);
                break;
            case R.id.activity_location_city_last:
                data = lastCityInfo.get(position);
                UpLastCache(data);
                break;
        }

        checkedState = true;
        Intent intent = new Intent(this, Activity_Home.class);
        intent.putExtra("cityName", data);
        setResult(100, intent);
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus switches to search mode by hiding the header, the letter index and the
        // full list.
        if (hasFocus) {
            headView.setVisibility(View.GONE);
            alphaImageView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            SearchlistView.setVisibility(View.VISIBLE);
        } else {
            // Losing focus sends a new full-list request and overwrites firstKey, so its response
            // rebuilds the list and rewrites the cache.
            firstKey = SendRequest(new Request_RegionCity("1"));/**重新  更新城市数据*/
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every text change, including one that empties the field, clears the results and sends a
        // new keyword search; secordKey then points at this latest request.
        SearchlistInfo.clear();
        ((BaseAdapter) SearchlistView.getAdapter()).notifyDataSetChanged();
        Request_RegionCity request = new Request_RegionCity("1");
        request.keyword = s.toString();
        secordKey = SendRequest(request);
    }

    /**
     * 头部标题栏监听
     */
    @Override
    public void onLeftCLick(View v) {
        finishAndSetData();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        // A new MessageCountUtil is created on every right-hand click.
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }

    @Override
    protected void onStop() {
        super.onStop();
        exToa.Exhide();
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
