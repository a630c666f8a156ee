// Replacement-server routes for projects, applications/invitations, labour, skills, certification, comments, collections and articles.
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProjectRoutes extends StubServer {
    // tables of the store
    static final String PRJ = "projects", WORK = "project_onjob", APPLY = "applies", SKILL = "member_skills",
            CRAFT = "member_crafts", TEAM = "onjob", MEMBER = "onjob_members", CMT = "comments", RATE = "project_comments",
            COLLECT = "collects", APPROVE = "approves", ADV = "adv_contacts", GCMT = "goods_comments";
    // every column Project/publishProject takes
    static final String[] PRJ_COLS = {"type", "name", "desc", "start_time", "end_time", "price", "city_id", "province_id",
            "project_type", "construct_area", "is_insurance", "is_inivoice", "request", "address", "contacts", "phone",
            "guarantee_price", "guarantee_period", "developers", "is_assure", "is_open", "p_cpmpany_name", "labour_type",
            "p_worker_num", "p_group_num", "p_contractor_num", "p_material", "labour_category", "demand_num", "demand",
            "charge_mode", "demand_remark", "unit", "plan_pay", "pic_id", "construct_project", "effective_time"};

    public static void register() {
        route("Project/publishProject", ProjectRoutes::publish);
        route("Project/getProjectLists", ProjectRoutes::projectList);
        route("Project/getProjectDetail", ProjectRoutes::projectDetail);
        route("Project/getProjectBusiness", ProjectRoutes::business);
        route("Project/getMaterial", r -> ok(find(dict("materials"), m -> s(m.get("type")).equals(r.p("type", "1"))
                && (!r.has("parent_id") || s(m.get("parent_id")).equals(r.p("parent_id"))))));
        route("Project/getPublishMap", ProjectRoutes::publishMap);
        route("Project/getCaseList", ProjectRoutes::caseList);
        route("Project/delProject", ProjectRoutes::delProject);
        route("Project/changeStop", ProjectRoutes::changeStop);
        route("Project/projectStatusList", ProjectRoutes::statusList);
        route("Project/applyProjectNew", ProjectRoutes::apply);
        route("Project/changeNewApplyStatus", ProjectRoutes::changeApply);
        route("Project/doProjectComment", ProjectRoutes::rate);
        route("User/getindexCompanyList", ProjectRoutes::companyList);
        route("User/editProjectOnJob", ProjectRoutes::editWork);
        route("User/delProjectOnjob", r -> del(WORK, r.p("id"), r.p("uid"), "删除成功"));
        route("User/getProjectOnJobList", ProjectRoutes::workList);
        route("User/getMyProject", ProjectRoutes::myProjects);
        route("User/getMyLabourService", ProjectRoutes::myLabourService);
        route("User/getLabourServiceList", r -> applyList(r, null));
        route("User/getLabourServiceListByProject", r -> applyList(r, r.p("project_id", "-")));
        route("User/getLabourServiceListByProjectList", r -> applyList(r, r.p("project_id", "-")));
        // labour
        route("LabourService/getNewLabourList", ProjectRoutes::labourList);
        route("LabourService/getNewLabourDetail", ProjectRoutes::labourDetail);
        route("Public/getSortList", r -> ok(sortList(r.p("sell_type_id", "2"))));
        route("User/getOnJobListNew", ProjectRoutes::onJobList);
        route("User/editOnJob", ProjectRoutes::editOnJob);
        route("User/editOnJobChildNew", ProjectRoutes::editMember);
        route("User/delOnjobNew", ProjectRoutes::delOnJob);
        route("User/delOnJobChildNew", r -> del(MEMBER, r.p("id"), r.p("uid"), "删除成功"));
        // skills and quotes
        route("User/editcraftList", ProjectRoutes::editCraftList);
        route("User/getcraftList", r -> ok(craftRows(r.p("uid"))));
        route("User/delcraft", r -> del(CRAFT, r.p("id"), r.p("uid"), "删除成功"));
        route("User/addMemberskill", ProjectRoutes::saveSkill);
        route("User/delSkill", r -> del(SKILL, r.p("id"), null, "删除成功"));
        route("User/getskillList", ProjectRoutes::skillList);
        // certification and training
        route("Approve/addApply", ProjectRoutes::addApprove);
        route("Approve/addAdvContact", ProjectRoutes::addAdv);
        route("Other/getArticleList", r -> ok(dict("approve_articles")));
        route("Appraisal/getLabourAppraisalList", ProjectRoutes::appraisalLabour);
        route("Appraisal/getAppraisalList", r -> ok(appraisal("appraisal_pages", r.p("type", "1"))));
        route("Appraisal/getCarousellList", ProjectRoutes::carousel);
        // comments and grades
        route("Comment/addComment", ProjectRoutes::addComment);
        route("Comment/getComment", ProjectRoutes::getComment);
        route("User/getMyComment", r -> rateList(r, "2".equals(r.p("to_my")) ? "to_uid" : "uid"));
        route("User/getCommentInfo", r -> rateList(r, "to_uid"));
        route("Public/getUserGrade", r -> ok(grade(r.p("uid"))));
        route("User/getMyConsultation", ProjectRoutes::consultation);
        route("Goods/doGoodsComment", ProjectRoutes::goodsComment);
        route("Goods/getGoodsCommont", ProjectRoutes::goodsComments);
        // collections and likes
        route("Collect/doCollect", r -> collect(r, true));
        route("Collect/cancelCollect", r -> collect(r, false));
        route("Collect/changeCollectStatus", r -> collect(r, find(COLLECT, x -> r.p("uid", "").equals(s(x.get("uid"))) && r.p("type", "").equals(s(x.get("type")))
                && r.p("aim_id", "").equals(s(x.get("aim_id"))) && r.p("relevance_type", "").equals(s(x.get("relevance_type")))).isEmpty()));
        route("Collect/changeCollectStatusMore", ProjectRoutes::uncollectMore);
        route("Collect/getUserCollectList", ProjectRoutes::collectList);
        // industry news, activities and training
        route("Trendsetter/getTrendsetterList", ProjectRoutes::articleList);
        route("Trendsetter/getDetail", ProjectRoutes::articleDetail);
        route("Trendsetter/getLunbo", ProjectRoutes::lunbo);
    }

    // ================================================================ helpers
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String day(Object t) { String v = s(t); return v.length() > 10 ? v.substring(0, 10) : v; }
    static String min(Object t) { String v = s(t); return v.length() > 16 ? v.substring(0, 16) : v; }
    static boolean empty(Object o) { return s(o).trim().isEmpty(); }
    static String or(Object... v) { for (Object o : v) if (!empty(o)) return s(o); return ""; }
    static double num(Object o) { try { return Double.parseDouble(s(o).trim()); } catch (Exception e) { return 0; } }
    static String fmt(double d) { return d == Math.floor(d) ? String.valueOf((long) d) : String.format("%.1f", d); }
    static List<String> ids(Object csv) {
        List<String> out = new ArrayList<>();
        for (String x : s(csv).split("[,_|]")) if (!x.trim().isEmpty() && !"-1".equals(x.trim())) out.add(x.trim());
        return out;
    }
    static boolean contains(String kw, Object... fields) {
        for (Object f : fields) if (s(f).contains(kw)) return true;
        return false;
    }

    static Map<String, Object> user(Object uid) {
        Map<String, Object> u = get("users", uid);
        return u == null ? new HashMap<>() : u;
    }
    static int mtype(Map<String, Object> u) { return (int) num(u.get("member_type")); }
    static String uname(Map<String, Object> u) {
        int t = mtype(u);
        return t == 1 || t == 5 || t == 6 || t == 8 ? or(u.get("company_name"), u.get("nickname"), u.get("member_contacts"), u.get("mobile"))
                : or(u.get("nickname"), u.get("member_contacts"), u.get("company_name"), u.get("mobile"));
    }

    /** Any stored row with this id (ids are unique over all tables), e.g. an upload or a goods row. */
    static Map<String, Object> any(Object id) {
        if (empty(id)) return null;
        for (List<Map<String, Object>> t : TABLES.values())
            for (Map<String, Object> row : t) if (s(id).equals(s(row.get("id")))) return row;
        return null;
    }
    /** Uploaded picture ids ("12,13,") to their absolute URLs. */
    static List<String> pics(Object csv) {
        List<String> out = new ArrayList<>();
        for (String id : ids(csv)) {
            if (id.startsWith("http")) { out.add(id); continue; }
            Map<String, Object> row = any(id);
            String url = row == null ? "" : or(row.get("path"), row.get("url"));
            if (url.startsWith("http")) out.add(url);
        }
        return out;
    }

    /** Region names from every seed file (objects carrying region_id and region_name). */
    static Map<String, String> regions, shorts = new HashMap<>();
    static String region(Object id) {
        if (regions == null) {
            regions = new HashMap<>();
            walk(StubServer.seed);
        }
        return s(regions.get(s(id)));
    }
    /** A quote's service area ("110000,310000") as the app writes it itself: the short names run together. */
    static String areaNames(Object csv) {
        StringBuilder b = new StringBuilder();
        for (String id : ids(csv)) { region(id); b.append(or(shorts.get(id), regions.get(id))); }
        return b.toString();
    }
    static void walk(JsonElement e) {
        if (e == null) return;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) walk(x);
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("region_id") && o.has("region_name")) {
                regions.put(o.get("region_id").getAsString(), o.get("region_name").getAsString());
                if (o.has("short_name")) shorts.put(o.get("region_id").getAsString(), o.get("short_name").getAsString());
            }
            for (String k : o.keySet()) walk(o.get(k));
        }
    }
    static String place(Object province, Object city) {
        String p = region(province), c = region(city);
        return p.equals(c) ? p : p + c;
    }

    /** A seed dictionary (items with id/name or title): the one Public/getVersion2 hands the app, else this file's. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> dict(String key) {
        Object v2 = seedValue("version2");
        Object ds = v2 instanceof Map ? ((Map<String, Object>) v2).get("dataset") : null;
        Object v = ds instanceof Map && ((Map<String, Object>) ds).get(key) instanceof List ? ((Map<String, Object>) ds).get(key) : seedValue(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }
    /** A price range of the "kind" filter as [min, max] (0 = open), from min/max or from its name ("200-400元/天", "1万以下"). */
    static double[] range(String kindId, String rangeId) {
        for (Map<String, Object> k : dict("kind")) {
            if (kindId != null && !kindId.equals(s(k.get("id"))) || !(k.get("list") instanceof List)) continue;
            for (Object o : (List<?>) k.get("list")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (!rangeId.equals(s(m.get("id")))) continue;
                if (m.get("min") != null || m.get("max") != null) return new double[] {num(m.get("min")), num(m.get("max"))};
                String n = or(m.get("name"), m.get("title"));
                java.util.regex.Matcher x = java.util.regex.Pattern.compile("(\\d+(?:\\.\\d+)?)(万?)").matcher(n);
                List<Double> v = new ArrayList<>();
                while (x.find()) v.add(Double.parseDouble(x.group(1)) * (x.group(2).isEmpty() ? 1 : 10000));
                if (v.isEmpty()) return null;
                if (n.contains("以下")) return new double[] {0, v.get(0)};
                if (n.contains("以上")) return new double[] {v.get(0), 0};
                return new double[] {v.get(0), v.size() > 1 ? v.get(1) : 0};
            }
        }
        return null;
    }
    static List<Map<String, Object>> find(List<Map<String, Object>> l, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : l) if (f.test(m)) out.add(m);
        return out;
    }
    @SuppressWarnings("unchecked")
    static Map<String, Object> item(List<Map<String, Object>> l, Object id) {
        for (Map<String, Object> m : l) if (s(m.get("id")).equals(s(id))) return m;
        for (Map<String, Object> m : l) {
            if (m.get("list") instanceof List) {
                Map<String, Object> sub = item((List<Map<String, Object>>) m.get("list"), id);
                if (sub != null) return sub;
            }
        }
        return null;
    }
    static String name(String key, Object id) {
        Map<String, Object> m = empty(id) ? null : item(dict(key), id);
        return m == null ? "" : or(m.get("name"), m.get("title"), m.get("sort_title"));
    }
    static String names(String key, Object csv) {
        List<String> out = new ArrayList<>();
        for (String id : ids(csv)) { String n = name(key, id); if (!n.isEmpty()) out.add(n); }
        return String.join(",", out);
    }
    static String craftName(Object id) { return or(name("craft", id), name("craft_map_new", id)); }
    static String gradeName(Object craftId, Object gradeId) {
        Map<String, Object> c = item(dict("craft"), craftId);
        if (c != null && c.get("grade") instanceof List)
            for (Object g : (List<?>) c.get("grade"))
                if (s(((Map<?, ?>) g).get("id")).equals(s(gradeId))) return s(((Map<?, ?>) g).get("name"));
        return "";
    }
    @SuppressWarnings("unchecked")
    static Map<String, Object> publishMapSeed() {
        Object v = seedValue("publish_map");
        return v instanceof Map ? (Map<String, Object>) v : new HashMap<>();
    }
    @SuppressWarnings("unchecked")
    static String mapName(String key, Object id) {
        Object l = publishMapSeed().get(key);
        Map<String, Object> m = l instanceof List && !empty(id) ? item((List<Map<String, Object>>) l, id) : null;
        return m == null ? "" : s(m.get("name"));
    }

    /** The posted form without the base parameters every request carries. */
    static Map<String, Object> form(Req r) {
        Map<String, Object> m = new LinkedHashMap<>(r.p);
        for (String k : new String[] {"id", "appid", "request_time", "login_uid", "access_token"}) m.remove(k);
        return m;
    }
    static Map<String, Object> message(Object uid, String title, String content) {
        return insert("messages", map("uid", s(uid), "title", title, "content", content, "is_read", "0", "add_time", now()));
    }
    /** Adds one to a counter of the user row (commentnum, consultnum), cleared by JurisdictManager/deleteNum. */
    static void bump(Object uid, String field) {
        Map<String, Object> u = get("users", uid);
        if (u != null) u.put(field, String.valueOf((int) num(u.get(field)) + 1));
    }
    /** The badges of both sides: pending applications to the publisher's projects, pending invitations of the labour. */
    static void counters(String owner, String labour) {
        Map<String, Object> o = get("users", owner), l = get("users", labour);
        if (o != null) o.put("apply_num", String.valueOf(find(APPLY, a -> owner.equals(s(a.get("owner_uid"))) && "1".equals(a.get("type")) && "0".equals(a.get("status"))).size()));
        if (l != null) l.put("invite_num", String.valueOf(find(APPLY, a -> labour.equals(s(a.get("uid"))) && "2".equals(a.get("type")) && "0".equals(a.get("status"))).size()));
    }
    static Map<String, Object> del(String table, String id, String uid, String msg) {
        Map<String, Object> row = get(table, id);
        if (row == null) return err(1, "记录不存在");
        if (uid != null && !empty(row.get("uid")) && !uid.equals(s(row.get("uid")))) return err(1, "无权删除");
        table(table).remove(row);
        return ok(null, msg);
    }
    static Map<String, Object> emptyStats() {
        return map("project_num_exp", "0", "goods_num_exp", "0", "member_num_exp", "0", "labour_num_exp", "0", "projectshop_num_exp", "0");
    }
    /** Site-wide counts shown above the project and labour lists. */
    static Map<String, Object> stats() {
        int labour = 0, members = table("users").size();
        for (Map<String, Object> u : table("users")) if (isLabour(u)) labour++;
        int open = find(PRJ, p -> "1".equals(p.get("type")) && "1".equals(p.get("status"))).size();
        Map<String, Object> m = emptyStats();
        m.put("project_num_exp", String.valueOf(open));
        m.put("labour_num_exp", String.valueOf(labour));
        m.put("member_num_exp", String.valueOf(members));
        m.put("goods_num_exp", String.valueOf(table("goods").size()));
        return m;
    }
    static boolean isLabour(Map<String, Object> u) { int t = mtype(u); return t >= 1 && t <= 4; }

    // ================================================================ projects
    static Map<String, Object> publish(Req r) {
        if (!r.has("uid")) return err(1, "您还没登录,请登录");
        Map<String, Object> p;
        boolean edit = r.has("id");
        if (edit) {
            p = get(PRJ, r.p("id"));
            if (p == null) return err(1, "项目不存在");
            if (!r.p("uid").equals(s(p.get("uid")))) return err(1, "无权修改该项目");
        } else {
            if (!r.has("name")) return err(1, "项目名称不能为空");
            p = map("uid", r.p("uid"), "type", "1", "create_time", now(), "is_expired", "2", "project_stop", "0",
                    "project_new_stop", "0", "content_desc", "", "refuse", "");
        }
        for (String k : PRJ_COLS) if (r.p(k) != null && !"-1".equals(r.p(k))) p.put(k, r.p(k));
        if (empty(p.get("type"))) p.put("type", "1");
        if (!edit) insert(PRJ, p);
        // work types added before the project had an id: the ones named in po_id and the user's loose ones
        List<String> po = ids(r.p("po_id"));
        for (Map<String, Object> w : table(WORK))
            if ("1".equals(p.get("type")) && s(w.get("uid")).equals(r.p("uid")) && (po.contains(s(w.get("id"))) || empty(w.get("project_id"))))
                w.put("project_id", s(p.get("id")));
        String msg;
        if ("2".equals(p.get("type"))) {
            p.put("status", "1");
            msg = edit ? "修改成功" : "添加成功";
        } else if ("0".equals(r.p("status"))) {
            p.put("status", "0");
            msg = "已保存到草稿箱";
        } else {
            // review: a published project needs a price, a place and a reachable contact
            List<String> miss = new ArrayList<>();
            if (num(p.get("price")) <= 0) miss.add("价格");
            if (empty(p.get("province_id")) && empty(p.get("address"))) miss.add("施工地址");
            if (!s(p.get("phone")).matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) miss.add("联系电话");
            if (miss.isEmpty()) {
                p.put("status", "1");
                p.put("refuse", "");
                if (!"0".equals(p.get("is_expired")) && !"1".equals(p.get("is_expired"))) p.put("is_expired", "2");
                msg = edit ? "修改成功" : "发布成功";
            } else {
                p.put("status", "2");
                p.put("refuse", "请填写正确的" + String.join("、", miss));
                msg = "提交成功，审核未通过：" + p.get("refuse");
            }
        }
        p.put("update_time", now());
        return ok(map("id", s(p.get("id"))), msg);
    }

    static List<Map<String, Object>> works(Object projectId) {
        return find(WORK, w -> !empty(projectId) && s(projectId).equals(s(w.get("project_id"))));
    }
    static List<Map<String, Object>> applies(Object projectId) { return find(APPLY, a -> s(projectId).equals(s(a.get("project_id")))); }
    static int count(List<Map<String, Object>> l, String status) { return find(l, a -> status.equals(s(a.get("status")))).size(); }

    static String priceExp(Map<String, Object> p) {
        if (empty(p.get("price"))) return "面议";
        String unit = name("units", p.get("unit"));
        return s(p.get("price")) + (unit.isEmpty() ? "元" : unit);
    }
    static String period(Map<String, Object> p) {
        String a = day(p.get("start_time")), b = day(p.get("end_time"));
        return a.isEmpty() && b.isEmpty() ? "" : a + "至" + b;
    }
    static String labourTypes(Map<String, Object> p) {
        Set<String> n = new LinkedHashSet<>();
        for (Map<String, Object> w : works(p.get("id"))) { String c = craftName(w.get("sort_id")); if (!c.isEmpty()) n.add(c); }
        if (n.isEmpty()) { String c = mapName("labour_type", p.get("labour_category")); if (!c.isEmpty()) n.add(c); }
        return String.join(",", n);
    }
    static String statusExplain(Map<String, Object> p) {
        String st = s(p.get("status"));
        return "0".equals(st) ? "3" : "2".equals(st) ? "2" : "1".equals(p.get("is_expired")) ? "5" : "1";
    }
    static String projectNo(Map<String, Object> p) { return "编号:" + String.format("P%06d", (long) num(p.get("id"))); }

    /** A project as a list row (Entity_ProjectList.ProjectList). */
    static Map<String, Object> projectRow(Map<String, Object> p) {
        Map<String, Object> owner = user(p.get("uid"));
        List<String> img = pics(p.get("pic_id"));
        List<Map<String, Object>> ap = applies(p.get("id"));
        Map<String, Object> m = map("id", s(p.get("id")), "uid", s(p.get("uid")), "name", s(p.get("name")),
                "pic_url", img.isEmpty() ? s(owner.get("head_pic")) : img.get(0), "price", s(p.get("price")), "price_exp", priceExp(p),
                "need_apply", "需求" + or(p.get("demand_num"), "若干") + "人 已报名" + find(ap, a -> "1".equals(a.get("type"))).size() + "人",
                "is_expired", s(p.get("is_expired")), "project_number_exp", projectNo(p), "is_approve", or(owner.get("is_approve"), "0"),
                "company_name", or(p.get("p_cpmpany_name"), uname(owner)), "period", period(p), "labour_type_exp", labourTypes(p),
                "type", s(p.get("type")), "member_type", s(owner.get("member_type")),
                "member_type_path", name("member_types", owner.get("member_type")), "member_contacts", or(p.get("contacts"), owner.get("member_contacts")),
                "status", s(p.get("status")), "status_explain_value", statusExplain(p), "project_status", s(p.get("status")),
                "start_time", s(p.get("start_time")), "start_time_exp", day(p.get("start_time")), "end_time", s(p.get("end_time")),
                "end_time_exp", day(p.get("end_time")), "work_area_exp", place(p.get("province_id"), p.get("city_id")),
                "construct_area_exp", empty(p.get("construct_area")) ? "" : p.get("construct_area") + "㎡", "need_num", s(p.get("demand_num")),
                "apply_num", String.valueOf(ap.size()), "unit", s(p.get("unit")), "skill_exp", labourTypes(p),
                "project_type_exp", name("sortlist", p.get("project_type")), "plan_pay_exp", mapName("plan_pay", p.get("plan_pay")),
                "user_category_arr", new ArrayList<>(), "certificate_url", new ArrayList<>(), "score_img_url", new ArrayList<>(),
                "Appraisal_list", new ArrayList<>());
        return m;
    }
    static Map<String, Object> caseRow(Map<String, Object> p) {
        List<String> img = pics(p.get("pic_id"));
        return map("id", s(p.get("id")), "name", s(p.get("name")), "pic_url", img.isEmpty() ? "" : img.get(0),
                "period", period(p), "price_exp", priceExp(p), "construct_area_exp", empty(p.get("construct_area")) ? "" : p.get("construct_area") + "㎡",
                "plan_pay_exp", mapName("plan_pay", p.get("plan_pay")), "project_type_exp", name("sortlist", p.get("project_type")));
    }

    static boolean open(Map<String, Object> p) { return "1".equals(p.get("type")) && "1".equals(p.get("status")); }

    static Map<String, Object> projectList(Req r) {
        String kw = r.p("keyword", ""), type = r.p("project_type"), cp = r.p("construct_project"), price = r.p("price");
        List<String> prov = ids(r.p("province_ids"));
        double[] range = empty(price) ? null : range(cp, price);
        if (r.i("p", 1) == 1) UserRoutes.searched(r.p("uid", ""), kw, "1");
        List<Map<String, Object>> rows = find(PRJ, p -> open(p)
                && (kw.isEmpty() || contains(kw, p.get("name"), p.get("desc"), p.get("address"), p.get("p_cpmpany_name"), uname(user(p.get("uid")))))
                && (empty(type) || type.equals(s(p.get("project_type"))))
                && (empty(cp) || cp.equals(s(p.get("construct_project"))))
                && (range == null || num(p.get("price")) >= range[0] && (range[1] == 0 || num(p.get("price")) < range[1]))
                && (prov.isEmpty() || prov.contains(s(p.get("province_id"))) || prov.contains(s(p.get("city_id"))))
                && ("1".equals(r.p("is_approve")) ? "1".equals(user(p.get("uid")).get("is_approve")) : true)
                && ("1".equals(r.p("is_assure")) ? "1".equals(p.get("is_assure")) : true)
                && (empty(r.p("start_time")) || cmpDate(p.get("start_time"), r.p("start_time")) >= 0)
                && (empty(r.p("end_time")) || empty(p.get("end_time")) || cmpDate(p.get("end_time"), r.p("end_time")) <= 0));
        // newest first; projects in the viewer's city (city_id carries the city name) ahead of the rest
        Collections.reverse(rows);
        String city = r.p("city_id", "");
        if (!city.isEmpty()) rows.sort(Comparator.comparing(p -> (place(p.get("province_id"), p.get("city_id")).contains(city)
                || city.equals(s(p.get("city_id")))) ? 0 : 1));
        if ("1".equals(r.p("order_type"))) rows.sort(Comparator.comparing(p -> -num(p.get("price"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) out.add(projectRow(p));
        Map<String, Object> res = page(out, r, 10);
        res.put("stats", stats());
        return ok(res);
    }

    /** Compares dates written "2024-05-01", "2024-05" or "2024年05月", to the precision of the shorter. */
    static int cmpDate(Object a, Object b) {
        String x = normDate(a), y = normDate(b);
        int n = Math.min(x.length(), y.length());
        return x.substring(0, n).compareTo(y.substring(0, n));
    }
    static String normDate(Object d) {
        StringBuilder sb = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(s(d));
        for (int i = 0; m.find() && i < 3; i++) sb.append(i == 0 ? m.group() : "-" + (m.group().length() < 2 ? "0" : "") + m.group());
        return sb.toString();
    }
    static String mask(String phone) {
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    static Map<String, Object> projectDetail(Req r) {
        Map<String, Object> p = get(PRJ, r.p("project_id"));
        if (p == null) return err(1, "项目不存在");
        String viewer = r.p("uid", "");
        Map<String, Object> owner = user(p.get("uid"));
        boolean mine = viewer.equals(s(p.get("uid")));
        if (!mine && !open(p) && !"2".equals(p.get("type"))) return err(1, "该项目未发布");
        List<Map<String, Object>> ap = applies(p.get("id"));
        boolean linked = !find(ap, a -> viewer.equals(s(a.get("uid")))
                && ("1".equals(a.get("type")) || "1".equals(a.get("status")) || "3".equals(a.get("status")))).isEmpty();
        String phone = or(p.get("phone"), owner.get("mobile"));
        if (!mine && !linked && !"1".equals(p.get("is_open"))) phone = mask(phone);
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.putAll(projectRow(p));
        List<String> img = pics(p.get("pic_id"));
        List<Map<String, Object>> wl = new ArrayList<>(), demand = new ArrayList<>();
        for (Map<String, Object> w : works(p.get("id"))) {
            wl.add(workRow(w));
            demand.add(map("sort_title", craftName(w.get("sort_id")), "num", s(w.get("num"))));
        }
        List<Map<String, Object>> mats = new ArrayList<>();
        for (String id : ids(p.get("p_material"))) {
            Map<String, Object> mt = item(dict("materials"), id);
            if (mt != null) mats.add(map("m_name", s(mt.get("name")), "m_name_exp", s(mt.get("name")), "m_sort", s(mt.get("type")),
                    "m_sort_exp", "1".equals(mt.get("type")) ? "主材" : "2".equals(mt.get("type")) ? "设备" : "辅材", "brand", "", "m_model", "", "m_model_exp", ""));
        }
        List<Map<String, Object>> similar = new ArrayList<>();
        for (Map<String, Object> o : find(PRJ, o -> open(o) && o != p && s(o.get("project_type")).equals(s(p.get("project_type")))))
            if (similar.size() < 4) similar.add(projectRow(o));
        List<Map<String, Object>> cases = new ArrayList<>();
        for (Map<String, Object> c : find(PRJ, c -> "2".equals(c.get("type")) && s(c.get("uid")).equals(s(p.get("uid"))))) cases.add(caseRow(c));
        m.put("phone", phone);
        m.put("contacts", or(p.get("contacts"), owner.get("member_contacts"), uname(owner)));
        m.put("Contractee", map("contacts", s(m.get("contacts")), "mobile", phone));
        m.put("contact_mobile", phone);
        // none of its own: the owner's head picture, as the list rows show (查看评论 shows the first); its id stays
        // empty, as the edit screens read imgurl and pic_id_exp by the same index
        m.put("imgurl", img.isEmpty() ? Collections.singletonList(s(owner.get("head_pic"))) : img);
        m.put("pic_id_exp", img.isEmpty() ? Collections.singletonList("") : ids(p.get("pic_id")));
        m.put("imggalleryurl", new ArrayList<>(img));
        m.put("imgintelligenceurl", new ArrayList<>());
        m.put("project_onjob", wl);
        m.put("demand_exp", demand);
        m.put("materialList", mats);
        m.put("similarList", similar);
        m.put("caseList", cases);
        m.put("team_type_new", teamGroups(s(p.get("uid"))));
        m.put("project_comment", comments("1", s(p.get("id")), viewer));
        m.put("comment_all_exp", "共" + rates(x -> s(p.get("id")).equals(s(x.get("project_id")))).size() + "条评价");
        m.put("project_info", workInfo(wl.size(), works(p.get("id"))));
        m.put("project_is_collect", collected(viewer, "2", p.get("id")) ? "1" : "0");
        m.put("company_is_collect", collected(viewer, "3", p.get("uid")) ? "1" : "0");
        m.put("collect_num", String.valueOf(collectCount("2", p.get("id"))));
        m.put("company_collect", String.valueOf(collectCount("3", p.get("uid"))));
        m.put("tip_num", String.valueOf(find(ap, a -> "0".equals(a.get("status")) || "3".equals(a.get("status"))).size()));
        m.put("apply_num", String.valueOf(ap.size()));
        m.put("demand_num_exp", empty(p.get("demand_num")) ? "若干" : p.get("demand_num") + "人");
        m.put("project_type_exp", name("sortlist", p.get("project_type")));
        m.put("charge_mode_exp", mapName("charge_mode", p.get("charge_mode")));
        m.put("guarantee_period_exp", mapName("guarantee_period", p.get("guarantee_period")));
        m.put("guarantee_price_exp", mapName("guarantee_price", p.get("guarantee_price")));
        m.put("labour_category_exp", mapName("labour_type", p.get("labour_category")));
        m.put("construct_project_exp", name("construct_project", p.get("construct_project")));
        m.put("is_open_exp", "1".equals(p.get("is_open")) ? "公开" : "不公开");
        m.put("is_inivoice_exp", "1".equals(p.get("is_inivoice")) ? "需要发票" : "不需要发票");
        m.put("is_insurance_exp", "1".equals(p.get("is_insurance")) ? "需要保险" : "不需要保险");
        m.put("province_exp", region(p.get("province_id")));
        m.put("city_exp", region(p.get("city_id")));
        m.put("location", place(p.get("province_id"), p.get("city_id")) + s(p.get("address")));
        m.put("mlocation", s(m.get("location")));
        m.put("member_type", s(owner.get("member_type")));
        m.put("member_type_name", name("member_types", owner.get("member_type")));
        m.put("project_stop", "0".equals(p.get("is_expired")) ? "1" : "0");
        for (String k : new String[] {"corporate", "charter", "bank", "account", "vat_number", "date", "group_num", "worker_num",
                "contractor_num", "qrcode"}) m.put(k, s(owner.get(k)));
        for (String k : new String[] {"scale", "register_fund", "company_intelligence", "sale", "ratepaying"}) m.put(k + "_exp", or(owner.get(k + "_exp"), owner.get(k)));
        m.put("company_name", or(p.get("p_cpmpany_name"), uname(owner)));
        m.put("member_contacts", or(owner.get("member_contacts"), uname(owner)));
        m.put("share_title", s(p.get("name")));
        m.put("share_content", or(p.get("desc"), p.get("name")));
        m.put("share_url", "http://api.example/share/project/" + p.get("id"));
        m.put("content_desc", s(p.get("content_desc")));
        return ok(m);
    }

    static Map<String, Object> publishMap(Req r) {
        Map<String, Object> m = new LinkedHashMap<>(publishMapSeed());
        List<Map<String, Object>> sorts = new ArrayList<>();
        for (Map<String, Object> t : dict("sortlist")) sorts.add(map("id", s(t.get("id")), "name", s(t.get("name")), "title", s(t.get("title"))));
        m.put("sortlist", sorts);
        return ok(m);
    }

    static Map<String, Object> caseList(Req r) {
        String type = r.p("type", "2"), uid = r.p("uid", "");
        List<Map<String, Object>> rows = find(PRJ, p -> uid.equals(s(p.get("uid"))) && type.equals(s(p.get("type")))
                && ("2".equals(type) || open(p) && "2".equals(p.get("is_expired"))));
        Collections.reverse(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) out.add(caseRow(p));
        if ("1".equals(r.p("show"))) return ok(out);
        return ok(page(out, r, 10));
    }

    static Map<String, Object> delProject(Req r) {
        Map<String, Object> p = get(PRJ, r.p("project_id"));
        if (p == null) return err(1, "项目不存在");
        if (!s(p.get("uid")).equals(r.p("uid"))) return err(1, "无权删除该项目");
        table(PRJ).remove(p);
        table(WORK).removeAll(works(p.get("id")));
        table(APPLY).removeAll(find(APPLY, a -> s(p.get("id")).equals(s(a.get("project_id"))) && "0".equals(a.get("status"))));
        return ok(null, "删除成功");
    }

    static Map<String, Object> changeStop(Req r) {
        Map<String, Object> p = get(PRJ, r.p("id"));
        if (p == null) return err(1, "项目不存在");
        if (!"1".equals(p.get("status"))) return err(1, "项目未发布，不能停招");
        String st = r.p("project_stop", "");
        if ("0".equals(st)) {
            p.put("is_expired", full(p) ? "1" : "2");
            p.put("project_new_stop", "0");
            p.put("content_desc", "");
            if (r.has("effective_time")) p.put("effective_time", r.p("effective_time"));
            return ok(null, "解除停招成功");
        }
        if (!"1".equals(st) && !"2".equals(st)) return err(1, "未知的项目状态");
        p.put("is_expired", "0");
        p.put("project_new_stop", "2");
        p.put("content_desc", r.p("content_desc", "已停止招募"));
        return ok(null, "停招成功");
    }

    static Map<String, Object> statusList(Req r) {
        @SuppressWarnings("unchecked")
        Map<String, Object> seedMap = (Map<String, Object>) seedValue("project_status");
        List<?> st = (List<?>) seedMap.get("show_status"), nm = (List<?>) seedMap.get("show_name");
        List<Object> status = new ArrayList<>(), names = new ArrayList<>();
        for (int i = 0; i < st.size(); i++)
            if (!s(st.get(i)).equals(r.p("project_new_stop"))) { status.add(st.get(i)); names.add(nm.get(i)); }
        return ok(map("dataset", map("show_type", 0, "show_status", status, "show_name", names, "stop", seedMap.get("stop"))));
    }

    // ---------------------------------------------------------------- work types of a project
    static Map<String, Object> workRow(Map<String, Object> w) {
        return map("id", s(w.get("id")), "name", craftName(w.get("sort_id")), "num_exp", empty(w.get("num")) ? "若干" : w.get("num") + "人",
                "desc", s(w.get("desc")), "sort_id", s(w.get("sort_id")), "num", s(w.get("num")));
    }
    static String workInfo(int kinds, List<Map<String, Object>> ws) {
        int n = 0;
        for (Map<String, Object> w : ws) n += (int) num(w.get("num"));
        return kinds == 0 ? "未添加工种" : kinds + "个工种，共" + n + "人";
    }
    static Map<String, Object> editWork(Req r) {
        if (!r.has("sort_id")) return err(1, "请选择工种");
        Map<String, Object> w;
        if (r.has("id")) {
            w = get(WORK, r.p("id"));
            if (w == null) return err(1, "工种不存在");
        } else w = insert(WORK, map("uid", r.p("uid", ""), "project_id", r.p("project_id", "")));
        w.put("sort_id", r.p("sort_id"));
        if (r.p("num") != null) w.put("num", r.p("num"));
        if (r.p("desc") != null) w.put("desc", r.p("desc"));
        if (r.has("project_id")) w.put("project_id", r.p("project_id"));
        return ok(map("id", s(w.get("id"))), "保存成功");
    }
    static Map<String, Object> workList(Req r) {
        String pid = r.p("project_id", ""), uid = r.p("uid", "");
        List<Map<String, Object>> ws = pid.isEmpty() ? find(WORK, w -> uid.equals(s(w.get("uid"))) && empty(w.get("project_id"))) : works(pid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : ws) out.add(workRow(w));
        return ok(map("dataset", out, "project_num", String.valueOf(out.size()), "project_info", workInfo(out.size(), ws)));
    }

    // ---------------------------------------------------------------- my projects (publisher side)
    static Map<String, Object> myProjects(Req r) {
        String uid = r.p("uid", ""), t = r.p("type", ""), kw = r.p("keyword", "");
        List<Map<String, Object>> rows = find(PRJ, p -> uid.equals(s(p.get("uid"))) && "1".equals(p.get("type"))
                && (kw.isEmpty() || contains(kw, p.get("name"), p.get("desc")))
                && (t.isEmpty() || t.equals("2") && "0".equals(p.get("status")) || t.equals("3") && "1".equals(p.get("status")) && !"1".equals(p.get("is_expired"))
                    || t.equals("4") && "2".equals(p.get("status")) || t.equals("5") && "1".equals(p.get("status")) && "1".equals(p.get("is_expired"))));
        Collections.reverse(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            Map<String, Object> m = projectRow(p);
            List<Map<String, Object>> ap = applies(p.get("id"));
            m.put("project_id", s(p.get("id")));
            m.put("create_time", s(p.get("create_time")));
            m.put("create_time_exp", day(p.get("create_time")));
            m.put("desc", s(p.get("desc")));
            m.put("refuse", s(p.get("refuse")));
            m.put("project_stop", "0".equals(p.get("is_expired")) ? "1" : "0");
            m.put("project_new_stop", s(p.get("project_new_stop")));
            m.put("content_desc", s(p.get("content_desc")));
            m.put("tip_num", String.valueOf(count(ap, "0")));
            m.put("apply_uid", s(p.get("uid")));
            out.add(m);
        }
        return ok(page(out, r, 10));
    }

    // ---------------------------------------------------------------- applications and invitations
    static boolean full(Map<String, Object> p) {
        int need = (int) num(p.get("demand_num"));
        return need > 0 && count(applies(p.get("id")), "1") >= need;
    }

    static Map<String, Object> apply(Req r) {
        String labour = r.p("uid", ""), type = r.p("type", "1");
        if (labour.isEmpty()) return err(1, "您未登录");
        Map<String, Object> p = get(PRJ, r.p("project_id"));
        if (p == null || !open(p)) return err(1, "项目不存在或未发布");
        String owner = s(p.get("uid"));
        if (labour.equals(owner)) return err(1, "不能报名自己发布的项目");
        if ("1".equals(type) && !"2".equals(p.get("is_expired")))
            return err(1, "1".equals(p.get("is_expired")) ? "该项目已招满" : "该项目已停招");
        if ("2".equals(type) && !owner.equals(r.p("apply_uid"))) return err(1, "只能邀请到自己发布的项目");
        if (!r.has("member_skill_id") && "1".equals(type)) return err(1, "您未选择报价");
        Map<String, Object> sk = get(SKILL, r.p("member_skill_id"));
        boolean ownQuote = sk != null && labour.equals(s(sk.get("uid")));
        if ("1".equals(type) && !ownQuote) return err(1, "报价不存在");
        for (Map<String, Object> a : applies(p.get("id"))) {
            if (!labour.equals(s(a.get("uid"))) || "2".equals(a.get("status"))) continue;
            // signing up to a project one was invited to accepts the invitation
            if ("1".equals(type) && "2".equals(a.get("type")) && "0".equals(a.get("status")) && "1".equals(r.p("is_agree"))) {
                a.put("status", "3");
                a.put("member_skill_id", s(sk.get("id")));
                a.put("update_time", now());
                message(owner, "邀请已接受", uname(user(labour)) + "接受了您对项目“" + p.get("name") + "”的邀请");
                counters(owner, labour);
                return ok(map("jump_status", "1", "id", s(a.get("id"))), "报名成功");
            }
            return err(1, "1".equals(type) ? "您已经报过名了" : "已经邀请过该劳务了");
        }
        Map<String, Object> a = insert(APPLY, map("project_id", s(p.get("id")), "uid", labour, "owner_uid", owner, "type", type,
                "status", "0", "member_skill_id", ownQuote ? s(sk.get("id")) : "", "refuse_desc", "", "create_time", now()));
        if ("1".equals(type)) message(owner, "新的报名", uname(user(labour)) + "报名了您的项目“" + p.get("name") + "”");
        else message(labour, "新的邀请", uname(user(owner)) + "邀请您参加项目“" + p.get("name") + "”");
        counters(owner, labour);
        return ok(map("jump_status", "1", "id", s(a.get("id"))), "1".equals(type) ? "报名成功" : "邀请成功");
    }

    static Map<String, Object> changeApply(Req r) {
        Map<String, Object> a = get(APPLY, r.p("id"));
        if (a == null) return err(1, "记录不存在");
        Map<String, Object> p = get(PRJ, a.get("project_id"));
        String who = r.p("now_uid", ""), st = r.p("status", ""), owner = s(a.get("owner_uid")), labour = s(a.get("uid"));
        if (!who.equals(owner) && !who.equals(labour)) return err(1, "无权操作");
        String cur = s(a.get("status"));
        if ("2".equals(cur) || "1".equals(cur)) return err(1, "该记录已处理");
        String pname = p == null ? "" : s(p.get("name"));
        String other = who.equals(owner) ? labour : owner;
        Map<String, Object> res = changeApply(a, p, who, st, r.p("refuse_desc"), owner, labour, pname, other, cur);
        counters(owner, labour);
        return res;
    }
    static Map<String, Object> changeApply(Map<String, Object> a, Map<String, Object> p, String who, String st, String why,
            String owner, String labour, String pname, String other, String cur) {
        switch (st) {
            case "2":
                if (empty(why)) return err(1, "没有输入拒绝原因");
                a.put("status", "2");
                a.put("refuse_desc", why);
                message(other, "合作被拒绝", "项目“" + pname + "”：" + why);
                return ok(null, "拒绝成功");
            case "3": // the invited labour accepts; the publisher confirms afterwards
                if (!who.equals(labour) || !"2".equals(a.get("type"))) return err(1, "无权操作");
                a.put("status", "3");
                message(owner, "邀请已接受", uname(user(labour)) + "接受了项目“" + pname + "”的邀请");
                return ok(null, "接受成功");
            case "1":
                // an application is agreed by the publisher; an accepted invitation is confirmed by the publisher
                if (!who.equals(owner) || "2".equals(a.get("type")) && !"3".equals(cur)) return err(1, "请等待对方确认");
                if (p != null && full(p)) return err(1, "该项目已招满");
                a.put("status", "1");
                a.put("update_time", now());
                if (p != null && full(p) && "2".equals(p.get("is_expired"))) p.put("is_expired", "1");
                message(labour, "合作成功", "您已成为项目“" + pname + "”的合作劳务");
                return ok(null, "同意成功");
            default:
                return err(1, "未知的状态");
        }
    }

    /** One application/invitation as the viewer sees it: the other side's profile plus the project. */
    static Map<String, Object> applyRow(Map<String, Object> a, String viewer) {
        Map<String, Object> p = get(PRJ, a.get("project_id"));
        if (p == null) return null;
        String owner = s(a.get("owner_uid")), labour = s(a.get("uid"));
        String other = viewer.equals(labour) ? owner : labour;
        Map<String, Object> lu = user(labour), ou = user(other);
        Map<String, Object> sk = get(SKILL, a.get("member_skill_id"));
        Map<String, Object> m = projectRow(p), lr = labourRow(lu);
        for (String k : new String[] {"Appraisal_list", "Appraisal_time_exp", "approve_num_exp", "skill_level_newexp", "is_skill_approve",
                "is_speciality", "synthesize_score", "user_category_arr", "certificate_url", "work_age", "skill_exp", "execution_type_exp"}) m.put(k, lr.get(k));
        m.put("is_approve", or(ou.get("is_approve"), "0"));
        List<String> img = pics(p.get("pic_id"));
        m.put("id", s(a.get("id")));
        m.put("project_id", s(p.get("id")));
        m.put("name", s(p.get("name")));
        m.put("pic_url", img.isEmpty() ? "" : img.get(0));
        m.put("uid", other);
        m.put("apply_uid", owner);
        m.put("head_pic", s(ou.get("head_pic")));
        m.put("nickname", uname(ou));
        m.put("member_type", s(ou.get("member_type")));
        m.put("member_type_path", name("member_types", ou.get("member_type")));
        m.put("company_name", or(ou.get("company_name"), uname(ou)));
        m.put("member_contacts", or(ou.get("member_contacts"), uname(ou)));
        m.put("member_skill_id", s(a.get("member_skill_id")));
        m.put("type", s(a.get("type")));
        m.put("status", s(a.get("status")));
        String st = s(a.get("status"));
        m.put("status_explain_value", "0".equals(st) ? ("1".equals(a.get("type")) ? "待处理" : "待接受")
                : "3".equals(st) ? "待确认" : "1".equals(st) ? "已合作" : "已拒绝");
        m.put("refuse", s(a.get("refuse_desc")));
        m.put("refuse_desc", s(a.get("refuse_desc")));
        m.put("create_time", s(a.get("create_time")));
        m.put("create_time_exp", day(a.get("create_time")));
        m.put("desc", s(p.get("desc")));
        m.put("content_desc", s(p.get("content_desc")));
        m.put("project_stop", "0".equals(p.get("is_expired")) ? "1" : "0");
        m.put("project_new_stop", s(p.get("project_new_stop")));
        if (sk != null) {
            m.put("price_exp", skillPrice(sk));
            m.put("execution_price_exp", skillPrice(sk));
            m.put("skill_exp", craftName(sk.get("sort_id")));
            m.put("work_area_exp", place(sk.get("province_id"), sk.get("city_id")));
        }
        List<Map<String, Object>> mine = rates(x -> s(a.get("id")).equals(s(x.get("apply_id"))) && viewer.equals(s(x.get("uid"))) && empty(x.get("parent_id")));
        boolean can = "1".equals(st) && mine.isEmpty();
        m.put("is_can_comment", can ? "1" : "0");
        m.put("jump_comment", can ? "1" : "0");
        m.put("comment_exp", "1".equals(st) ? (mine.isEmpty() ? "评价" : "已评价") : "");
        m.put("is_show_type", "1");
        List<Map<String, Object>> cl = new ArrayList<>();
        for (Map<String, Object> x : mine)
            cl.add(map("id", s(x.get("id")), "desc", s(x.get("desc")), "imgurl", pics(x.get("pic_id")), "pic_id_exp", ids(x.get("pic_id")), "is_button", "1"));
        m.put("comment_list", cl);
        return m;
    }

    /** List types: 1 cooperating, 2 applications, 4 invitations, 3/5 refused. */
    static boolean inTab(Map<String, Object> a, String t) {
        String st = s(a.get("status")), type = s(a.get("type"));
        switch (t) {
            case "1": return "1".equals(st);
            case "2": return "1".equals(type) && "0".equals(st);
            case "4": return "2".equals(type) && ("0".equals(st) || "3".equals(st));
            case "3": case "5": return "2".equals(st);
            default: return true;
        }
    }

    static Map<String, Object> applyList(Req r, String projectId) {
        String t = r.p("type", ""), kw = r.p("keyword", "");
        final String viewer;
        List<Map<String, Object>> all;
        if (projectId != null) {
            Map<String, Object> p = get(PRJ, projectId);
            viewer = p == null ? "" : s(p.get("uid"));
            all = applies(projectId);
        } else {
            viewer = r.p("uid", "");
            all = find(APPLY, a -> viewer.equals(s(a.get("uid"))) || viewer.equals(s(a.get("owner_uid"))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> a = all.get(i);
            if (!inTab(a, t)) continue;
            Map<String, Object> m = applyRow(a, viewer);
            if (m != null && (kw.isEmpty() || contains(kw, m.get("name"), m.get("nickname"), m.get("company_name")))) out.add(m);
        }
        Map<String, Object> res = page(out, r, 10);
        res.put("stats", map("agree", count(all, "1"), "invite", find(all, a -> inTab(a, "4")).size(),
                "deny", count(all, "2"), "news", find(all, a -> "0".equals(a.get("status"))).size()));
        return ok(res);
    }

    static Map<String, Object> myLabourService(Req r) {
        String uid = r.p("uid", ""), t = r.p("type", "1");
        List<Map<String, Object>> all = find(APPLY, a -> uid.equals(s(a.get("owner_uid"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> a = all.get(i);
            if (!inTab(a, "2".equals(t) ? "2" : "1")) continue;
            Map<String, Object> m = applyRow(a, uid);
            if (m != null) out.add(m);
        }
        Map<String, Object> res = page(out, r, 5);
        res.put("stats", map("cooperation_num_exp", String.valueOf(find(all, a -> inTab(a, "1")).size()),
                "registered_num_exp", String.valueOf(find(all, a -> inTab(a, "2")).size())));
        return ok(res);
    }

    // ---------------------------------------------------------------- companies (publishers)
    static Map<String, Object> companyList(Req r) {
        String kw = r.p("keyword", ""), ci = r.p("company_intelligence", "0");
        List<String> prov = ids(r.p("province_ids"));
        List<Map<String, Object>> us = find("users", u -> (mtype(u) == 5 || mtype(u) == 8)
                && (kw.isEmpty() || contains(kw, u.get("company_name"), u.get("nickname"), u.get("member_contacts")))
                && (prov.isEmpty() || prov.contains(s(u.get("province_id"))))
                && (!"1".equals(r.p("is_approve")) || "1".equals(u.get("is_approve")))
                && ("0".equals(ci) || ci.equals(s(u.get("company_intelligence")))));
        if (r.has("billing")) us.sort(Comparator.comparing(u -> (r.p("billing").endsWith("desc") ? -1 : 1) * projectCount(u.get("id"))));
        if (r.has("evaluate")) us.sort(Comparator.comparing(u -> (r.p("evaluate").endsWith("desc") ? -1 : 1) * avgScore(s(u.get("id")))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : us)
            out.add(map("uid", s(u.get("id")), "company_name", uname(u), "head_pic", s(u.get("head_pic")), "is_approve", or(u.get("is_approve"), "0"),
                    "member_contacts", s(u.get("member_contacts")), "project_number_exp", "发布项目" + projectCount(u.get("id")) + "个"));
        return ok(page(out, r, 10));
    }
    /** A publisher's page (工程商介绍): its profile, its open projects (participationList) and its cases. */
    static Map<String, Object> business(Req r) {
        Map<String, Object> u = get("users", r.p("uid"));
        if (u == null) return err(1, "用户不存在");
        String uid = s(u.get("id")), viewer = r.p("luid", "");
        Map<String, Object> m = plainFields(u);
        List<Map<String, Object>> open = new ArrayList<>(), cases = new ArrayList<>();
        for (Map<String, Object> p : find(PRJ, p -> uid.equals(s(p.get("uid"))) && open(p))) open.add(caseRow(p));
        for (Map<String, Object> c : find(PRJ, c -> "2".equals(c.get("type")) && uid.equals(s(c.get("uid"))))) cases.add(caseRow(c));
        boolean linked = viewer.equals(uid) || !find(APPLY, a -> uid.equals(s(a.get("owner_uid"))) && viewer.equals(s(a.get("uid")))).isEmpty();
        String phone = or(u.get("contact_mobile"), u.get("mobile"));
        m.putAll(map("uid", uid, "company_name", uname(u), "member_contacts", or(u.get("member_contacts"), uname(u)),
                "contact_mobile", linked || "1".equals(u.get("is_open")) ? phone : mask(phone), "member_type_path", name("member_types", u.get("member_type")),
                "is_approve", or(u.get("is_approve"), "0"), "location", place(u.get("province_id"), u.get("city_id")) + s(u.get("address")),
                "project_number_exp", "发布项目" + projectCount(uid) + "个", "imgurl", pics(u.get("pic_ids")), "team_type_new", teamGroups(uid),
                "comment_all_exp", "共" + rates(x -> uid.equals(s(x.get("to_uid"))) && empty(x.get("parent_id"))).size() + "条评价",
                "company_is_collect", collected(viewer, "3", uid) ? "1" : "0", "collect_num", String.valueOf(collectCount("3", uid)),
                "participationList", open, "caseList", cases, "share_title", uname(u), "share_content", "发布项目" + projectCount(uid) + "个",
                "share_url", "http://api.example/share/company/" + uid));
        for (String k : new String[] {"scale", "register_fund", "company_intelligence", "sale", "ratepaying"}) m.put(k + "_exp", or(u.get(k + "_exp"), u.get(k)));
        return ok(m);
    }
    /** A user's own fields for a detail page: no lists, maps or password. */
    static Map<String, Object> plainFields(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : u.entrySet())
            if (!(e.getValue() instanceof List) && !(e.getValue() instanceof Map) && !e.getKey().contains("password")) m.put(e.getKey(), e.getValue());
        return m;
    }
    static int projectCount(Object uid) { return find(PRJ, p -> s(uid).equals(s(p.get("uid"))) && open(p)).size(); }

    // ================================================================ labour
    static String skillPrice(Map<String, Object> sk) {
        String v = or(sk.get("execution_price"), sk.get("price"));
        return v.isEmpty() ? "面议" : v + ("0".equals(s(sk.get("unit"))) ? "元/月" : "元/天");
    }
    static List<Map<String, Object>> skillsOf(Object uid) { return find(SKILL, k -> s(uid).equals(s(k.get("uid")))); }
    static List<Map<String, Object>> craftsOf(Object uid) { return find(CRAFT, c -> s(uid).equals(s(c.get("uid")))); }
    static List<Map<String, Object>> approvesOf(Object uid) { return find(APPROVE, a -> s(uid).equals(s(a.get("uid")))); }

    /** A labour user as a list row (Entity_ProjectList.ProjectList). */
    static Map<String, Object> labourRow(Map<String, Object> u) {
        String uid = s(u.get("id"));
        Set<String> crafts = new LinkedHashSet<>();
        for (Map<String, Object> c : craftsOf(uid)) crafts.add(craftName(c.get("sort_id")));
        List<Map<String, Object>> sk = skillsOf(uid);
        for (Map<String, Object> k : sk) crafts.add(craftName(k.get("sort_id")));
        crafts.remove("");
        List<Map<String, Object>> appraisal = new ArrayList<>();
        String appTime = "";
        for (Map<String, Object> a : approvesOf(uid))
            if ("2".equals(a.get("sort_type"))) {
                for (String id : ids(a.get("sort_ids"))) appraisal.add(map("sort_id", id, "sort_title", craftName(id), "grade_exp_other", "技能鉴定"));
                appTime = day(a.get("add_time"));
            }
        boolean skillApproved = !appraisal.isEmpty() || !find(CRAFT, c -> uid.equals(s(c.get("uid"))) && "1".equals(c.get("is_authenticate"))).isEmpty();
        List<String> cats = new ArrayList<>();
        for (String c : ids(u.get("user_category"))) { String n = name("sortlist", c); if (!n.isEmpty()) cats.add(n); }
        int coop = find(APPLY, a -> uid.equals(s(a.get("uid"))) && "1".equals(a.get("status"))).size();
        Map<String, Object> first = sk.isEmpty() ? null : sk.get(0);
        String craftText = String.join(" ", crafts);
        // a labour row stands for the user's first quote (its id opens that quote in the detail), or for the user
        return map("id", first == null ? uid : s(first.get("id")), "uid", uid, "member_type", s(u.get("member_type")), "member_type_path", name("member_types", u.get("member_type")),
                "nickname", uname(u), "name", uname(u), "head_pic", s(u.get("head_pic")), "pic_url", s(u.get("head_pic")),
                "company_name", or(u.get("company_name"), uname(u)), "member_contacts", or(u.get("member_contacts"), uname(u)),
                "skill_exp", craftText, "labour_type_exp", String.join(",", crafts), "skill_name", craftText,
                "price_exp", first == null ? "面议" : skillPrice(first), "execution_price_exp", first == null ? "面议" : skillPrice(first),
                "execution_type_exp", first == null ? "" : executionType(first.get("execution_type")),
                "work_area_exp", first == null ? place(u.get("province_id"), u.get("city_id")) : place(first.get("province_id"), first.get("city_id")),
                "is_approve", or(u.get("is_approve"), "0"), "is_skill_approve", skillApproved ? "1" : "0",
                "is_speciality", or(u.get("is_speciality"), "0"), "Appraisal_list", appraisal, "Appraisal_time_exp", appTime,
                "approve_num_exp", appraisal.isEmpty() ? "" : "已鉴定" + appraisal.size() + "项技能", "skill_level_newexp", appraisal.isEmpty() ? "" : "鉴定工匠",
                "synthesize_score", fmt(avgScore(uid)), "project_number_exp", "合作项目" + coop + "个", "work_age", s(u.get("work_age")),
                "user_category_arr", cats, "certificate_url", pics(u.get("skill_certificate")), "score_img_url", new ArrayList<>(),
                "scale_exp", or(u.get("scale_exp"), u.get("scale")), "register_fund_exp", or(u.get("register_fund_exp"), u.get("register_fund")),
                "school_name", "", "period", "", "need_apply", "", "status_explain_value", "", "is_expired", "", "type", "");
    }
    static String executionType(Object t) { return "1".equals(s(t)) ? "包工" : "2".equals(s(t)) ? "点工" : ""; }

    static Map<String, Object> labourList(Req r) {
        String kw = r.p("keyword", ""), mt = r.p("member_type", "0");
        if (r.i("p", 1) == 1) UserRoutes.searched(r.p("uid", ""), kw, "2");
        List<String> craftIds = new ArrayList<>();
        for (String c : r.p("craft_id", "").split(",")) if (!c.isEmpty()) craftIds.add(c.split("_")[0]);
        if (r.has("sort_id")) craftIds.add(r.p("sort_id"));
        List<String> prov = ids(r.p("province_ids"));
        double lo = num(r.p("min_price")), hi = num(r.p("max_price"));
        List<Map<String, Object>> us = find("users", u -> {
            if (!isLabour(u)) return false;
            if (!"0".equals(mt) && !mt.isEmpty() && !mt.equals(s(u.get("member_type")))) return false;
            String uid = s(u.get("id"));
            List<Map<String, Object>> sk = skillsOf(uid);
            Set<String> has = new LinkedHashSet<>();
            for (Map<String, Object> c : craftsOf(uid)) has.add(s(c.get("sort_id")));
            for (Map<String, Object> k : sk) has.add(s(k.get("sort_id")));
            if (!craftIds.isEmpty() && Collections.disjoint(craftIds, has)) return false;
            if (!kw.isEmpty()) {
                boolean hit = contains(kw, u.get("nickname"), u.get("company_name"), u.get("member_contacts"));
                for (String c : has) hit |= craftName(c).contains(kw);
                if (!hit) return false;
            }
            if (r.has("user_category") && !ids(u.get("user_category")).contains(r.p("user_category"))) return false;
            if ("1".equals(r.p("is_approve")) && !"1".equals(u.get("is_approve"))) return false;
            Map<String, Object> row = null;
            if ("1".equals(r.p("is_prove")) || "1".equals(r.p("is_specialty"))) row = labourRow(u);
            if ("1".equals(r.p("is_prove")) && !"1".equals(row.get("is_skill_approve"))) return false;
            if ("1".equals(r.p("is_specialty")) && !"1".equals(row.get("is_speciality"))) return false;
            if (!prov.isEmpty()) {
                boolean in = prov.contains(s(u.get("province_id")));
                for (Map<String, Object> k : sk) in |= prov.contains(s(k.get("province_id")));
                if (!in) return false;
            }
            if (lo > 0 || hi > 0) {
                boolean in = false;
                for (Map<String, Object> k : sk) {
                    double v = num(or(k.get("execution_price"), k.get("price")));
                    in |= v >= lo && (hi <= 0 || v <= hi);
                }
                if (!in) return false;
            }
            if (r.has("execution_type") && !"2".equals(r.p("execution_type")) && !"3".equals(r.p("execution_type"))
                    && find(sk, k -> r.p("execution_type").equals(s(k.get("execution_type")))).isEmpty()) return false;
            if (r.has("sex") && !r.p("sex").equals(s(u.get("sex")))) return false;
            if (r.has("service_length") && r.i("service_length", 0) > 0 && num(u.get("work_age")) < (r.i("service_length", 0) - 1) * 2) return false;
            if (r.has("age") && r.i("age", 0) > 0) {
                double a = num(u.get("age"));
                int band = r.i("age", 0);
                if (a < 18 + (band - 1) * 10 || a >= 28 + (band - 1) * 10) return false;
            }
            if ("1".equals(r.p("is_recommend")) && !"1".equals(u.get("is_recommend"))) return false;
            return true;
        });
        Collections.reverse(us);
        if (!empty(r.p("applycountorder")) || "1".equals(r.p("order_type")))
            us.sort(Comparator.comparing(u -> -find(APPLY, a -> s(u.get("id")).equals(s(a.get("uid")))).size()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : us) out.add(labourRow(u));
        Map<String, Object> res = page(out, r, 10);
        res.put("stats", stats());
        return ok(res);
    }

    static Map<String, Object> labourDetail(Req r) {
        Map<String, Object> u = get("users", r.p("uid"));
        if (u == null) return err(1, "用户不存在");
        String uid = s(u.get("id")), viewer = r.p("luid", "");
        Map<String, Object> m = plainFields(u);
        m.putAll(labourRow(u));
        Map<String, Object> sk = get(SKILL, r.p("id"));
        if (sk == null || !uid.equals(s(sk.get("uid")))) { List<Map<String, Object>> all = skillsOf(uid); sk = all.isEmpty() ? null : all.get(0); }
        if (sk != null) {
            m.put("execution_price_exp", skillPrice(sk));
            m.put("execution_type_exp", executionType(sk.get("execution_type")));
            m.put("work_area_exp", place(sk.get("province_id"), sk.get("city_id")));
            m.put("sort_exp", craftName(sk.get("sort_id")));
            for (String k : new String[] {"is_insurance", "is_invoice", "is_manager", "is_tool", "other_demand", "contact_number"}) m.put(k, s(sk.get(k)));
        }
        String id = sk == null ? uid : s(sk.get("id"));
        m.put("id", id);
        List<Map<String, Object>> craftList = new ArrayList<>();
        for (Map<String, Object> c : craftRows(uid))
            craftList.add(map("sort_title", c.get("sort_title"), "sort_type", s(c.get("grade")), "is_authenticate", c.get("is_authenticate")));
        m.put("craftNewList1", map("is_skill_approve", m.get("is_skill_approve"), "skill_level_newexp", m.get("skill_level_newexp"), "list", craftList));
        m.put("craftNewList2", map("is_speciality", m.get("is_speciality"), "list", new ArrayList<>()));
        List<Map<String, Object>> onjob = new ArrayList<>();
        for (Map<String, Object> g : teamCategories(uid)) {
            List<Map<String, Object>> kids = new ArrayList<>();
            for (Object k : (List<?>) g.get("childrenOne")) kids.add(map("sort_title", s(((Map<?, ?>) k).get("name")), "sort_type", "", "is_authenticate", "0"));
            onjob.add(map("name", g.get("sort_title"), "sort_title", g.get("sort_title"), "num", s(g.get("num")), "children", kids, "to_uid", uid,
                    "age_exp", "", "work_age_exp", "", "is_approve", m.get("is_approve"), "is_skill_approve", m.get("is_skill_approve"), "is_speciality", m.get("is_speciality")));
        }
        m.put("onjobList", onjob);
        m.put("onstructureList1", onjob);
        m.put("onstructureList2", new ArrayList<>());
        m.put("onstructureList3", new ArrayList<>());
        m.put("allJObList_exp", "共" + onjob.size() + "个岗位");
        List<Map<String, Object>> cases = new ArrayList<>();
        for (Map<String, Object> c : find(PRJ, c -> "2".equals(c.get("type")) && uid.equals(s(c.get("uid"))))) cases.add(caseRow(c));
        m.put("caseList", cases);
        m.put("experienceList", new ArrayList<>());
        m.put("project_comment", comments("3", uid, viewer));
        m.put("comment_all_exp", "共" + rates(x -> uid.equals(s(x.get("to_uid"))) && empty(x.get("parent_id"))).size() + "条评价");
        List<Map<String, Object>> similar = new ArrayList<>();
        for (Map<String, Object> o : find("users", o -> isLabour(o) && o != u && s(o.get("member_type")).equals(s(u.get("member_type")))))
            if (similar.size() < 4) similar.add(labourRow(o));
        m.put("similarList", similar);
        m.put("is_collect", collected(viewer, "1", id) ? "1" : "0");
        m.put("collect_num", String.valueOf(collectCount("1", id)));
        m.put("project_num", String.valueOf(find(APPLY, a -> uid.equals(s(a.get("uid"))) && "1".equals(a.get("status"))).size()));
        boolean linked = viewer.equals(uid) || !find(APPLY, a -> uid.equals(s(a.get("uid"))) && viewer.equals(s(a.get("owner_uid")))
                && ("1".equals(a.get("status")) || "3".equals(a.get("status")) || "1".equals(a.get("type")))).isEmpty();
        String phone = or(sk == null ? null : sk.get("contact_number"), u.get("contact_mobile"), u.get("mobile"));
        m.put("contact_mobile", linked || "1".equals(u.get("is_open")) ? phone : mask(phone));
        m.put("contact_number", s(m.get("contact_mobile")));
        m.put("mobile", s(m.get("contact_mobile")));
        m.put("province_exp", region(u.get("province_id")));
        m.put("city_exp", region(u.get("city_id")));
        m.put("location", place(u.get("province_id"), u.get("city_id")) + s(u.get("address")));
        m.put("local_location", place(u.get("local_province_id"), u.get("local_city_id")));
        m.put("sex_exp", "1".equals(s(u.get("sex"))) ? "男" : "2".equals(s(u.get("sex"))) ? "女" : "");
        // the header pictures; the avatar when the user has none (screens show the first one)
        List<String> img = pics(or(u.get("pic_ids"), u.get("pic_id")));
        if (img.isEmpty() && !empty(u.get("head_pic"))) img.add(s(u.get("head_pic")));
        m.put("imgurl", img);
        m.put("imggalleryurl", pics(u.get("pic_gallery_id")));
        m.put("imgintelligenceurl", new ArrayList<>());
        m.put("charters_exp", pics(u.get("charters")));
        m.put("prove_img_url", pics(u.get("skill_certificate")));
        // videos the back office put on the profile (field videos: URLs or upload ids), the avatar as their poster
        List<String> vids = pics(u.get("videos")), posters = new ArrayList<>(), titles = new ArrayList<>();
        for (int i = 0; i < vids.size(); i++) { posters.add(s(u.get("head_pic"))); titles.add(uname(u) + "视频" + (i + 1)); }
        m.put("video_url", vids);
        m.put("video_img_url", posters);
        m.put("video_name", titles);
        // a profile can be invited once it is complete
        m.put("is_shows", or(u.get("is_complete"), "0"));
        m.put("credentialtype", "1".equals(u.get("is_approve")) ? 2 : 0);
        m.put("share_title", uname(u));
        m.put("share_content", craftText(m));
        m.put("share_url", "http://www.shop-api.example/share/labour/" + uid);
        m.put("abstract", s(u.get("other_demand")));
        return ok(m);
    }
    static String craftText(Map<String, Object> m) { return or(m.get("skill_exp"), m.get("member_type_path")); }

    static List<Map<String, Object>> sortList(String sellType) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("2".equals(sellType)) for (Map<String, Object> c : dict("craft"))
            out.add(map("id", s(c.get("id")), "title", s(c.get("title")), "name", s(c.get("title")), "sell_type_id", sellType));
        else for (Map<String, Object> c : dict("sortlist"))
            out.add(map("id", s(c.get("id")), "title", s(c.get("title")), "name", s(c.get("name")), "sell_type_id", sellType));
        return out;
    }

    // ---------------------------------------------------------------- team structure (on-job categories and members)
    static Map<String, Object> memberRow(Map<String, Object> c) {
        List<Map<String, Object>> kids = new ArrayList<>();
        for (String part : s(c.get("craft")).split(",")) {
            if (part.isEmpty()) continue;
            String[] sg = part.split("_");
            kids.add(map("id", sg[0], "sort_id", sg[0], "sort_exp", craftName(sg[0]), "grade", sg.length > 1 ? sg[1] : "",
                    "grade_title", sg.length > 1 ? gradeName(sg[0], sg[1]) : ""));
        }
        List<String> z = pics(c.get("card_z")), f = pics(c.get("card_f"));
        return map("id", s(c.get("id")), "parent_id", s(c.get("parent_id")), "name", s(c.get("name")), "mobile", s(c.get("mobile")),
                "id_card", s(c.get("id_card")), "age", s(c.get("age")), "age_exp", empty(c.get("age")) ? "" : c.get("age") + "岁",
                "work_age", s(c.get("work_age")), "work_age_exp", empty(c.get("work_age")) ? "" : c.get("work_age") + "年",
                "card_z", s(c.get("card_z")), "card_z_exp", z.isEmpty() ? "" : z.get(0), "card_f", s(c.get("card_f")), "card_f_exp", f.isEmpty() ? "" : f.get(0),
                "team_type", s(c.get("team_type")), "team_type_exp", name("team_type", c.get("team_type")), "children", kids);
    }
    static List<Map<String, Object>> membersOf(String uid, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : find(MEMBER, c -> uid.equals(s(c.get("uid"))) && f.test(c))) out.add(memberRow(c));
        return out;
    }
    static List<Map<String, Object>> teamCategories(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : find(TEAM, t -> uid.equals(s(t.get("uid"))))) {
            List<Map<String, Object>> kids = membersOf(uid, c -> s(t.get("id")).equals(s(c.get("parent_id"))));
            String title = "1".equals(s(t.get("type"))) ? name("onjob_type", t.get("sort_id")) : craftName(t.get("sort_id")); // a firm's teams are on-job types
            out.add(map("id", s(t.get("id")), "sort_id", s(t.get("sort_id")), "sort_title", title,
                    "name", title, "num", or(t.get("num"), String.valueOf(kids.size())), "type", s(t.get("type")),
                    "childrenOne", kids, "child", kids));
        }
        return out;
    }
    static List<Map<String, Object>> teamGroups(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tt : dict("team_type")) {
            List<Map<String, Object>> kids = membersOf(uid, c -> s(tt.get("id")).equals(s(c.get("team_type"))));
            if (!kids.isEmpty()) out.add(map("name", s(tt.get("name")), "num", String.valueOf(kids.size()), "team_type", s(tt.get("id")), "child", kids));
        }
        return out;
    }
    static Map<String, Object> onJobList(Req r) {
        String uid = r.p("uid", "");
        if (r.has("id")) return ok(membersOf(uid, c -> r.p("id").equals(s(c.get("id")))));
        // a team leader's members stand alone; firms have categories; team-type groups follow
        if (mtype(user(uid)) == 3) return ok(membersOf(uid, c -> empty(c.get("team_type"))));
        List<Map<String, Object>> out = teamCategories(uid);
        out.addAll(teamGroups(uid));
        return ok(out);
    }
    static Map<String, Object> editOnJob(Req r) {
        if (!r.has("sort_id")) return err(1, "请选择工种");
        Map<String, Object> t = r.has("id") ? get(TEAM, r.p("id")) : insert(TEAM, map("uid", r.p("uid", "")));
        if (t == null) return err(1, "岗位不存在");
        t.put("sort_id", r.p("sort_id"));
        t.put("num", r.p("num", ""));
        t.put("type", r.p("type", ""));
        return ok(map("id", s(t.get("id"))), "保存成功");
    }
    static Map<String, Object> delOnJob(Req r) {
        Map<String, Object> res = del(TEAM, r.p("id"), r.p("uid"), "删除成功");
        if (s(res.get("errcode")).equals("0")) table(MEMBER).removeAll(find(MEMBER, c -> r.p("id").equals(s(c.get("parent_id")))));
        return res;
    }
    static Map<String, Object> editMember(Req r) {
        if (!r.has("name")) return err(1, "请输入姓名");
        if (r.has("mobile") && !r.p("mobile").matches("1\\d{10}")) return err(1, "请输入正确的手机号");
        Map<String, Object> c = r.has("id") ? get(MEMBER, r.p("id")) : insert(MEMBER, map("uid", r.p("uid", ""), "create_time", now()));
        if (c == null) return err(1, "成员不存在");
        for (String k : new String[] {"parent_id", "team_type", "name", "mobile", "craft", "age", "work_age", "id_card", "card_z", "card_f"})
            if (r.p(k) != null) c.put(k, r.p(k));
        return ok(map("id", s(c.get("id"))), "保存成功");
    }

    // ================================================================ skills (crafts) and quotes
    static List<Map<String, Object>> craftRows(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : craftsOf(uid))
            out.add(map("id", s(c.get("id")), "uid", uid, "sort_id", s(c.get("sort_id")), "sort_title", craftName(c.get("sort_id")),
                    "short_name", craftName(c.get("sort_id")), "grade", s(c.get("grade")), "grade_exp", gradeName(c.get("sort_id"), c.get("grade")),
                    "is_authenticate", or(c.get("is_authenticate"), "0"), "is_authenticate_exp", "1".equals(c.get("is_authenticate")) ? "已认证" : "未认证"));
        return out;
    }
    static Map<String, Object> editCraftList(Req r) {
        String craft = r.p("craft", ""), type = r.p("type");
        if (type == null) {
            // the user's own crafts: "7_15,9" = craft 7 at grade 15, craft 9 without grade
            String uid = r.p("uid", "");
            if (uid.isEmpty()) return err(1, "请先登录");
            if (craft.isEmpty()) return err(1, "请选择技能");
            List<Map<String, Object>> old = craftsOf(uid);
            Set<String> keep = new LinkedHashSet<>();
            for (String part : craft.split(",")) keep.add(part.split("_")[0]);
            for (Map<String, Object> o : old) if (!keep.contains(s(o.get("sort_id")))) table(CRAFT).remove(o);
            for (String part : craft.split(",")) {
                String[] sg = part.split("_");
                if (craftName(sg[0]).isEmpty()) return err(1, "技能不存在");
                Map<String, Object> c = null;
                for (Map<String, Object> o : old) if (sg[0].equals(s(o.get("sort_id")))) c = o;
                if (c == null) c = insert(CRAFT, map("uid", uid, "sort_id", sg[0], "is_authenticate", "0"));
                c.put("grade", sg.length > 1 ? sg[1] : "");
            }
            return ok(null, "保存成功");
        }
        if ("2".equals(type) && !craft.isEmpty()) {
            // a member's crafts, spelled out for the member form
            return ok(memberRow(map("craft", craft)).get("children"));
        }
        // the craft dictionary, with the member's current choice checked
        Map<String, String> chosen = new HashMap<>();
        Map<String, Object> member = get(MEMBER, r.p("mc_id"));
        for (String part : (craft.isEmpty() && member != null ? s(member.get("craft")) : craft).split(",")) {
            String[] sg = part.split("_");
            if (!sg[0].isEmpty()) chosen.put(sg[0], sg.length > 1 ? sg[1] : "");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : dict("craft")) {
            Map<String, Object> m = map("id", s(c.get("id")), "title", s(c.get("title")), "grade", c.get("grade"));
            if (chosen.containsKey(s(c.get("id")))) m.put("check", chosen.get(s(c.get("id"))));
            out.add(m);
        }
        return ok(out);
    }

    static final String[] SKILL_COLS = {"sort_id", "province_id", "city_id", "price", "execution_price", "work_area", "is_invoice",
            "is_tool", "is_insurance", "is_manager", "contact_number", "is_open", "other_demand", "execution_type", "unit"};
    static Map<String, Object> saveSkill(Req r) {
        String uid = r.p("uid", "");
        if (uid.isEmpty()) return err(1, "请先登录");
        if (!r.has("id")) {
            if (!r.has("sort_id")) return err(1, "请选择工种");
            if (!find(skillsOf(uid), k -> r.p("sort_id").equals(s(k.get("sort_id"))) && s(k.get("city_id")).equals(r.p("city_id", ""))).isEmpty())
                return err(1, "该工种在此地区已有报价");
            Map<String, Object> k = map("uid", uid, "create_time", now());
            for (String c : SKILL_COLS) if (r.p(c) != null) k.put(c, r.p(c));
            insert(SKILL, k);
            return ok(map("id", s(k.get("id"))), "添加技能简历成功");
        }
        Map<String, Object> k = get(SKILL, r.p("id"));
        if (k == null || !uid.equals(s(k.get("uid")))) return err(1, "报价不存在");
        boolean changed = false;
        for (String c : SKILL_COLS)
            if (r.p(c) != null && !r.p(c).equals(s(k.get(c)))) { k.put(c, r.p(c)); changed = true; }
        // the app takes this text as "nothing to change"
        return changed ? ok(map("id", s(k.get("id"))), "修改技能简历成功") : err(1, "更新技能简历失败");
    }
    static Map<String, Object> skillRow(Map<String, Object> k) {
        String area = or(place(k.get("province_id"), k.get("city_id")), areaNames(k.get("work_area")));
        return map("id", s(k.get("id")), "uid", s(k.get("uid")), "sort_id", s(k.get("sort_id")), "sort_title", craftName(k.get("sort_id")),
                "title", craftName(k.get("sort_id")), "province_id", s(k.get("province_id")), "city_id", s(k.get("city_id")),
                "province_title", region(k.get("province_id")), "city_title", region(k.get("city_id")), "city_title_Exp", area,
                "price", s(k.get("price")), "price_exp", skillPrice(k), "execution_price", s(k.get("execution_price")),
                "execution_type", s(k.get("execution_type")), "execution_type_exp", executionType(k.get("execution_type")),
                "work_area_exp", area, "wrok_area", s(k.get("work_area")), "unit", s(k.get("unit")),
                "is_insurance", or(k.get("is_insurance"), "0"), "is_invoice", or(k.get("is_invoice"), "0"), "is_manager", or(k.get("is_manager"), "0"),
                "is_tool", or(k.get("is_tool"), "0"), "is_open", or(k.get("is_open"), "0"), "other_demand", s(k.get("other_demand")), "create_time", s(k.get("create_time")));
    }
    static Map<String, Object> skillList(Req r) {
        String uid = r.p("uid", "");
        List<Map<String, Object>> sk = skillsOf(uid);
        if (r.has("project_id")) {
            // quotes that fit the project's work types (all quotes when it names none)
            Set<String> need = new LinkedHashSet<>();
            for (Map<String, Object> w : works(r.p("project_id"))) need.add(s(w.get("sort_id")));
            if (!need.isEmpty()) sk = find(sk, k -> need.contains(s(k.get("sort_id"))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : sk) out.add(skillRow(k));
        return ok(out);
    }

    // ================================================================ certification, training, appraisal
    static Map<String, Object> addApprove(Req r) {
        String uid = r.p("uid", "");
        if (uid.isEmpty()) return err(1, "请先登录");
        if (!r.has("member_contacts")) return err(1, "请输入联系人");
        if (!r.p("contact_mobile", "").matches("1\\d{10}")) return err(1, "请输入正确的手机号");
        if ("2".equals(r.p("sort_type")) && !r.has("sort_ids")) return err(1, "请选择鉴定的技能");
        String st = r.p("sort_type", "1");
        for (Map<String, Object> a : approvesOf(uid))
            if (st.equals(s(a.get("sort_type"))) && s(a.get("sort_ids")).equals(r.p("sort_ids", ""))) return err(1, "您已提交过该申请，请等待审核");
        Map<String, Object> a = form(r);
        a.putAll(map("uid", uid, "add_time", now(), "status", "0"));
        a.put("sort_type", st);
        insert(APPROVE, a);
        message(uid, "2".equals(st) ? "技能鉴定报名" : "培训报名", "您的" + ("2".equals(st) ? "技能鉴定" : "培训") + "申请已提交，请等待工作人员联系");
        return ok(map("id", s(a.get("id"))), "提交成功");
    }
    static Map<String, Object> addAdv(Req r) {
        if (!r.has("uid")) return err(1, "请先登录");
        if (!r.has("company_name")) return err(1, "请输入公司名称");
        if (!r.p("contact_mobile", "").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) return err(1, "请输入正确的联系电话");
        Map<String, Object> a = form(r);
        a.put("add_time", now());
        insert(ADV, a);
        return ok(map("id", s(a.get("id"))), "提交成功");
    }
    static Map<String, Object> appraisalLabour(Req r) {
        String kw = r.p("keyword", "");
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> recs = find(APPROVE, a -> "2".equals(a.get("sort_type")));
        Collections.reverse(recs);
        for (Map<String, Object> a : recs) {
            String uid = s(a.get("uid"));
            Map<String, Object> u = user(uid);
            if (seen.contains(uid)
                    || r.has("craft_id") && !ids(a.get("sort_ids")).contains(r.p("craft_id"))
                    || r.has("member_type") && !"0".equals(r.p("member_type")) && !r.p("member_type").equals(or(a.get("type"), u.get("member_type")))
                    || r.has("prove_time") && !s(a.get("add_time")).startsWith(r.p("prove_time"))
                    || r.has("school_id") && !r.p("school_id").equals(s(a.get("school_id")))
                    || !kw.isEmpty() && !contains(kw, uname(u), a.get("member_contacts"), a.get("company_name"), craftNames(a.get("sort_ids")))) continue;
            seen.add(uid);
            Map<String, Object> m = labourRow(u);
            m.put("nickname", or(uname(u), a.get("member_contacts")));
            m.put("name", s(m.get("nickname")));
            m.put("company_name", or(a.get("company_name"), m.get("company_name")));
            m.put("Appraisal_time_exp", day(a.get("add_time")));
            out.add(m);
        }
        Map<String, Object> res = page(out, r, 10);
        res.put("stats", stats());
        return ok(res);
    }
    static String craftNames(Object csv) {
        List<String> n = new ArrayList<>();
        for (String id : ids(csv)) n.add(craftName(id));
        return String.join(",", n);
    }
    @SuppressWarnings("unchecked")
    static Map<String, Object> appraisal(String key, String type) {
        Object all = seedValue(key);
        Object v = all instanceof Map ? ((Map<String, Object>) all).get(type) : null;
        return v instanceof Map ? new LinkedHashMap<>((Map<String, Object>) v) : map("is_button", "0", "unified_url", "", "top", new ArrayList<>());
    }
    static Map<String, Object> carousel(Req r) {
        // 1: the appraisal home (platform news below the slides), 2: the training home (recent activities)
        Map<String, Object> m = appraisal("appraisal_home", r.p("type", "1"));
        List<Map<String, Object>> acts = new ArrayList<>();
        for (Map<String, Object> a : articles("2".equals(r.p("type")) ? "2" : "4", "")) acts.add(articleRow(a, r.p("uid", "")));
        m.put("activityList", page(acts, r, 6).get("dataset"));
        List<Map<String, Object>> rec = new ArrayList<>();
        List<Map<String, Object>> recs = find(APPROVE, a -> "2".equals(a.get("sort_type")));
        for (int i = recs.size() - 1; i >= 0 && rec.size() < 6; i--) {
            Map<String, Object> a = recs.get(i);
            Map<String, Object> u = user(a.get("uid"));
            rec.add(map("id", s(a.get("id")), "uid", s(a.get("uid")), "member_type", or(u.get("member_type"), a.get("type")),
                    "title", or(uname(u), a.get("member_contacts")) + " " + craftNames(a.get("sort_ids")), "sort_title", craftNames(a.get("sort_ids"))));
        }
        m.put("recommendAppraisalList", rec);
        return ok(m);
    }

    // ================================================================ comments, replies and likes
    static Map<String, Object> addComment(Req r) {
        if (!r.has("uid")) return err(1, "请先登录");
        if (!r.has("desc")) return err(1, "评论内容不能为空!");
        if (!r.has("aim_id")) return err(1, "评论对象不存在");
        Map<String, Object> parent = r.has("parent_id") ? get(CMT, r.p("parent_id")) : null;
        if (r.has("parent_id") && parent == null) return err(1, "回复的评论不存在");
        Map<String, Object> c = insert(CMT, map("uid", r.p("uid"), "aim_id", r.p("aim_id"), "type", r.p("type", "1"), "desc", r.p("desc"),
                "to_uid", r.p("to_uid", parent == null ? "" : s(parent.get("uid"))), "parent_id", r.p("parent_id", ""), "create_time", now()));
        String to = s(c.get("to_uid"));
        if (!to.isEmpty() && !to.equals(r.p("uid"))) {
            message(to, parent == null ? "新的评论" : "新的回复", uname(user(r.p("uid"))) + "：" + r.p("desc"));
            if (parent == null && ("1".equals(c.get("type")) || "3".equals(c.get("type")))) bump(to, "consultnum");
        }
        return ok(map("id", s(c.get("id"))), parent == null ? "评论成功" : "回复成功");
    }
    static int likes(Object id) {
        return find(COLLECT, x -> ("5".equals(x.get("type")) || "6".equals(x.get("type"))) && "2".equals(x.get("relevance_type")) && s(id).equals(s(x.get("aim_id")))).size();
    }
    static Map<String, Object> commentRow(Map<String, Object> c, String viewer) {
        Map<String, Object> u = user(c.get("uid"));
        List<Map<String, Object>> kids = new ArrayList<>();
        for (Map<String, Object> k : find(CMT, k -> s(c.get("id")).equals(s(k.get("parent_id")))))
            kids.add(map("id", s(k.get("id")), "uid", s(k.get("uid")), "nickname", uname(user(k.get("uid"))), "desc", s(k.get("desc")),
                    "to_uid", s(k.get("to_uid")), "format_time", min(k.get("create_time"))));
        Map<String, Object> lab = labourRowLite(u);
        return map("id", s(c.get("id")), "uid", s(c.get("uid")), "type", s(c.get("type")), "aim_id", s(c.get("aim_id")),
                "parent_id", s(c.get("parent_id")), "to_uid", s(c.get("to_uid")), "desc", s(c.get("desc")), "comment_desc", s(c.get("desc")),
                "head_pic", s(u.get("head_pic")), "nickname", or(uname(u), "匿名用户"), "member_type_path", name("member_types", u.get("member_type")),
                "create_time", s(c.get("create_time")), "format_time", min(c.get("create_time")), "zan_num", String.valueOf(likes(c.get("id"))),
                "is_zan", collectedAny(viewer, c.get("id")) ? "1" : "0", "is_hot", likes(c.get("id")) > 0 ? "1" : "0", "children", kids.isEmpty() ? null : kids,
                "comment_num_exp", String.valueOf(kids.size()), "is_approve", lab.get("is_approve"), "is_skill_approve", lab.get("is_skill_approve"),
                "is_speciality", lab.get("is_speciality"));
    }
    static Map<String, Object> labourRowLite(Map<String, Object> u) {
        boolean skill = !approvesOf(u.get("id")).isEmpty() && !find(APPROVE, a -> s(u.get("id")).equals(s(a.get("uid"))) && "2".equals(a.get("sort_type"))).isEmpty();
        return map("is_approve", or(u.get("is_approve"), "0"), "is_skill_approve", skill ? "1" : "0", "is_speciality", or(u.get("is_speciality"), "0"));
    }
    static List<Map<String, Object>> topComments(String type, String aim, String parent) {
        List<Map<String, Object>> l = find(CMT, c -> type.equals(s(c.get("type"))) && aim.equals(s(c.get("aim_id")))
                && (parent == null ? empty(c.get("parent_id")) : parent.equals(s(c.get("parent_id")))));
        Collections.reverse(l);
        return l;
    }
    static List<Map<String, Object>> comments(String type, String aim, String viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : topComments(type, aim, null)) out.add(commentRow(c, viewer));
        return out;
    }
    static Map<String, Object> getComment(Req r) {
        String viewer = r.p("uid", "");
        List<Map<String, Object>> out = new ArrayList<>();
        // a thread (parent_id) opens with the comment its replies answer
        Map<String, Object> head = r.has("parent_id") ? get(CMT, r.p("parent_id")) : null;
        if (head != null) out.add(commentRow(head, viewer));
        for (Map<String, Object> c : topComments(r.p("type", "1"), r.p("aim_id", ""), r.has("parent_id") ? r.p("parent_id") : null))
            out.add(commentRow(c, viewer));
        if ("1".equals(r.p("is_hot"))) {
            List<Map<String, Object>> hot = find(out, c -> num(c.get("zan_num")) > 0);
            hot.sort(Comparator.comparing(c -> -num(c.get("zan_num"))));
            return ok(hot.size() > 5 ? new ArrayList<>(hot.subList(0, 5)) : hot);
        }
        return ok(page(out, r, 5));
    }

    // ---------------------------------------------------------------- project ratings
    static List<Map<String, Object>> rates(Predicate<Map<String, Object>> f) { return find(RATE, f); }
    static double synth(Map<String, Object> x) {
        double sum = 0; int n = 0;
        for (String k : new String[] {"quality_score", "labour_score", "plan_score", "manage_score", "degree_score"})
            if (num(x.get(k)) > 0) { sum += num(x.get(k)); n++; }
        return n == 0 ? 0 : sum / n;
    }
    static double avgScore(String uid) {
        List<Map<String, Object>> l = rates(x -> uid.equals(s(x.get("to_uid"))) && empty(x.get("parent_id")));
        double sum = 0;
        for (Map<String, Object> x : l) sum += synth(x);
        return l.isEmpty() ? 0 : Math.round(sum / l.size() * 10) / 10.0;
    }
    static Map<String, Object> rate(Req r) {
        String uid = r.p("uid", "");
        if (uid.isEmpty()) return err(1, "请先登录");
        if (!r.has("desc")) return err(1, "请输入评价");
        Map<String, Object> x;
        if (r.has("id") && "1".equals(r.p("is_edit"))) {
            x = get(RATE, r.p("id"));
            if (x == null || !uid.equals(s(x.get("uid")))) return err(1, "评价不存在");
        } else {
            if (!r.has("parent_id")) {
                if (uid.equals(r.p("to_uid"))) return err(1, "不能评价自己");
                Map<String, Object> a = get(APPLY, r.p("apply_id"));
                if (a != null && !"1".equals(a.get("status"))) return err(1, "合作达成后才能评价");
                if (!rates(o -> uid.equals(s(o.get("uid"))) && empty(o.get("parent_id")) && !r.p("apply_id", "").isEmpty()
                        && r.p("apply_id").equals(s(o.get("apply_id")))).isEmpty()) return err(1, "您已经评价过了");
            }
            x = insert(RATE, map("uid", uid, "create_time", now()));
        }
        for (String k : new String[] {"to_uid", "project_id", "apply_id", "quality_score", "labour_score", "plan_score", "manage_score",
                "degree_score", "desc", "pic_id", "comment_type", "is_show_type", "parent_id"}) if (r.p(k) != null) x.put(k, r.p(k));
        if (!empty(x.get("to_uid")) && !uid.equals(s(x.get("to_uid")))) {
            message(x.get("to_uid"), "新的评价", uname(user(uid)) + "：" + r.p("desc"));
            if (!r.has("id")) bump(x.get("to_uid"), "commentnum");
        }
        return ok(map("id", s(x.get("id"))), r.has("parent_id") ? "回复成功" : "评价成功");
    }
    static Map<String, Object> rateRow(Map<String, Object> x, String side) {
        // the row shows the other party: the rated user for my ratings, the rater for ratings of me
        Map<String, Object> u = user(x.get("uid".equals(side) ? "to_uid" : "uid"));
        Map<String, Object> p = get(PRJ, x.get("project_id"));
        Map<String, Object> m = new LinkedHashMap<>(x);
        m.putAll(labourRowLite(u));
        List<Map<String, Object>> kids = new ArrayList<>();
        for (Map<String, Object> k : rates(k -> s(x.get("id")).equals(s(k.get("parent_id")))))
            kids.add(map("id", s(k.get("id")), "uid", s(k.get("uid")), "desc", s(k.get("desc")), "create_time", s(k.get("create_time")),
                    "create_time_exp", day(k.get("create_time")), "imgurl", pics(k.get("pic_id")), "member_contacts", uname(user(k.get("uid"))), "is_hui", "1"));
        m.put("children", kids);
        m.put("imgurl", pics(x.get("pic_id")));
        m.put("synthesize_score", fmt(synth(x)));
        m.put("create_time_exp", day(x.get("create_time")));
        m.put("comment_type_exp", "1".equals(x.get("comment_type")) ? "好评" : "2".equals(x.get("comment_type")) ? "中评" : "3".equals(x.get("comment_type")) ? "差评" : "");
        m.put("name", p == null ? "" : s(p.get("name")));
        m.put("head_pic", s(u.get("head_pic")));
        m.put("nickname", uname(u));
        m.put("member_contacts", or(u.get("member_contacts"), uname(u)));
        m.put("company_name", or(u.get("company_name"), uname(u)));
        m.put("member_type", s(u.get("member_type")));
        m.put("member_type_path", name("member_types", u.get("member_type")));
        m.put("phone", s(u.get("mobile")));
        m.put("period", p == null ? "" : period(p));
        m.put("price_exp", p == null ? "" : priceExp(p));
        m.put("labour_type_exp", p == null ? "" : labourTypes(p));
        m.put("project_number_exp", p == null ? "" : projectNo(p));
        // the viewer's button: 追评 under a rating they gave, 回复 under one they got; gone once they answered
        boolean answered = !find(kids, k -> s(x.get(side)).equals(s(k.get("uid")))).isEmpty();
        m.put("is_show_type", answered ? "0" : "uid".equals(side) ? "1" : "2");
        return m;
    }
    static Map<String, Object> rateList(Req r, String side) {
        String uid = r.p("uid", "");
        List<Map<String, Object>> l = rates(x -> uid.equals(s(x.get(side))) && empty(x.get("parent_id"))
                && (!r.has("project_id") || r.p("project_id").equals(s(x.get("project_id"))))
                && (!r.has("comment_type") || r.p("comment_type").equals(s(x.get("comment_type")))));
        Collections.reverse(l);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) out.add(rateRow(x, side));
        Map<String, Object> res = page(out, r, 6);
        res.put("news", map("commentnumone", String.valueOf(rates(x -> uid.equals(s(x.get("uid"))) && empty(x.get("parent_id"))).size()),
                "commentnumtwo", String.valueOf(rates(x -> uid.equals(s(x.get("to_uid"))) && empty(x.get("parent_id"))).size())));
        return ok(res);
    }
    static Map<String, Object> grade(String uid) {
        List<Map<String, Object>> l = rates(x -> uid.equals(s(x.get("to_uid"))) && empty(x.get("parent_id")));
        Map<String, Object> u = user(uid);
        Map<String, Object> m = map("uid", uid, "member_type", s(u.get("member_type")), "company_name", s(u.get("company_name")),
                "nickname", uname(u), "is_approve", or(u.get("is_approve"), "0"), "allnum", String.valueOf(l.size()));
        int good = 0, med = 0, bad = 0;
        for (Map<String, Object> x : l) { double v = synth(x); if (v >= 4) good++; else if (v >= 2.5) med++; else bad++; }
        m.put("good_reputation", String.valueOf(good));
        m.put("med_reputation", String.valueOf(med));
        m.put("bad_reputation", String.valueOf(bad));
        m.put("synthesize_score", fmt(avgScore(uid)));
        String[][] ks = {{"quality_score", "质量评分"}, {"plan_score", "计划评分"}, {"degree_score", "进度评分"}, {"manage_score", "管理评分"}, {"labour_score", "劳务评分"}};
        for (String[] k : ks) {
            double sum = 0; int n = 0;
            for (Map<String, Object> x : l) if (num(x.get(k[0])) > 0) { sum += num(x.get(k[0])); n++; }
            String v = n == 0 ? "0" : fmt(Math.round(sum / n * 10) / 10.0);
            m.put(k[0], v);
            m.put(k[0] + "_exp", map("name", k[1], "operation", n > 0 && sum / n >= 3 ? "gt" : "lt", "score", v));
        }
        return m;
    }

    /** 1: what I asked on others' projects and pages; 2: what others asked on mine. */
    static Map<String, Object> consultation(Req r) {
        String uid = r.p("uid", "");
        Predicate<Map<String, Object>> mineAsk = c -> uid.equals(s(c.get("uid"))) && empty(c.get("parent_id")) && !"2".equals(c.get("type")) && !"4".equals(c.get("type"));
        Predicate<Map<String, Object>> askMine = c -> !uid.equals(s(c.get("uid"))) && empty(c.get("parent_id")) && (uid.equals(s(c.get("to_uid")))
                || "3".equals(c.get("type")) && uid.equals(s(c.get("aim_id")))
                || "1".equals(c.get("type")) && get(PRJ, c.get("aim_id")) != null && uid.equals(s(get(PRJ, c.get("aim_id")).get("uid"))));
        List<Map<String, Object>> l = find(CMT, "2".equals(r.p("type")) ? askMine : mineAsk);
        Collections.reverse(l);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : l) {
            boolean prj = "1".equals(c.get("type"));
            Map<String, Object> p = prj ? get(PRJ, c.get("aim_id")) : null;
            Map<String, Object> who = user("2".equals(r.p("type")) ? c.get("uid") : prj && p != null ? p.get("uid") : c.get("aim_id"));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> k : find(CMT, k -> s(c.get("id")).equals(s(k.get("parent_id"))))) replies.add(map("desc", s(k.get("desc")), "uid", s(k.get("uid"))));
            Map<String, Object> m = labourRowLite(who);
            m.putAll(map("id", s(c.get("id")), "aim_id", s(c.get("aim_id")), "uid", "2".equals(r.p("type")) ? s(c.get("uid")) : s(who.get("id")),
                    "desc", s(c.get("desc")), "format_time", min(c.get("create_time")), "head_pic", s(who.get("head_pic")),
                    "company_name", or(who.get("company_name"), uname(who)), "name", p != null ? s(p.get("name")) : uname(who),
                    "member_type", s(who.get("member_type")), "member_type_path", name("member_types", who.get("member_type")),
                    "project_id", p != null ? s(p.get("id")) : "", "show_type", prj ? "1" : "2", "skill_level_newexp", "",
                    "project_comment", replies));
            out.add(m);
        }
        Map<String, Object> res = page(out, r, 5);
        res.put("news", map("consultnumone", String.valueOf(find(CMT, mineAsk).size()), "consultnumtwo", String.valueOf(find(CMT, askMine).size())));
        return ok(res);
    }

    // ---------------------------------------------------------------- goods comments
    /** One order's review: goods_id, sku_id, desc, quality_score and pic_id hold one entry per goods row, joined by "#@#". */
    static Map<String, Object> goodsComment(Req r) {
        if (!r.has("uid")) return err(1, "请先登录");
        if (!r.has("goods_id")) return err(1, "商品不存在");
        if (r.p("desc", "").replace("#@#", "").trim().isEmpty()) return err(1, "请输入评价内容");
        if (r.has("order_id") && !find(GCMT, g -> r.p("order_id").equals(s(g.get("order_id"))) && r.p("uid").equals(s(g.get("uid")))).isEmpty())
            return err(1, "您已经评价过了");
        String[] goods = r.p("goods_id").split("#@#", -1);
        for (int i = 0; i < goods.length; i++)
            insert(GCMT, map("uid", r.p("uid"), "to_uid", r.p("to_uid", ""), "order_id", r.p("order_id", ""), "goods_id", goods[i].trim(),
                    "sku_id", part(r.p("sku_id"), i), "desc", part(r.p("desc"), i), "quality_score", part(r.p("quality_score"), i),
                    "pic_id", part(r.p("pic_id"), i), "create_time", now()));
        return ok(null, "评价成功");
    }
    static String part(String joined, int i) {
        String[] v = s(joined).split("#@#", -1);
        return i < v.length ? v[i].trim() : "";
    }
    static Map<String, Object> goodsComments(Req r) {
        List<Map<String, Object>> l = find(GCMT, g -> r.p("goods_id", "").equals(s(g.get("goods_id"))));
        Collections.reverse(l);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : l) {
            Map<String, Object> u = user(g.get("uid")), k = get(ShopRoutes.SKU, g.get("sku_id"));
            out.add(map("id", s(g.get("id")), "desc", s(g.get("desc")), "head_pic", s(u.get("head_pic")), "member_contacts", or(uname(u), "匿名用户"),
                    "quality_score", s(g.get("quality_score")), "pic_id_imgurl", pics(g.get("pic_id")),
                    "skuType", k == null ? "" : String.join(",", (List<String>) ShopRoutes.skuView(k, null).get("type_exp")), "create_time", s(g.get("create_time"))));
        }
        return ok(page(out, r, 10));
    }

    // ================================================================ collections and likes
    // type: 1 labour, 2 project, 3 publisher, 4 article, 5/6 comment like (relevance 2), 6 goods / 7 shop (relevance 1)
    static boolean collected(Object uid, Object type, Object aim) {
        return !empty(uid) && !find(COLLECT, x -> s(uid).equals(s(x.get("uid"))) && s(type).equals(s(x.get("type"))) && s(aim).equals(s(x.get("aim_id")))).isEmpty();
    }
    static boolean collectedAny(Object uid, Object aim) {
        return !empty(uid) && !find(COLLECT, x -> s(uid).equals(s(x.get("uid"))) && s(aim).equals(s(x.get("aim_id"))) && "2".equals(x.get("relevance_type"))
                && ("5".equals(x.get("type")) || "6".equals(x.get("type")))).isEmpty();
    }
    static int collectCount(Object type, Object aim) { return find(COLLECT, x -> s(type).equals(s(x.get("type"))) && s(aim).equals(s(x.get("aim_id")))).size(); }
    static Map<String, Object> collect(Req r, boolean add) {
        String uid = r.p("uid", ""), type = r.p("type", ""), aim = r.p("aim_id", ""), rel = r.p("relevance_type", "");
        if (uid.isEmpty()) return err(1, "请先登录");
        if (type.isEmpty() || aim.isEmpty()) return err(1, "收藏对象不存在");
        boolean like = "2".equals(rel) && ("5".equals(type) || "6".equals(type));
        List<Map<String, Object>> mine = find(COLLECT, x -> uid.equals(s(x.get("uid"))) && type.equals(s(x.get("type"))) && aim.equals(s(x.get("aim_id")))
                && (rel.isEmpty() || rel.equals(s(x.get("relevance_type")))));
        if (add) {
            if (!mine.isEmpty()) return err(1, like ? "您已经点过赞了" : "您已经收藏过了");
            insert(COLLECT, map("uid", uid, "type", type, "aim_id", aim, "relevance_type", rel, "add_time", now()));
        } else {
            if (mine.isEmpty()) return err(1, like ? "您还没有点赞" : "您还没有收藏");
            table(COLLECT).removeAll(mine);
        }
        Map<String, Object> res = ok(null, add ? (like ? "点赞成功" : "收藏成功") : "取消成功");
        res.put("count", String.valueOf(like ? likes(aim) : find(COLLECT, x -> type.equals(s(x.get("type"))) && aim.equals(s(x.get("aim_id")))
                && (rel.isEmpty() || rel.equals(s(x.get("relevance_type"))))).size()));
        return res;
    }
    static Map<String, Object> uncollectMore(Req r) {
        String uid = r.p("uid", ""), type = r.p("type", "");
        List<String> aims = ids(r.p("aim_id"));
        List<Map<String, Object>> l = find(COLLECT, x -> uid.equals(s(x.get("uid"))) && type.equals(s(x.get("type"))) && aims.contains(s(x.get("aim_id"))));
        if (uid.isEmpty() || l.isEmpty()) return err(1, "删除失败");
        table(COLLECT).removeAll(l);
        return ok(null, "取消成功");
    }
    @SuppressWarnings("unchecked")
    static Map<String, Object> collectList(Req r) {
        String uid = r.p("uid", ""), type = r.p("type", "");
        List<Map<String, Object>> l = find(COLLECT, x -> uid.equals(s(x.get("uid"))) && type.equals(s(x.get("type"))));
        Collections.reverse(l);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) {
            String aim = s(x.get("aim_id"));
            Map<String, Object> row = null;
            switch (type) {
                case "1": {
                    Map<String, Object> sk = get(SKILL, aim), u = get("users", sk == null ? aim : sk.get("uid"));
                    if (u != null) row = labourRow(u);
                    break;
                }
                case "2": { Map<String, Object> p = get(PRJ, aim); if (p != null) row = projectRow(p); break; }
                case "3": case "7": {
                    Map<String, Object> u = get("users", aim);
                    if (u != null) {
                        row = labourRow(u);
                        row.put("company_name", uname(u));
                        row.put("current_area", place(u.get("province_id"), u.get("city_id")));
                        row.put("project_number_exp", "发布项目" + projectCount(aim) + "个");
                    }
                    break;
                }
                case "4": { Map<String, Object> a = item(dict("trendsetters"), aim); if (a != null) row = articleRow(a, uid); break; }
                default: {
                    // goods: the shop's own list row when its routes are there
                    Map<String, Object> g = get("goods", aim);
                    if (g == null) break;
                    try {
                        java.lang.reflect.Method m = Class.forName("ShopRoutes").getDeclaredMethod("goodsRow", Map.class);
                        m.setAccessible(true);
                        row = new LinkedHashMap<>((Map<String, Object>) m.invoke(null, g));
                    } catch (Exception e) {
                        row = new LinkedHashMap<>(g);
                    }
                }
            }
            if (row != null) { row.put("id", aim); out.add(row); }
        }
        Map<String, Object> res = page(out, r, 10);
        // the tab badges of 我的收藏: how many of each kind the user keeps
        Map<String, Object> st = emptyStats();
        String[][] kinds = {{"2", "project_num_exp"}, {"3", "projectshop_num_exp"}, {"1", "labour_num_exp"}, {"6", "goods_num_exp"}, {"7", "member_num_exp"}};
        for (String[] k : kinds) st.put(k[1], String.valueOf(find(COLLECT, x -> uid.equals(s(x.get("uid"))) && k[0].equals(s(x.get("type")))).size()));
        res.put("stats", st);
        return ok(res);
    }

    // ================================================================ industry news, activities, training
    /** active_type: 1 industry news, 2 recent activities, 3 craft class, 4 platform news. */
    static List<Map<String, Object>> articles(String type, String kw) {
        return find(dict("trendsetters"), a -> type.equals(s(a.get("active_type")))
                && (kw.isEmpty() || contains(kw, a.get("title"), a.get("simp_descript"), a.get("source"))));
    }
    static String articleCommentType(Map<String, Object> a) { return "1".equals(s(a.get("active_type"))) ? "2" : "4"; }
    static Map<String, Object> articleRow(Map<String, Object> a, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : a.entrySet()) m.put(e.getKey(), s(e.getValue()));
        int zan = collectCount("4", a.get("id"));
        m.put("zan_num", zan);
        m.put("zan_nums", String.valueOf(zan));
        m.put("comment_num", String.valueOf(topComments(articleCommentType(a), s(a.get("id")), null).size()));
        m.put("is_zan", collected(viewer, "4", a.get("id")) ? "1" : "0");
        m.put("show_video", 0);
        m.put("format_time_exp", s(a.get("format_time")));
        m.put("front_pic", s(a.get("imgPath")));
        m.put("share_title", s(a.get("title")));
        m.put("share_content", s(a.get("simp_descript")));
        return m;
    }
    static Map<String, Object> articleList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles(r.p("active_type", "1"), r.p("key_name", ""))) out.add(articleRow(a, r.p("uid", "")));
        return ok(page(out, r, 6));
    }
    /** The banner under an article: its own pictures, else the general ones. */
    static Map<String, Object> lunbo(Req r) {
        List<Map<String, Object>> own = find(dict("trendsetter_lunbo"), l -> r.p("trendsetter_id", "").equals(s(l.get("trendsetter_id"))));
        return ok(own.isEmpty() ? find(dict("trendsetter_lunbo"), l -> empty(l.get("trendsetter_id"))) : own);
    }
    static Map<String, Object> articleDetail(Req r) {
        Map<String, Object> a = item(dict("trendsetters"), r.p("id"));
        if (a == null) return err(1, "文章不存在");
        Map<String, Object> m = articleRow(a, r.p("uid", ""));
        m.put("zan_num", String.valueOf(m.get("zan_num")));
        m.put("collect_num", m.get("zan_num"));
        List<Map<String, Object>> rel = new ArrayList<>();
        for (Map<String, Object> o : articles(s(a.get("active_type")), "")) if (!s(o.get("id")).equals(s(a.get("id"))) && rel.size() < 4) rel.add(articleRow(o, r.p("uid", "")));
        m.put("list", rel);
        List<Map<String, Object>> lunbo = find(dict("trendsetter_lunbo"), l -> empty(l.get("trendsetter_id")));
        Map<String, Object> ad = lunbo.isEmpty() ? null : lunbo.get(0);
        m.put("adv", ad == null ? null : map("imgPath", s(ad.get("pic_url")), "slide_title", "", "slide_url", s(ad.get("link")),
                "target_id", s(ad.get("target_id")), "target_type", s(ad.get("target_type")), "type", s(ad.get("type"))));
        m.put("active_exp", s(a.get("active_exp")));
        return ok(m);
    }
}
