/*
 * Turns a tapped banner or recommendation entry into a screen launch. Each of the three slideSkip
 * overloads reads a string code from its entity, fills a Bundle with the extras that destination
 * expects and stores a destination key in goStr. At the end, a non-null key is passed to
 * ActivityUtil.StatrtActivity with the Breathe animation. A code that matches no branch, or code
 * 5, leaves goStr null, and nothing opens. The overloads share no state.
 */
package com.bradatec.pshlaowu.utils.SlideUtil;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradatec.pshlaowu.activity.home.webShop.Activity_GoodsList;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.other.Entity_AdvInfo;
import com.bradatec.pshlaowu.entity.other.Entity_TrendsetterLunbo;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class SlideUtil {

    /**
     * 轮播图跳转
     */
    public static void slideSkip(Entity_IndexList.LunboSlide info, Activity context) {
        // goStr stays null unless a branch below sets it, and that alone decides whether anything
        // is launched. The checks are separate ifs, but a string equals at most one literal, so
        // only one branch fills the bundle.
        String goStr = null;
        Bundle bundle = new Bundle();

        /**
         * 工程
         */
        if ("1".equals(info.target_type)) {
            // Code 1 always sends type 5, with the target id under project_id.
            bundle.putString("type", "5"); //工种类型 1 劳务工种 2材料 3租赁 4服务 5工程
            bundle.putString("project_id", info.target_id);
            goStr = "Activity_Labour_Detail";
        }
        /**
         * 材料订单，租赁订单，服务订单
         */
        if ("2".equals(info.target_type)) {
            // Here the detail screen's type comes from info.type rather than a fixed value, and
            // the id goes under the key id instead of project_id.
            bundle.putString("type", info.type); //工种类型 1 劳务工种 2材料 3租赁 4服务 5工程
            bundle.putString("id", info.target_id);
            goStr = "Activity_Labour_Detail";
        }
        /**
         * 外链
         */
        if ("3".equals(info.target_type)) {
            String ad_url = info.slide_url;
            // A null or empty slide_url ends the method without opening anything.
            if (TextUtils.isEmpty(ad_url)) {
                return;
            }
            if (!ad_url.startsWith("http")) {
                ad_url = "http://" + ad_url;
            }

            bundle.putString("url", ad_url);
            bundle.putString("share_url", info.share_url);
            // A missing title falls back to the fixed default title.
            if (TextUtils.isEmpty(info.slide_title)) {
                bundle.putString("slide_title", "广告详情页");
            } else {
                bundle.putString("slide_title", info.slide_title);
            }

            goStr = "轮播详情";
        }
        /**
         * 第三方资讯
         */
        if ("4".equals(info.target_type)) {
            bundle.putString("topBarTitle", "广告详情");
            bundle.putString("home_start_id", info.target_id);
            goStr = "Activity_Industry_Information";
        }
        // Code 5 has an empty body, so goStr stays null and no screen opens.
        if ("5".equals(info.target_type)) {

        }
        /**
         * 加载H5页面
         */
        if ("6".equals(info.target_type)) {
            // Unlike code 3, this branch passes slide_url with no empty check and no http prefix,
            // and passes an empty title through unchanged.
            bundle.putString("url", info.slide_url);
            bundle.putString("slide_title", info.slide_title);
            bundle.putString("share_url", info.share_url);

            goStr = "轮播详情";
        }

        /**
         * 打开商城
         */
        if ("7".equals(info.target_type)) {
            // Codes 7 and 8 open their screens through those screens' own openActivity helpers and
            // ignore goStr and the bundle. The else covers every other code, so only codes 1 to 6
            // can reach StatrtActivity.
            Activity_GoodsList.openActivity(context);
        }
        /**
         * 材料商详页面
         */
        else if ("8".equals(info.target_type)) {
            Activity_MatrialDetail.openActivity(context, info.target_id);
        } else {
            if (goStr != null)
                ActivityUtil.StatrtActivity(context, goStr, bundle, AnimationUtil.MyAnimationType.Breathe, false);
        }

    }

    /**
     * 广告推荐跳转
     */
    public static void slideSkip(Entity_AdvInfo info, Activity context) {

        // Branches are chosen by getType(); getTarget_type() is used only as the type extra for
        // code 2. This overload has no code 7 or 8 branch and sends no share_url.
        String goStr = null;
        Bundle bundle = new Bundle();

        if ("1".equals(info.getType())) {

            bundle.putString("type", "5"); //工种类型 1 劳务工种 2材料 3租赁 4服务 5工程
            bundle.putString("project_id", info.getTarget_id());
            goStr = "Activity_Labour_Detail";
        }
        if ("2".equals(info.getType())) {

            bundle.putString("type", info.getTarget_type()); //工种类型 1 劳务工种 2材料 3租赁 4服务 5工程
            bundle.putString("id", info.getTarget_id());
            goStr = "Activity_Labour_Detail";
        }
        if ("4".equals(info.getType())) {

            bundle.putString("topBarTitle", "广告详情");
            bundle.putString("home_start_id", info.getTarget_id());
            goStr = "Activity_Industry_Information";
        }
        if ("5".equals(info.getType())) {

        }
        // Code 6 passes url and title without the empty check or http prefix that code 3 applies.
        if ("6".equals(info.getType())) {

            bundle.putString("url", info.getSlide_url());
            bundle.putString("slide_title", info.getSlide_title());

            goStr = "轮播详情";
        }
        // Code 3 is tested last, but since only one code can match, its position changes nothing.
        if ("3".equals(info.getType())) {

            String ad_url = info.getSlide_url();
            if (TextUtils.isEmpty(ad_url)) {
                return;
            }
            if (!ad_url.startsWith("http")) {
                ad_url = "http://" + ad_url;
            }

            bundle.putString("url", ad_url);
            if (TextUtils.isEmpty(info.getSlide_title())) {
                bundle.putString("slide_title", "广告详情页");
            } else {
                bundle.putString("slide_title", info.getSlide_title());
            }

            goStr = "轮播详情";
        }
        if (goStr != null)
            ActivityUtil.StatrtActivity(context, goStr, bundle, AnimationUtil.MyAnimationType.Breathe, false);

    }

    /**
     * 达人推荐 的跳转
     */
    public static void slideSkip(Entity_TrendsetterLunbo info, Activity context) {

        // Codes 1, 2, 4, 5 and 6 are read from getTarget_type(), but code 3 is read from
        // getType(), so two branches can both match. The later branch then sets goStr, and the
        // bundle keeps the extras from both. For example, getType() 3 with getTarget_type() 4 ends
        // with Activity_Industry_Information, plus url and slide_title extras.
        String goStr = null;
        Bundle bundle = new Bundle();

        if ("1".equals(info.getTarget_type())) {
            bundle.putString("type", "5"); //工种类型 1 劳务工种 2材料 3租赁 4服务 5工程
            bundle.putString("project_id", info.getTarget_id());
            goStr = "Activity_Labour_Detail";
        }
        if ("2".equals(info.getTarget_type())) {

            // Inside this branch getTarget_type() equals "2", so the type extra is always 2.
            bundle.putString("type", info.getTarget_type()); //工种类型 1 劳务工种 2材料 3租赁 4服务 5工程
            bundle.putString("id", info.getTarget_id());
            goStr = "Activity_Labour_Detail";
        }

        if ("3".equals(info.getType())) {

            // The address comes from getLink(), and the title is always the fixed default.
            String ad_url = info.getLink();
            if (TextUtils.isEmpty(ad_url)) {
                return;
            }
            if (!ad_url.startsWith("http")) {
                ad_url = "http://" + ad_url;
            }

            bundle.putString("url", ad_url);
            bundle.putString("slide_title", "广告详情页");

            goStr = "轮播详情";
        }

        if ("4".equals(info.getTarget_type())) {

            bundle.putString("topBarTitle", "广告详情");
            bundle.putString("home_start_id", info.getTarget_id());
            goStr = "Activity_Industry_Information";
        }
        if ("5".equals(info.getTarget_type())) {

        }
        if ("6".equals(info.getTarget_type())) {

            // Code 6 uses getPic_url() as the page url, with a fixed title.
            bundle.putString("url", info.getPic_url());
            bundle.putString("slide_title", "工程详情");

            goStr = "轮播详情";
        }

        if (goStr != null)
            ActivityUtil.StatrtActivity(context, goStr, bundle, AnimationUtil.MyAnimationType.Breathe, false);

    }

}
