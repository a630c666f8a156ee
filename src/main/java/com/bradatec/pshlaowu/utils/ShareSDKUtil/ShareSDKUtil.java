package com.bradatec.pshlaowu.utils.ShareSDKUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_Project_Company;
import com.bradatec.pshlaowu.entity.home.Entity_Share;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrainDetail;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterDetail;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

public class ShareSDKUtil {

    public static void showShare(final Context context, Object o, int info_type, String share_url) {
        // Since instanceof is false for null, this only stops a null object; a non-null object of
        // the wrong class reaches the switch.
        if ((o == null) && !(o instanceof Entity_Share)) {
            Toast.makeText(context, "无分享内容", Toast.LENGTH_LONG).show();
            return;
        }
        String url = null;//分享url
        String imgUrl = null;//分享图片url
        String head_pic =null;
        String content = null;//分享内容
        String title = null;//标题
        // Types 0, 1, 2, 4, 8 and 9 cast o without checking, so o must match the type or a
        // ClassCastException is thrown. Types 6 and 7 check first and leave url null on a
        // mismatch. Any other value, such as 3, also leaves url null. All of these null cases end
        // at the empty-link toast below.
        switch (info_type) {
            case 0://点击项目分享
                Entity_ProjectDetail projectDetail = (Entity_ProjectDetail) o;
                url = projectDetail.getShare_url();
                content = projectDetail.getShare_content();
                if (projectDetail.getImgurl() != null && projectDetail.getImgurl().size() > 0) {
                    imgUrl = projectDetail.getImgurl().get(0);
                    MLog.d("imgUrl111===" + imgUrl);
                } else {
                    MLog.d("imgUrl==111=null");
                }
                title = projectDetail.getShare_title();
                break;
            case 1://点击劳务人员分享
                Entity_LabourDetail labourDetail = (Entity_LabourDetail) o;
                url = labourDetail.getShare_url();
                content = labourDetail.getShare_content();
                if (labourDetail.getImgurl() != null && labourDetail.getImgurl().size() > 0) {
                    imgUrl = labourDetail.getImgurl().get(0);
                    MLog.d("imgUrl111===" + imgUrl);
                } else {
                    MLog.d("imgUrl==111=null");
                }
                head_pic = labourDetail.getHead_pic();
                title = labourDetail.getShare_title();
                break;
            case 2://点击项目公司分享
                Entity_Project_Company project_company = (Entity_Project_Company) o;
                url = project_company.getShare_url();
                imgUrl = "res:";
                content = project_company.getShare_content();
                head_pic = project_company.getHead_pic();
                title = project_company.getShare_title();
                break;
            case 4://点击领航者分享
                Entity_TrendsetterDetail trendsetterDetail = (Entity_TrendsetterDetail) o;
                url = trendsetterDetail.share_url;
                imgUrl = trendsetterDetail.imgPath;
                title = trendsetterDetail.share_title;
                content = trendsetterDetail.share_content;
                break;
            case 5://我的二维码分享
                // Uses the logged-in user's data and ignores o; the QR code URL serves as both the
                // link and the image.
                url = UserComm.userInfo.qrcode;
                imgUrl = UserComm.userInfo.qrcode;
                content = "点击查看" + UserComm.userInfo.nickname + "的二维码";
                break;
            case 6://首页分享
                if ((o == null) || !(o instanceof Entity_Share)) {
                    break;
                }
                Entity_Share share = (Entity_Share) o;
                url = share.getShare_url();
                title = share.getShare_title();
                content = share.getShare_content();
                // An empty share link falls back to the app store page for this package.
                if (JudgeUtil.isNull(url)) {
                    url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.bradatec.pshlaowu";//跳转到应用宝页面
                }
                break;
            case 7://点击其他人员二维码分享
                if ((o == null) || !(o instanceof Entity_MyQrCode)) {
                    break;
                }
                Entity_MyQrCode entity_myQrCode = (Entity_MyQrCode) o;
                url = entity_myQrCode.qrCodeUrl;
                imgUrl = entity_myQrCode.qrCodeUrl;
                content = "点击查看" + entity_myQrCode.qrCodetitle + "的二维码";
                break;
            case 8:
                //点击行业资讯分享
                Entity_TrainDetail trainDetail = (Entity_TrainDetail) o;
                url = trainDetail.share_url;
                imgUrl = trainDetail.imgPath;
                title = trainDetail.share_title;
                content = trainDetail.share_content;
                break;
            case 9:
                //点击商城材料分享
                Entity_MatrailDetail matrailDetail = (Entity_MatrailDetail) o;
                url = matrailDetail.getShare_url();
                imgUrl = matrailDetail.getIndex_img_url();
                title = matrailDetail.getShare_title();
                content = matrailDetail.getShare_content();
                break;
            default:
                break;
        }
        // The resource name is read only for the debug log.
        String string = context.getResources().getResourceName(R.mipmap.app_icon);
        MLog.d("string===" + string);
        MLog.d("url===" + url);
        MLog.d("imgUrl===" + imgUrl);
        // A share needs a link: without one the user sees a toast and no panel opens.
        if ((url == null) || "".equals(url)) {
            Toast.makeText(context, "无分享内容", Toast.LENGTH_LONG).show();
            return;
        }
        if (imgUrl != null) {
            if (!imgUrl.startsWith("http"))
                imgUrl = "http://" + imgUrl;
        } else {
            imgUrl = "http://www.sharesite.example/Public/Mobile/images/Wimg.jpg";
        }

        final OnekeyShare oks = new OnekeyShare();
        final String finalContent = content;
        final String finalUrl = url;
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.drawable.ssdk_oks_classic_shortmessage), "短信", new View.OnClickListener() {
            public void onClick(View v) {
                String mcontent = finalContent;
                String mUrl = finalUrl;
                if (JudgeUtil.isNull(mcontent)) {
                    mcontent = "爬山虎劳务";
                }
                if (JudgeUtil.isNull(mUrl)) {
                    mUrl = "http://www.sharesite.example";
                }
                // The context is cast to Activity when the SMS entry is tapped, so callers must
                // pass an Activity.
                AppUtil.sendShortMessages(mcontent + "  \n" + mUrl, (Activity) context);
            }
        });

        oks.disableSSOWhenAuthorize();

        // Without a title, a fixed default title is used.
        if (JudgeUtil.isNull(title)) {
            title = "爬山虎劳务";
        }

        // title标题
        oks.setTitle(title);
        // By this point url is non-empty because of the check above. The same scheme rule as for
        // the image applies, and the result is used as the title link, the share link and the site
        // link.
        if (url != null) {
            if (!url.startsWith("http"))
                url = "http://" + url;
        } else {
            url = "http://www.sharesite.example";
        }
        // titleUrl标题跳转链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(content);


        if ((imgUrl != null) && !"".equals(imgUrl)) {
            oks.setImageUrl(imgUrl);//  网路图片地址
        } else if ((share_url != null) && !"".equals(share_url)) {
            oks.setImageUrl(share_url);//  网路图片地址
        } else if ((head_pic != null) && !"".equals(head_pic)) {
            oks.setImageUrl(head_pic);//  网路图片地址
        }
        // 分享链接
        oks.setUrl(url);

        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));

        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(context);
    }
}
