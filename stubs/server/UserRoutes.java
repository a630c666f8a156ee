// Replacement-server routes for accounts, profile, sub-accounts, regions, home content, messages, search, uploads, help, version check and the WeChat sign-in stand-in.
import com.google.gson.JsonElement;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Tables: users (id = uid; the profile fields), codes (SMS codes), links (sub-account of a company: uid, child,
 * group_id), jgroups (posts: uid, title, description, rules), messages, pics (uploads), search_history, hotwords,
 * feedback, devices, wx_tokens. Helpers for the other route files: user, message, count, checkCode, picUrl(s),
 * searched, card, profile, regionName, png.
 */
public class UserRoutes extends StubServer {
    static final SecureRandom RND = new SecureRandom();
    static final List<String> OPENIDS = Arrays.asList("qq_openid", "wx_openid", "wb_openid");
    /** Base parameters and fields that only their own routes may change. */
    static final Set<String> LOCKED = new HashSet<>(Arrays.asList("appid", "request_time", "login_uid", "access_token",
            "user_token", "uid", "id", "password", "mobile", "member_type", "parent_id", "is_shop", "is_approve",
            "is_skill_approve", "qq_openid", "wx_openid", "wb_openid", "session_id", "head_pic", "head_pic_id", "qrcode",
            "push_uid", "apply_num", "invite_num", "commentnum", "consultnum", "viewnum", "is_complete", "user_category"));
    /** Uploaded-picture id fields whose ids and URLs the profile answers as K_exp / K_imageUrl lists. */
    static final List<String> DOCS = Arrays.asList("charters", "identity_cards", "execution_intelligence",
            "financial_statement", "skill_certificate", "other_information");
    static final Set<String> LIST_KEYS = new HashSet<>(Arrays.asList("user_category_arr", "login_group", "group_permission",
            "pic_id_exp", "imgurl", "pic_gallery_id_exp", "imggalleryurl", "CraftList", "SkillList", "onjobList",
            "score_img_url", "certificate_url", "password", "push_app_id"));

    public static void register() {
        for (String k : DOCS) { LIST_KEYS.add(k + "_exp"); LIST_KEYS.add(k + "_imageUrl"); }
        // user/auth
        // every reply has status (Fragment_registerUser reads it): "1" for a phone to bind, else "0"
        route("User/sendVerifyCode", r -> { Map<String, Object> m = sendCode(r); m.putIfAbsent("status", "0"); return m; });
        route("User/register", UserRoutes::register);
        route("User/login", r -> {
            Map<String, Object> u = byMobile(r.p("mobile", "").trim());
            if (u == null) return err(1, "该手机号未注册");
            if (!s(u.get("password")).equalsIgnoreCase(r.p("password", ""))) return err(2, "密码错误");
            return ok(session(u), "登录成功");
        });
        route("User/thirdPartyLogin", UserRoutes::thirdPartyLogin);
        route("User/bindingThirdPartys", UserRoutes::bindThirdParty);
        route("User/resetPasswordByMobile", r -> {
            Map<String, Object> u = byMobile(r.p("mobile", "").trim());
            if (u == null) return err(1, "该手机号未注册");
            if (!r.has("new_password") || !r.p("new_password").equals(r.p("repassword"))) return err(2, "两次输入的密码不一致");
            String bad = checkCode(s(u.get("mobile")), "2", r.p("verify"));
            if (bad != null) return err(3, bad);
            u.put("password", r.p("new_password"));
            message(s(u.get("id")), "密码已重置", "您的登录密码已通过手机验证码重置。");
            return ok(null, "密码重置成功");
        });
        route("User/changePassword", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            if (!s(u.get("password")).equalsIgnoreCase(r.p("old", ""))) return err(2, "原密码错误");
            if (!r.has("password") || !r.p("password").equals(r.p("repassword"))) return err(3, "两次输入的密码不一致");
            String bad = checkCode(s(u.get("mobile")), "5", r.p("verify"));
            if (bad != null) return err(4, bad);
            u.put("password", r.p("password"));
            message(s(u.get("id")), "密码已修改", "您的登录密码已修改，如非本人操作请及时联系客服。");
            return ok(null, "密码修改成功");
        });
        route("User/push_app", r -> {
            if (!r.has("app_id")) return err(1, "缺少设备标识");
            if (r.has("push_uid")) {
                Map<String, Object> u = user(r.p("push_uid"));
                if (u == null) return err(2, "用户不存在");
                u.put("push_app_id", r.p("app_id"));
            }
            log.println("push device " + r.p("app_id") + " bound to " + r.p("push_uid", ""));
            return ok(null, "绑定成功");
        });
        // profile
        route("ShopUser/getUserInfoAll", r -> {
            Map<String, Object> u = user(r.p("uid"));
            return u == null ? err(1, "用户不存在") : ok(profile(u, r.p("uid_child", "")));
        });
        route("User/updateUserInfo", UserRoutes::updateUserInfo);
        route("ShopUser/updateUserInfo", UserRoutes::updateUserInfo);
        route("User/updateHeadPic", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            String url = picUrl(r.p("head_pic_id"));
            if (url == null) return err(2, "图片不存在");
            u.put("head_pic_id", r.p("head_pic_id"));
            u.put("head_pic", url);
            return ok(null, "头像修改成功");
        });
        route("User/addUsertype", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            String ids = r.p("user_category", "").replaceAll("^,+|,+$", "");
            if (ids.isEmpty()) return err(2, "请选择意向人才类别");
            u.put("user_category", ids);
            return ok(null, "设置成功");
        });
        route("ShopUser/updateMember", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            if ("2".equals(u.get("is_shop"))) return err(2, "您的店铺已开通");
            if ("1".equals(u.get("is_shop"))) return err(3, "开店申请正在审核中");
            u.put("is_shop", "1");
            message(s(u.get("id")), "开店申请已提交", "您的开店申请已提交，平台将尽快审核。");
            return ok(null, "提交成功，请等待审核");
        });
        route("ShopUser/updateMemberLink", r -> {
            String uid = r.p("uid", ""), id = r.p("id", "");
            String child = null;
            if (!uid.isEmpty() && uid.equals(id) && user(uid) != null) child = "";
            Map<String, Object> l = get("links", id);
            if (l != null && uid.equals(s(l.get("uid")))) child = s(l.get("child"));
            if (child == null) return err(1, "账号不存在");
            Map<String, Object> m = ok(null, "切换成功");
            m.put("uid", uid);
            m.put("uid_child", child);
            return m;
        });
        route("Qrcode/createQrcode", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            String url = png("qrcode_" + u.get("id") + "_" + nextId++ + ".png", 240, 240, s(u.get("id")).hashCode() | 0x404040);
            u.put("qrcode", url);
            Map<String, Object> m = ok(null, "二维码已生成");
            m.put("url", url);
            return m;
        });
        route("User/createuserqrcode", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            return ok(map("url", png("qrcard_" + u.get("id") + ".png", 360, 480, s(u.get("id")).hashCode() | 0x202020)));
        });
        // sub-accounts and posts
        route("JurisdictManager/index", UserRoutes::posts);
        route("JurisdictManager/writeGroup", r -> {
            Map<String, Object> owner = user(r.p("uid"));
            if (owner == null) return err(1, "用户不存在");
            if (!r.has("title")) return err(2, "请输入岗位名称");
            Map<String, Object> g;
            if (r.has("id")) {
                g = get("jgroups", r.p("id"));
                if (g == null || !s(owner.get("id")).equals(g.get("uid"))) return err(3, "岗位不存在");
            } else g = insert("jgroups", map("uid", s(owner.get("id")), "rules", ""));
            g.put("title", r.p("title").trim());
            g.put("description", r.p("description", ""));
            if (r.p("rules") != null) g.put("rules", r.p("rules"));
            return ok(map("id", g.get("id")), "保存成功");
        });
        route("JurisdictManager/delJurisdictGroup", r -> {
            Map<String, Object> g = get("jgroups", r.p("id"));
            if (g == null || !r.p("luid", "").equals(g.get("uid"))) return err(1, "岗位不存在");
            if (r.has("uid")) {
                if (!table("links").removeIf(l -> g.get("id").equals(l.get("group_id")) && r.p("uid").equals(l.get("child"))))
                    return err(2, "该人员不在此岗位");
                message(r.p("uid"), "子账号已解除", nick(user(r.p("luid"))) + "已将您移出岗位“" + g.get("title") + "”。");
                return ok(null, "删除成功");
            }
            table("jgroups").remove(g);
            table("links").removeIf(l -> g.get("id").equals(l.get("group_id")));
            return ok(null, "删除成功");
        });
        route("JurisdictManager/access", r -> {
            Map<String, Object> g = get("jgroups", r.p("group_id"));
            return ok(map("dataset", tree(g == null ? null : rules(g))));
        });
        // messages and counters
        route("Message/getMessageList", r -> {
            if (user(r.p("uid")) == null) return err(1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            List<Map<String, Object>> all = find("messages", m -> r.p("uid").equals(m.get("uid")));
            for (int i = all.size() - 1; i >= 0; i--) rows.add(messageView(all.get(i)));
            return ok(page(rows, r, 6));
        });
        route("Message/getMessageDetail", r -> {
            Map<String, Object> m = get("messages", r.p("id"));
            if (m == null || !s(m.get("uid")).equals(r.p("uid"))) return err(1, "消息不存在");
            m.put("is_read", "1");
            return ok(messageView(m));
        });
        route("User/getMemberNoReadMessageCount", r -> user(r.p("uid")) == null ? err(1, "用户不存在") : ok(unread(r.p("uid"))));
        route("User/getApplyInviteCount", r -> {
            Map<String, Object> u = user(r.p("uid"));
            return u == null ? err(1, "用户不存在") : ok(num(u.get("apply_num")) + num(u.get("invite_num")));
        });
        route("JurisdictManager/deleteNum", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            String field = "1".equals(r.p("type")) ? "consultnum" : "2".equals(r.p("type")) ? "commentnum" : null;
            if (field == null) return err(2, "类型错误");
            u.put(field, "0");
            return ok(null, "清除成功");
        });
        // regions
        route("Region/getCityList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed("regions").getAsJsonArray())
                if (r.p("parent_id", "0").equals(str(e, "parent_id")))
                    out.add(map("region_id", str(e, "region_id"), "region_name", str(e, "region_name"), "short_name", str(e, "short_name")));
            return ok(out);
        });
        route("Region/getCityLists", r -> {
            String kw = r.p("keyword", "").trim();
            List<Map<String, Object>> all = new ArrayList<>(), hot = new ArrayList<>();
            for (JsonElement e : seed("regions").getAsJsonArray()) {
                if (!"2".equals(str(e, "region_type"))) continue;
                Map<String, Object> c = map("region_name", str(e, "region_name"), "py_first", str(e, "py_first"), "type", "1");
                if (kw.isEmpty() || str(e, "region_name").contains(kw) || str(e, "py_first").equalsIgnoreCase(kw)) all.add(c);
                if ("1".equals(str(e, "hot"))) hot.add(c);
            }
            all.sort((a, b) -> s(a.get("py_first")).compareTo(s(b.get("py_first"))));
            return ok(map("allcity", all, "hotcity", hot));
        });
        route("User/getMapUrl", r -> {
            try {
                Double.parseDouble(r.p("lng")); Double.parseDouble(r.p("lat"));
            } catch (Exception e) {
                return err(1, "位置信息不完整");
            }
            return ok(map("mapUrl", "http://www.sharesite.example/map?lng=" + r.p("lng") + "&lat=" + r.p("lat")
                    + "&address=" + URLEncoder.encode(r.p("address", ""), StandardCharsets.UTF_8)));
        });
        route("map", r -> html("地图", "<p>" + esc(r.p("address", "")) + "</p><p>经度 " + esc(r.p("lng", "")) + "，纬度 " + esc(r.p("lat", "")) + "</p>"));
        // slides, guide, home
        route("Other/getSlideList", r -> ok(slides(r.p("plate_type", "1"))));
        route("ShopOther/getSlideList", r -> ok(slides("shop" + r.p("plate_type", "1"))));
        route("Public/getRegisterSet", r -> {
            if ("1".equals(r.p("type"))) return ok(map("registerSet", seedValue("register_set")));
            if (!"2".equals(r.p("type"))) return err(1, "类型错误");
            List<Object> out = new ArrayList<>();
            for (JsonElement g : seed("guidance").getAsJsonArray()) {
                List<Object> pages = new ArrayList<>();
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("chdir"))
                    pages.add(map("name", str(c, "name"), "url", articleUrl(str(c, "article"))));
                out.add(map("name", str(g, "name"), "chdir", pages));
            }
            return ok(map("guidance", out));
        });
        route("Public/getVersion2", r -> {
            return "1".equals(r.p("id", "1")) ? ok(settings()) : err(1, "配置不存在");
        });
        route("Index/getListNew", UserRoutes::home);
        route("Index/getGuessYouLikeList", UserRoutes::guessYouLike);
        // search
        route("SearchRecord/getHotSearch", r -> {
            int n = Math.max(1, r.i("num", 8));
            String type = r.p("type", "");
            List<Map<String, Object>> hot = find("hotwords", h -> type.isEmpty() || type.equals(h.get("type")));
            hot.sort((a, b) -> num(b.get("count")) - num(a.get("count")));
            List<Object> h = new ArrayList<>(), u = new ArrayList<>();
            for (Map<String, Object> w : hot.subList(0, Math.min(n, hot.size()))) h.add(map("key_name", w.get("key_name"), "type", w.get("type")));
            List<Map<String, Object>> mine = find("search_history", x -> r.p("uid", "").equals(x.get("uid")) && (type.isEmpty() || type.equals(x.get("type"))));
            for (int i = mine.size() - 1; i >= 0 && u.size() < n; i--) u.add(map("key_name", mine.get(i).get("key_name"), "type", mine.get(i).get("type")));
            return ok(map("Hot", h, "User", u));
        });
        route("SearchRecord/clearUserRecord", r -> {
            if (user(r.p("uid")) == null) return err(1, "用户不存在");
            table("search_history").removeIf(x -> r.p("uid").equals(x.get("uid")));
            return ok(null, "清除成功");
        });
        // other
        route("Other/uploadPic", r -> {
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) return err(1, "请选择图片");
            String url = keepFile(r.fileNames.get("file"), data);
            Map<String, Object> pic = insert("pics", map("path", url, "name", r.fileNames.get("file"), "time", now()));
            return ok(map("id", pic.get("id"), "path", url), "上传成功");
        });
        route("Other/getArticleDeploy", r -> seed("articles").getAsJsonObject().has(r.p("name", ""))
                ? ok(map("contenturl", articleUrl(r.p("name"))), "获取成功") : err(1, "文章不存在"));
        for (String name : seed("articles").getAsJsonObject().keySet()) {
            JsonElement a = seed("articles").getAsJsonObject().get(name);
            route("article/" + name, r -> html(str(a, "title"), str(a, "content")));
        }
        route("Other/Feedback", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            if (!r.has("contents") || r.p("contents").trim().isEmpty()) return err(2, "请输入反馈内容");
            insert("feedback", map("uid", r.p("uid"), "contents", r.p("contents"), "type", r.p("type", ""), "time", now()));
            message(r.p("uid"), "感谢您的反馈", "我们已收到您的意见：" + r.p("contents"));
            return ok(null, "提交成功，感谢您的反馈");
        });
        route("Public/getServiceTel", r -> ok(seed("service_tel").getAsString()));
        route("Version/versionCheck", r -> {
            for (JsonElement e : seed("app_versions").getAsJsonArray()) {
                if (!r.p("type", "2").equals(str(e, "type"))) continue;
                @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) GSON.fromJson(e, Map.class);
                String level = System.getProperty("stub.version.level", str(e, "serverLevel"));
                if (!level.equals(str(e, "serverLevel"))) v.put("AppVersionUp", str(e, "nextVersionUp"));
                v.put("serverLevel", level);
                v.put("is_force", System.getProperty("stub.version.is_force", str(e, "is_force")));
                Path apk = fileDir.resolve("pshlaowu-" + v.get("AppVersionUp") + ".apk");
                if (!Files.exists(apk)) Files.write(apk, ("release " + v.get("AppVersionUp") + ", level " + level).getBytes(StandardCharsets.UTF_8));
                v.put("resourceUrl", FILE_HOST + apk.getFileName());
                v.remove("nextVersionUp");
                return ok(v);
            }
            return err(1, "没有可用版本");
        });
        // WeChat sign-in stand-in (api.weixin.qq.com, no envelope)
        route("sns/oauth2/access_token", r -> {
            // Only the presence of grant_type and code is checked here. Any code string is
            // accepted and may be sent again, giving the same openid and a new token each time.
            // WeChat takes each code once and rejects codes it did not issue.
            if (!"authorization_code".equals(r.p("grant_type")) || !r.has("code"))
                return wx(map("errcode", 40029, "errmsg", "invalid code"));
            // The secret only has to be present and is never matched to the appid, so any appid
            // and secret pair passes. WeChat rejects an unknown appid or a wrong secret.
            if (!r.has("appid") || !r.has("secret")) return wx(map("errcode", 40013, "errmsg", "invalid appid"));
            // The openid is derived from the appid and the code, so two codes for the same person
            // give two different openids here. WeChat gives one person the same openid for an app
            // on every sign-in.
            String openid = "o" + md5(r.p("appid") + ":" + r.p("code")).substring(0, 27);
            String token = token();
            insert("wx_tokens", map("access_token", token, "openid", openid));
            // expires_in says 7200 seconds, but the token kept in wx_tokens stays valid for the
            // whole run. WeChat stops accepting it once that time has passed.
            return wx(map("access_token", token, "expires_in", 7200, "refresh_token", token(), "openid", openid, "scope", "snsapi_userinfo"));
        });
        route("sns/userinfo", r -> {
            if (find("wx_tokens", t -> t.get("access_token").equals(r.p("access_token")) && t.get("openid").equals(r.p("openid"))).isEmpty())
                return wx(map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
            String openid = r.p("openid");
            // The nickname, the empty province and city, and the solid-colour headimgurl are all
            // built from the openid alone. WeChat returns the person's own profile here instead.
            return wx(map("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 0,
                    "province", "", "city", "", "country", "CN", "privilege", new ArrayList<>(),
                    "headimgurl", png("wx_" + openid + ".png", 132, 132, openid.hashCode() | 0x303030)));
        });
        // back-office stand-ins, only for a test's own call: publish a release (level, is_force; none = the seed's again)
        // and passing a shop or real-name review
        route("stub/version", r -> {
            for (String k : new String[] {"level", "is_force"})
                if (r.has(k)) System.setProperty("stub.version." + k, r.p(k)); else System.clearProperty("stub.version." + k);
            return ok(null, "发布成功");
        });
        route("stub/review", r -> {
            Map<String, Object> u = user(r.p("uid"));
            if (u == null) return err(1, "用户不存在");
            if ("shop".equals(r.p("what")) && "1".equals(u.get("is_shop"))) {
                u.put("is_shop", "2");
                message(r.p("uid"), "开店审核通过", "恭喜，您的店铺已开通。");
            } else if ("approve".equals(r.p("what"))) {
                u.put("is_approve", "1");
                message(r.p("uid"), "实名认证通过", "恭喜，您已通过实名认证。");
            } else return err(2, "没有待审核的申请");
            return ok(null, "审核通过");
        });
    }

    // ---- accounts ----

    static Map<String, Object> sendCode(Req r) {
        String m = r.p("mobile", "").trim(), type = r.p("type", "1");
        if (!m.matches("1\\d{10}")) return err(1, "手机号码格式不正确");
        Map<String, Object> u = byMobile(m);
        if ("6".equals(type)) { // add an existing account to a post of the company parent_id (post id in "minute")
            Map<String, Object> parent = user(r.p("parent_id")), g = get("jgroups", r.p("minute"));
            if (parent == null || g == null || !s(parent.get("id")).equals(g.get("uid"))) return err(1, "岗位不存在");
            if (u == null) return err(2, "该手机号未注册，请填写人员信息");
            if (u == parent) return err(3, "不能添加自己");
            if (!find("links", l -> parent.get("id").equals(l.get("uid")) && u.get("id").equals(l.get("child"))).isEmpty())
                return err(4, "该用户已是子账号");
            insert("links", map("uid", parent.get("id"), "child", u.get("id"), "group_id", g.get("id"), "add_time", now()));
            message(s(u.get("id")), "子账号关联", nick(parent) + "已将您添加到岗位“" + g.get("title") + "”。");
            return ok(null, "添加成功");
        }
        boolean bind = false;
        if ("1".equals(type) && u != null) {
            if (!"1".equals(r.p("is_binding"))) return err(2, "该手机号已被注册");
            bind = true;
        }
        if (("2".equals(type) || "5".equals(type)) && u == null) return err(3, "该手机号未注册");
        if ("4".equals(type) && u != null) return err(2, "该手机号已被注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        table("codes").removeIf(c -> m.equals(c.get("mobile")) && type.equals(c.get("type")));
        insert("codes", map("mobile", m, "type", type, "code", code, "time", now()));
        log.println("SMS to " + m + " (type " + type + "): verification code " + code);
        log.flush();
        Map<String, Object> reply = ok(map("mobile", m, "code", code), bind ? "该手机号已注册，验证成功后将绑定到此账号" : "验证码发送成功");
        if (bind) {
            reply.put("status", "1");
            reply.put("uid", u.get("id"));
        }
        return reply;
    }

    /** null when code is the last one sent to mobile for type (then it is used up), else the text to show. */
    public static String checkCode(String mobile, String type, String code) {
        for (Map<String, Object> c : table("codes")) {
            if (!s(mobile).equals(c.get("mobile")) || !type.equals(c.get("type"))) continue;
            if (code == null || !code.trim().equals(c.get("code"))) return "验证码错误";
            table("codes").remove(c);
            return null;
        }
        return code == null || code.isEmpty() ? "请输入验证码" : "验证码错误或已失效，请重新获取";
    }

    static Object register(Req r) {
        String m = r.p("mobile", "").trim();
        if (!m.matches("1\\d{10}")) return err(1, "手机号码格式不正确");
        if (!r.has("password")) return err(1, "请输入密码");
        if (byMobile(m) != null) return err(2, "该手机号已被注册");
        Map<String, Object> parent = null, g = null;
        String pid = r.p("parent_id", "0");
        if (!"0".equals(pid)) {
            parent = user(pid);
            g = get("jgroups", r.p("group_id"));
            if (parent == null || g == null || !pid.equals(g.get("uid"))) return err(4, "岗位不存在");
        }
        String type = parent != null ? s(parent.get("member_type")) : r.p("member_type", "0");
        if (typeName(type).isEmpty() || "10".equals(type)) return err(5, "请选择会员类型");
        Map<String, Object> u = map("mobile", m, "password", r.p("password"), "member_type", type, "parent_id", pid,
                "reg_time", now(), "is_shop", "0", "is_approve", "0", "is_skill_approve", "0");
        for (String k : new String[] {"company_name", "member_contacts", "email", "identity_card", "job_number", "entry_time"})
            if (r.has(k)) u.put(k, r.p(k));
        String bad = takeOpenids(r, u, false);
        if (bad == null) bad = checkCode(m, "1", r.p("verify"));
        if (bad != null) return err(3, bad);
        takeOpenids(r, u, true);
        u.put("nickname", parent != null && r.has("member_contacts") ? r.p("member_contacts") : r.has("company_name") ? r.p("company_name") : "用户" + m.substring(7));
        touch(insert("users", u));
        if (parent != null)
            insert("links", map("uid", pid, "child", u.get("id"), "group_id", g.get("id"), "add_time", now()));
        message(s(u.get("id")), "注册成功", "欢迎加入，您的账号" + m + "已注册成功，完善资料后即可使用全部功能。");
        return ok(map("uid", u.get("id")), "注册成功");
    }

    static Object thirdPartyLogin(Req r) {
        for (String k : OPENIDS) {
            String v = r.p(k, "").trim();
            if (v.isEmpty()) continue;
            List<Map<String, Object>> found = find("users", u -> v.equals(u.get(k)));
            Map<String, Object> u = found.isEmpty() ? null : found.get(0);
            if (u == null) {
                u = insert("users", map("mobile", "", "password", "", "member_type", "10", "parent_id", "0", k, v,
                        "nickname", r.p("nickname", "第三方用户"), "head_pic", r.p("photo_path", ""), "reg_time", now(),
                        "is_shop", "0", "is_approve", "0", "is_skill_approve", "0"));
                touch(u);
                message(s(u.get("id")), "欢迎加入", "您已使用第三方账号登录，绑定手机号后可使用全部功能。");
            }
            return ok(session(u), "登录成功");
        }
        return err(1, "第三方登录失败");
    }

    static Object bindThirdParty(Req r) {
        Map<String, Object> u = user(r.p("uid"));
        if (u == null) return err(1, "用户不存在");
        String bad = takeOpenids(r, u, false);
        if (bad == null && (r.has("mobile") || r.has("verify")))
            bad = !r.p("mobile", "").trim().equals(u.get("mobile")) ? "手机号与账号不一致" : checkCode(s(u.get("mobile")), "1", r.p("verify"));
        if (bad != null) return err(2, bad);
        boolean unbind = false;
        for (String k : OPENIDS) unbind |= r.p(k) != null && r.p(k).trim().isEmpty();
        takeOpenids(r, u, true);
        return ok(null, unbind ? "解绑成功" : "绑定成功");
    }

    /** Error text if an openid r carries is another phone account's; with apply, sets them on u (blank = unbind),
     *  taking them over from accounts that only have that openid. */
    static String takeOpenids(Req r, Map<String, Object> u, boolean apply) {
        List<Map<String, Object>> from = new ArrayList<>();
        for (String k : OPENIDS) {
            String v = r.p(k) == null ? null : r.p(k).trim();
            if (v == null || v.isEmpty()) continue;
            for (Map<String, Object> o : find("users", x -> x != u && v.equals(x.get(k)))) {
                if (!s(o.get("mobile")).isEmpty()) return "该第三方账号已绑定其他手机号";
                from.add(o);
            }
        }
        if (!apply) return null;
        for (String k : OPENIDS) if (r.p(k) != null) u.put(k, r.p(k).trim());
        for (Map<String, Object> o : from) for (String k : OPENIDS) if (s(u.get(k)).equals(o.get(k))) o.put(k, "");
        return null;
    }

    /** results of a login: the account acted as (uid), the sub-account (uid_child), the person (login_uid). */
    static Map<String, Object> session(Map<String, Object> u) {
        String sid = token(), me = s(u.get("id")), pid = s(u.get("parent_id"));
        u.put("session_id", sid);
        boolean sub = !pid.isEmpty() && !"0".equals(pid) && !find("links", l -> pid.equals(l.get("uid")) && me.equals(l.get("child"))).isEmpty();
        return map("uid", sub ? pid : me, "uid_child", sub ? me : "", "login_uid", me, "session_id", sid);
    }

    static Object updateUserInfo(Req r) {
        Map<String, Object> u = user(r.p("uid"));
        if (u == null) return err(1, "用户不存在");
        if (r.p("nickname") != null && r.p("nickname").trim().isEmpty()) return err(2, "昵称不能为空");
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!LOCKED.contains(e.getKey()) && !LIST_KEYS.contains(e.getKey())) u.put(e.getKey(), e.getValue());
        touch(u);
        return ok(null, "修改成功");
    }

    // ---- profile ----

    /** The ShopUser/getUserInfoAll object of account u, acted as by sub-account child ("" = u itself). */
    public static Map<String, Object> profile(Map<String, Object> u, String child) {
        Map<String, Object> p = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : u.entrySet())
            if (!LIST_KEYS.contains(e.getKey()) && !(e.getValue() instanceof Collection)) p.put(e.getKey(), e.getValue());
        String uid = s(u.get("id"));
        List<Map<String, Object>> ls = find("links", l -> uid.equals(l.get("uid")) && s(child).equals(l.get("child")));
        Map<String, Object> link = ls.isEmpty() ? null : ls.get(0);
        Map<String, Object> person = link == null ? u : user(child);
        for (String k : new String[] {"is_shop", "is_approve", "is_skill_approve", "commentnum", "consultnum", "is_bank",
                "order_num1", "order_num2", "order_num3", "order_num4", "order_num5", "order_num6", "order_num7", "order_num8", "order_num9"})
            p.putIfAbsent(k, "0");
        p.put("id", uid);
        p.put("uid", uid);
        p.put("uid_child", link == null ? "" : child);
        p.put("login_uid", s(person.get("id")));
        p.put("session_id", s(person.get("session_id")));
        p.put("push_uid", uid);
        p.put("nickname", nick(u));
        p.put("member_type_exp", typeName(s(u.get("member_type"))));
        p.put("member_type_path", typeIcon(s(u.get("member_type"))));
        p.put("sex_exp", "1".equals(u.get("sex")) ? "男" : "2".equals(u.get("sex")) ? "女" : "");
        p.put("province_exp", regionName(s(u.get("province_id"))));
        p.put("city_exp", regionName(s(u.get("city_id"))));
        p.put("location", regionName(s(u.get("province_id"))) + regionName(s(u.get("city_id"))));
        p.put("current_area", p.get("city_exp"));
        p.put("local_province_exp", regionName(s(u.get("local_province_id"))));
        p.put("local_city_exp", regionName(s(u.get("local_city_id"))));
        p.put("local_location", regionName(s(u.get("local_province_id"))) + regionName(s(u.get("local_city_id"))));
        String area = s(u.get("provice_ids")).replaceAll("^,+|,+$", "");
        p.put("work_area", area.isEmpty() ? "" : "," + area + ",");
        List<String> names = new ArrayList<>();
        for (String id : area.split(",")) if (!regionName(id).isEmpty()) names.add(regionName(id));
        p.put("work_area_exp", String.join("、", names));
        pics(p, "pic_id_exp", "imgurl", u.get("pic_ids"));
        pics(p, "pic_gallery_id_exp", "imggalleryurl", u.get("pic_gallery_id"));
        for (String k : DOCS) pics(p, k + "_exp", k + "_imageUrl", u.get(k));
        p.put("certificate_url", new ArrayList<>(Arrays.asList(s(u.get("certificate_url")))));
        p.put("score_img_url", new ArrayList<>(Arrays.asList(s(u.get("score_img_url")))));
        p.put("company_intelligence_exp", dictName("company_intelligence", s(u.get("company_intelligence"))));
        p.put("bill_type_exp", "1".equals(u.get("bill_type")) ? "增值税专用发票" : "2".equals(u.get("bill_type")) ? "普通发票" : "");
        p.put("is_bank_exp", "1".equals(u.get("is_bank")) ? "已绑定" : "未绑定");
        p.put("entry_time", s(person.get("entry_time")));
        p.put("entry_time_exp", s(person.get("entry_time")));
        p.put("viewnum", String.valueOf(unread(uid)));
        p.put("apply_num", num(u.get("apply_num")));
        p.put("invite_num", num(u.get("invite_num")));
        p.put("user_category", s(u.get("user_category")));
        p.put("has_category", s(u.get("user_category")).isEmpty() ? 0 : 1);
        p.put("qrcode", s(u.get("qrcode")));
        JsonElement shop = seed("shop_agreement");
        p.put("user_agreement", articleUrl("shopagreement"));
        p.put("agreement_desc", str(shop, "agreement_desc"));
        p.put("agreement_img", png(str(shop, "agreement_img"), 320, 160, Integer.decode(str(shop, "color"))));
        p.put("group_permission", permissions(link == null ? null : rules(get("jgroups", link.get("group_id")))));
        List<Object> group = loginGroup(person, uid);
        p.put("login_group", group);
        String firstLink = "0";
        for (Map<String, Object> l : find("links", l -> person.get("id").equals(l.get("child")))) firstLink = s(l.get("uid"));
        p.put("parent_id", group.size() < 2 ? "0" : link != null ? uid : firstLink);
        return p;
    }

    /** Keeps the derived fields of a users row current: uid, push_uid, a picture, is_complete. */
    static void touch(Map<String, Object> u) {
        u.put("uid", u.get("id"));
        u.put("push_uid", u.get("id"));
        if (s(u.get("head_pic")).isEmpty()) u.put("head_pic", png("avatar_" + s(u.get("member_type")) + ".png", 96, 96, 0xB0BEC5));
        u.put("is_complete", complete(u) ? "1" : "0");
    }

    /** Profile is complete once the contact (and, for firms, the company name) and a contact phone are in. */
    static boolean complete(Map<String, Object> u) {
        String t = s(u.get("member_type"));
        boolean firm = !("3".equals(t) || "4".equals(t) || "9".equals(t) || "10".equals(t));
        return !s(u.get("member_contacts")).isEmpty() && !(s(u.get("contact_mobile")) + s(u.get("mobile"))).isEmpty()
                && (!firm || !s(u.get("company_name")).isEmpty());
    }

    static void pics(Map<String, Object> p, String idsKey, String urlsKey, Object ids) {
        List<String> idl = new ArrayList<>(), urls = new ArrayList<>();
        for (String id : s(ids).split(",")) {
            String url = picUrl(id.trim());
            if (url != null) { idl.add(id.trim()); urls.add(url); }
        }
        p.put(idsKey, idl);
        p.put(urlsKey, urls);
    }

    /** Accounts person can act as: its own (unless it only exists as a sub-account) and each company it is linked to. */
    static List<Object> loginGroup(Map<String, Object> person, String acting) {
        List<Object> out = new ArrayList<>();
        String pid = s(person.get("id"));
        if ("0".equals(s(person.get("parent_id"))) || s(person.get("parent_id")).isEmpty())
            out.add(map("id", pid, "uid", pid, "uid_child", "", "is_login", acting.equals(pid) ? "1" : "0",
                    "nickname", nick(person), "head_pic", s(person.get("head_pic")), "add_time", s(person.get("reg_time"))));
        for (Map<String, Object> l : find("links", l -> pid.equals(l.get("child")))) {
            Map<String, Object> c = user(l.get("uid"));
            if (c == null) continue;
            out.add(map("id", l.get("id"), "uid", l.get("uid"), "uid_child", pid, "is_login", acting.equals(l.get("uid")) ? "1" : "0",
                    "nickname", nick(c), "head_pic", s(c.get("head_pic")), "add_time", l.get("add_time")));
        }
        return out;
    }

    static Set<String> rules(Map<String, Object> g) {
        return g == null ? new HashSet<>() : new HashSet<>(Arrays.asList(s(g.get("rules")).split(",")));
    }

    /** The permission tree of seed "jurisdiction" with checked flags for rules (null = none checked). */
    static List<Object> tree(Set<String> rules) {
        List<Object> out = new ArrayList<>();
        for (JsonElement c : seed("jurisdiction").getAsJsonArray()) {
            List<Object> mods = new ArrayList<>();
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("child")) {
                List<Object> ops = new ArrayList<>();
                for (JsonElement o : m.getAsJsonObject().getAsJsonArray("operator"))
                    ops.add(map("id", str(o, "id"), "title", str(o, "title"), "checked", checked(rules, o)));
                mods.add(map("id", str(m, "id"), "title", str(m, "title"), "checked", checked(rules, m), "operator", ops));
            }
            out.add(map("id", str(c, "id"), "title", str(c, "title"), "checked", checked(rules, c), "child", mods));
        }
        return out;
    }

    static String checked(Set<String> rules, JsonElement e) { return rules != null && rules.contains(str(e, "id")) ? "1" : "0"; }

    /** group_permission: every module of the tree, clickable when rules hold it (rules null = the account itself: all). */
    static List<Object> permissions(Set<String> rules) {
        List<Object> out = new ArrayList<>();
        for (JsonElement c : seed("jurisdiction").getAsJsonArray())
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("child")) {
                List<Object> next = new ArrayList<>();
                for (JsonElement o : m.getAsJsonObject().getAsJsonArray("operator"))
                    next.add(map("id", str(o, "id"), "module", str(o, "title"), "title", str(o, "title"), "parent_id", str(m, "id"),
                            "is_click", rules == null || rules.contains(str(o, "id")) ? "1" : "0"));
                out.add(map("id", str(m, "id"), "module", str(m, "title"), "title", str(m, "title"), "parent_id", str(c, "id"),
                        "is_click", rules == null || rules.contains(str(m, "id")) ? "1" : "0", "next", next));
            }
        return out;
    }

    static Object posts(Req r) {
        Map<String, Object> owner = user(r.p("uid"));
        if (owner == null) return err(1, "用户不存在");
        String uid = s(owner.get("id"));
        boolean manager = !r.has("login_uid") || uid.equals(r.p("login_uid"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : find("jgroups", g -> uid.equals(g.get("uid")) && (!r.has("id") || r.p("id").equals(g.get("id"))))) {
            List<Object> people = new ArrayList<>();
            for (Map<String, Object> l : find("links", l -> g.get("id").equals(l.get("group_id")))) {
                Map<String, Object> c = user(l.get("child"));
                if (c != null)
                    people.add(map("uid", c.get("id"), "mobile", s(c.get("mobile")), "member_contacts", s(c.get("member_contacts")),
                            "nickname", nick(c), "email", s(c.get("email")), "identity_card", s(c.get("identity_card")),
                            "job_number", s(c.get("job_number")), "entry_time", s(c.get("entry_time")), "entry_time_exp", s(c.get("entry_time"))));
            }
            rows.add(map("id", g.get("id"), "title", g.get("title"), "description", g.get("description"),
                    "is_manaer_show", manager ? "1" : "0", "child", tree(rules(g)), "people_child", people));
        }
        Map<String, Object> res = page(rows, r, 8);
        res.put("showStaues", map("is_add_show", manager ? "1" : "0"));
        return ok(res);
    }

    // ---- home ----

    static Object home(Req r) {
        String city = r.p("city_id", "").replace("市", "").trim();
        List<Map<String, Object>> people = find("users", u -> "0".equals(s(u.get("parent_id"))) && complete(u) && userInCity(u, city));
        Map<String, Object> res = map("top", slides("top"), "middle", slides("middle"), "below", slides("below"));
        res.put("personList", cards(people, "4"));
        res.put("groupList", cards(people, "3"));
        res.put("companyList", cards(people, "1"));
        res.put("recommendlwList", cards(people, "1,3,4"));
        List<Object> owners = new ArrayList<>();
        for (Map<String, Object> u : people)
            if ("5".equals(u.get("member_type")) && owners.size() < 6)
                owners.add(map("uid", u.get("id"), "company_name", s(u.get("company_name")), "head_pic", s(u.get("head_pic")),
                        "is_approve", s(u.get("is_approve")), "member_contacts", s(u.get("member_contacts")),
                        "project_number_exp", "发布" + projectsOf(s(u.get("id"))) + "个工程"));
        res.put("projectMemberList", owners);
        List<Object> projects = new ArrayList<>(), recommend = new ArrayList<>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> p : projectsIn(city)) {
            if (projects.size() < 6) projects.add(project(p));
            if (recommend.size() < 5)
                recommend.add(map("id", s(p.get("id")), "name", s(p.get("name")), "is_recommend", s(p.get("is_recommend")).isEmpty() ? "0" : p.get("is_recommend"),
                        "is_new", s(p.get("create_time")).startsWith(today) ? "1" : "0"));
        }
        res.put("projectList", projects);
        res.put("recommendProjectList", recommend);
        JsonElement share = seed("index_share");
        res.put("share_title", (city.isEmpty() ? "" : city + " · ") + str(share, "share_title"));
        res.put("share_content", str(share, "share_content"));
        res.put("share_url", "http://www.sharesite.example/article/slide_welcome");
        return ok(res);
    }

    /** Recommendations: projects (type 1) and labour (type 2) of the city, those matching the user's searches first. */
    static Object guessYouLike(Req r) {
        String city = r.p("city_id", "").replace("市", "").trim();
        List<String> words = new ArrayList<>();
        for (Map<String, Object> h : find("search_history", h -> r.p("uid", "").equals(h.get("uid")))) words.add(s(h.get("key_name")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> p : projectsIn(city)) { Map<String, Object> c = project(p); c.put("type", "1"); items.add(c); }
        for (Map<String, Object> u : find("users", u -> "0".equals(s(u.get("parent_id"))) && complete(u) && userInCity(u, city)
                && Arrays.asList("1", "3", "4").contains(s(u.get("member_type"))) && !s(u.get("id")).equals(r.p("uid")))) {
            Map<String, Object> c = labour(u);
            c.put("type", "2");
            items.add(c);
        }
        List<Object> out = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++)
            for (Map<String, Object> c : items) {
                String text = s(c.get("name")) + s(c.get("nickname")) + s(c.get("company_name"));
                boolean hit = words.stream().anyMatch(w -> !w.isEmpty() && text.contains(w));
                if ((pass == 0) == hit && out.size() < 10) out.add(c);
            }
        return ok(out);
    }

    static List<Object> cards(List<Map<String, Object>> users, String types) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> u : users)
            if (Arrays.asList(types.split(",")).contains(s(u.get("member_type"))) && out.size() < 6) out.add(labour(u));
        return out;
    }

    static Map<String, Object> project(Map<String, Object> p) {
        Map<String, Object> c = row("projectRow", p, () -> projectCard(p)), owner = user(p.get("uid"));
        if (s(c.get("pic_url")).isEmpty() && owner != null) c.put("pic_url", s(owner.get("head_pic")));
        if (owner != null) c.put("member_type_path", typeIcon(s(owner.get("member_type"))));
        // the home cards read the state as text and the work types as a list
        c.putIfAbsent("status_explain", "1".equals(s(p.get("is_expired"))) ? "已招满" : "0".equals(s(p.get("is_expired"))) ? "已停招" : "招募中");
        if (!(c.get("labour_type_exps") instanceof List))
            c.put("labour_type_exps", s(c.get("labour_type_exp")).isEmpty() ? new ArrayList<>() : Arrays.asList(s(c.get("labour_type_exp")).split(",")));
        return c;
    }

    static Map<String, Object> labour(Map<String, Object> u) {
        Map<String, Object> c = row("labourRow", u, () -> card(u));
        c.put("member_type_path", typeIcon(s(u.get("member_type"))));
        return c;
    }

    /** A labour/company card as the home and list screens read it. */
    public static Map<String, Object> card(Map<String, Object> u) {
        String t = s(u.get("member_type"));
        List<String> cats = new ArrayList<>();
        for (String id : s(u.get("user_category")).split(",")) if (!dictName("sortlist", id).isEmpty()) cats.add(dictName("sortlist", id));
        return map("id", s(u.get("id")), "uid", s(u.get("id")), "nickname", nick(u), "company_name", s(u.get("company_name")),
                "member_contacts", s(u.get("member_contacts")), "head_pic", s(u.get("head_pic")), "pic_url", s(u.get("head_pic")),
                "member_type", t, "member_type_path", typeIcon(t), "is_approve", s(u.get("is_approve")).isEmpty() ? "0" : u.get("is_approve"),
                "is_skill_approve", s(u.get("is_skill_approve")).isEmpty() ? "0" : u.get("is_skill_approve"),
                "is_speciality", s(u.get("is_speciality")).isEmpty() ? "0" : u.get("is_speciality"),
                "approve_num_exp", "1".equals(u.get("is_approve")) ? "已实名认证" : "未认证",
                "project_number_exp", "参与" + num(u.get("project_num")) + "个工程", "skill_level_newexp", s(u.get("skill_name")),
                "sort_exp", s(u.get("sort_exp")), "work_area_exp", profile(u, "").get("work_area_exp"), "user_category_arr", cats,
                "Appraisal_list", new ArrayList<>(), "certificate_url", new ArrayList<>(), "score_img_url", new ArrayList<>());
    }

    static Map<String, Object> projectCard(Map<String, Object> p) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (String k : new String[] {"id", "uid", "name", "company_name", "is_approve", "is_expired", "need_apply", "period", "pic_url",
                "price_exp", "status_explain", "status_explain_value", "work_area_exp", "labour_type_exp", "project_number_exp"})
            if (p.get(k) instanceof String) c.put(k, p.get(k));
        Object exps = p.get("labour_type_exps");
        c.put("labour_type_exps", exps instanceof List ? exps : new ArrayList<>());
        return c;
    }

    /** Published rows of table "projects" (ProjectRoutes) in the city, newest first. */
    static List<Map<String, Object>> projectsIn(String city) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : table("projects"))
            if ("1".equals(s(p.get("status"))) && !"1".equals(s(p.get("is_expired")))
                    && (city.isEmpty() || regionName(s(p.get("city_id"))).replace("市", "").equals(city) || s(p.get("address")).contains(city)))
                out.add(0, p);
        return out;
    }

    /** A list row as ProjectRoutes builds it (method projectRow / labourRow), else the fallback. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> row(String method, Map<String, Object> x, java.util.function.Supplier<Map<String, Object>> fallback) {
        try {
            return new LinkedHashMap<>((Map<String, Object>) Class.forName("ProjectRoutes").getDeclaredMethod(method, Map.class).invoke(null, x));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback.get();
        }
    }

    static int projectsOf(String uid) { return find("projects", p -> uid.equals(s(p.get("uid")))).size(); }

    static boolean userInCity(Map<String, Object> u, String city) {
        if (city.isEmpty()) return true;
        String cityId = null, provinceId = null;
        for (JsonElement e : seed("regions").getAsJsonArray())
            if ("2".equals(str(e, "region_type")) && str(e, "region_name").replace("市", "").equals(city)) { cityId = str(e, "region_id"); provinceId = str(e, "parent_id"); }
        if (cityId == null) return false;
        String area = "," + s(u.get("provice_ids")) + ",";
        return cityId.equals(u.get("city_id")) || cityId.equals(u.get("local_city_id")) || area.contains("," + provinceId + ",");
    }

    static List<Object> slides(String plate) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed("slides").getAsJsonArray()) {
            if (!plate.equals(str(e, "plate"))) continue;
            String url = str(e, "article").isEmpty() ? "" : articleUrl(str(e, "article"));
            out.add(map("imgPath", png(str(e, "img"), 640, 320, Integer.decode(str(e, "color"))), "slide_title", str(e, "slide_title"),
                    "slide_url", url, "share_url", url, "target_id", str(e, "target_id"), "target_type", str(e, "target_type"), "type", str(e, "type")));
        }
        return out;
    }

    // ---- helpers for all route files ----

    public static Map<String, Object> user(Object uid) { return uid == null || s(uid).isEmpty() ? null : get("users", uid); }

    static Map<String, Object> byMobile(String m) {
        if (m.isEmpty()) return null;
        List<Map<String, Object>> l = find("users", u -> m.equals(u.get("mobile")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds an unread message to the message centre of uid. */
    public static void message(String uid, String title, String content) {
        if (user(uid) != null) insert("messages", map("uid", uid, "title", title, "content", content, "is_read", "0", "add_time", now()));
    }

    /** Adds delta to a counter field of the user row (apply_num, invite_num, commentnum, consultnum, order_numN, ...). */
    public static void count(String uid, String field, int delta) {
        Map<String, Object> u = user(uid);
        if (u != null) u.put(field, String.valueOf(Math.max(0, num(u.get(field)) + delta)));
    }

    /** Records a search of uid (may be empty) for keyword; type "1" projects, "2" labour. */
    public static void searched(String uid, String keyword, String type) {
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) return;
        List<Map<String, Object>> w = find("hotwords", h -> k.equals(h.get("key_name")) && s(type).equals(h.get("type")));
        if (w.isEmpty()) insert("hotwords", map("key_name", k, "type", s(type), "count", "1"));
        else w.get(0).put("count", String.valueOf(num(w.get(0).get("count")) + 1));
        if (uid == null || uid.isEmpty()) return;
        table("search_history").removeIf(h -> uid.equals(h.get("uid")) && k.equals(h.get("key_name")) && s(type).equals(h.get("type")));
        insert("search_history", map("uid", uid, "key_name", k, "type", s(type), "time", now()));
    }

    /** URL of an uploaded picture id, or null. */
    public static String picUrl(String id) {
        Map<String, Object> p = id == null || id.isEmpty() ? null : get("pics", id);
        return p == null ? null : s(p.get("path"));
    }

    /** URLs of the uploaded pictures of a comma-joined id list ("12,13,"), unknown ids left out. */
    public static List<String> picUrls(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : s(ids).split(",")) if (picUrl(id.trim()) != null) out.add(picUrl(id.trim()));
        return out;
    }

    public static String regionName(String id) {
        for (JsonElement e : seed("regions").getAsJsonArray()) if (str(e, "region_id").equals(id)) return str(e, "region_name");
        return "";
    }

    /** Public/getVersion2: seed "version2", its dataset completed from the top-level seed lists and the provinces. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> settings() {
        Map<String, Object> v = (Map<String, Object>) seedValue("version2");
        Map<String, Object> d = (Map<String, Object>) v.get("dataset");
        for (String k : new String[] {"craft", "craft_map_new", "sortlist", "kind", "education", "team_type"})
            if (!d.containsKey(k) && seed(k) != null) d.put(k, seedValue(k));
        d.putIfAbsent("craft_new", d.get("craft"));
        d.putIfAbsent("craft_map", d.get("craft_map_new"));
        List<Object> area = new ArrayList<>();
        for (JsonElement e : seed("regions").getAsJsonArray())
            if ("1".equals(str(e, "region_type")))
                area.add(map("region_id", str(e, "region_id"), "region_name", str(e, "region_name"), "short_name", str(e, "short_name")));
        d.put("work_area", area);
        return v;
    }

    /** Name of an id in a list of the settings dataset, e.g. dictName("labour_type", "2"). */
    @SuppressWarnings("unchecked")
    public static String dictName(String list, String id) {
        Object l = ((Map<String, Object>) settings().get("dataset")).get(list);
        if (l instanceof List) for (Object e : (List<Object>) l) if (id.equals(s(((Map<String, Object>) e).get("id")))) return s(((Map<String, Object>) e).get("name"));
        return "";
    }

    static String typeName(String t) {
        for (JsonElement e : seed("member_types").getAsJsonArray()) if (str(e, "id").equals(t)) return str(e, "name");
        return "";
    }

    static String typeIcon(String t) {
        for (JsonElement e : seed("member_types").getAsJsonArray())
            if (str(e, "id").equals(t)) return png("member_type_" + t + ".png", 48, 48, Integer.decode(str(e, "color")));
        return "";
    }


    static String nick(Map<String, Object> u) {
        if (u == null) return "";
        String n = s(u.get("nickname"));
        return !n.isEmpty() ? n : s(u.get("mobile")).length() == 11 ? "用户" + s(u.get("mobile")).substring(7) : "用户" + u.get("id");
    }

    static int unread(String uid) { return find("messages", m -> s(uid).equals(m.get("uid")) && "0".equals(m.get("is_read"))).size(); }

    static Map<String, Object> messageView(Map<String, Object> m) {
        return map("admin_message_id", m.get("id"), "id", m.get("id"), "title", m.get("title"), "msg_desc", m.get("content"),
                "is_view", m.get("is_read"), "time_format", m.get("add_time"));
    }

    static int num(Object o) {
        try { return Integer.parseInt(s(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static String str(JsonElement o, String k) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String token() { return String.format("%032x", new java.math.BigInteger(128, RND)); }

    static String md5(String s) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String articleUrl(String name) { return "http://www.sharesite.example/article/" + name; }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static Raw html(String title, String body) {
        return new Raw(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** WeChat answers without envelope, as text/plain with no charset (the app re-decodes ISO-8859-1 as UTF-8). */
    static Raw wx(Map<String, Object> m) { return new Raw(200, "text/plain", GSON.toJson(m).getBytes(StandardCharsets.UTF_8)); }

    /** A placeholder picture (one solid colour) kept among the served files; answers its URL. */
    public static String png(String name, int w, int h, int rgb) {
        Path f = fileDir.resolve(name);
        if (!Files.exists(f)) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, w, h);
            g.dispose();
            try {
                ImageIO.write(img, "png", f.toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return FILE_HOST + name;
    }
}
