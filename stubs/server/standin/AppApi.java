/*
 * Part of the stand-in server (stubs/server): the app's own API, which is gone, and the media it served.
 * Config, pages, video queries (filter, sort, page, keyword), details with players and episodes, the
 * play-URL tool, users (pre-register, register, login, info, e-mail, collects), versions with the APK,
 * ads, and the view-count, rating and feedback records. Everything under /app/ answers from the files
 * in stubs/server/data/app and from the records kept in memory; the envelope is {"code","msg","data"}
 * with code 200, or an HTTP error status with that code and a message.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AppApi {
    private static final String PREFIX = "/app/";
    private static final Pattern TOOL_URL = Pattern.compile("yun-(\\d+)-(\\d+)");

    /** An answer with an HTTP error status, sent in the envelope. */
    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final class Video {
        long id, typeId, hits;
        String title, subtitle, year, lang, time, blurb;
        List<String> area, tags, ext, director, actors, players;
        double score;
        int votes = 1, eps, duration; // the score in the data counts as one vote
        boolean points;
    }

    private static final class User {
        long id;
        String name, password, email, cover;
        boolean formal;
        final LinkedHashSet<Long> collects = new LinkedHashSet<>();
    }

    private final Map<String, Object> config;
    private final Map<String, Object> pages;
    private final Map<String, Object> catalogue;
    private final List<Object> ads;
    private final List<Object> versions;
    private final Map<Long, String> typeNames = new LinkedHashMap<>();
    private final Map<Long, Video> videos = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    static void register(HttpServer s) throws IOException {
        StandInServer.route(s, PREFIX, new AppApi()::answer);
    }

    @SuppressWarnings("unchecked")
    private AppApi() throws IOException {
        config = (Map<String, Object>) Json.parse(StandInServer.readData("app/config.json"));
        pages = (Map<String, Object>) Json.parse(StandInServer.readData("app/pages.json"));
        catalogue = (Map<String, Object>) Json.parse(StandInServer.readData("app/catalogue.json"));
        ads = (List<Object>) Json.parse(StandInServer.readData("app/ads.json"));
        versions = (List<Object>) Json.parse(StandInServer.readData("app/versions.json"));
        for (Object o : (List<Object>) catalogue.get("types")) {
            Map<String, Object> t = (Map<String, Object>) o;
            typeNames.put(((Number) t.get("id")).longValue(), (String) t.get("name"));
        }
        for (String line : StandInServer.readData("app/videos.tsv").split("\n")) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            Video v = new Video();
            v.id = Long.parseLong(f[0]);
            v.title = f[1];
            v.subtitle = f[2];
            v.typeId = Long.parseLong(f[3]);
            v.area = list(f[4]);
            v.year = f[5];
            v.lang = f[6];
            v.tags = list(f[7]);
            v.ext = list(f[8]);
            v.director = list(f[9]);
            v.actors = list(f[10]);
            v.score = Double.parseDouble(f[11]);
            v.hits = Long.parseLong(f[12]);
            v.time = f[13];
            v.duration = Integer.parseInt(f[14]);
            v.eps = Integer.parseInt(f[15]);
            v.players = list(f[16]);
            v.points = "1".equals(f[17]);
            v.blurb = f[18];
            videos.put(v.id, v);
        }
        for (Object o : (List<Object>) Json.parse(StandInServer.readData("app/users.json"))) {
            Map<String, Object> m = (Map<String, Object>) o;
            User u = new User();
            u.id = ((Number) m.get("id")).longValue();
            u.name = (String) m.get("name");
            u.password = (String) m.get("password");
            u.email = (String) m.get("email");
            u.cover = (String) m.get("cover");
            u.formal = Boolean.TRUE.equals(m.get("formal"));
            for (Object c : (List<Object>) m.get("collects")) u.collects.add(((Number) c).longValue());
            users.add(u);
        }
    }

    private static List<String> list(String field) {
        List<String> out = new ArrayList<>();
        for (String s : field.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private synchronized StandInServer.Reply answer(StandInServer.Received r) throws IOException {
        String path = r.path.substring(PREFIX.length());
        try {
            if (path.startsWith("media/")) return media(path.substring("media/".length()));
            Map<String, Object> a = args(r);
            return StandInServer.Reply.json(envelope(200, "ok", route(path, a)));
        } catch (ApiError e) {
            return new StandInServer.Reply(e.status, "application/json; charset=utf-8",
                    Json.write(envelope(e.status, e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, Object> a) {
        switch (path) {
            case "config": return config;
            case "page": return page(a);
            case "videos": return videos(a);
            case "videos/guess": return guess(a);
            case "video": return detail(a);
            case "video/tools": return tools();
            case "parse": return parse(a);
            case "video/hits": return plusTop(a);
            case "video/rate": return rate(a);
            case "feedback": return feedback(a);
            case "ads": return ads(a);
            case "version": return version(a);
            case "user/preregister": return preregister();
            case "user/register": return register(a);
            case "user/login": return login(a);
            case "user/info": return userInfo(user(a));
            case "user/bindemail": return bindEmail(a);
            case "user/collect": return collect(a, true);
            case "user/uncollect": return collect(a, false);
            case "user/collects": return collects(a);
            default: throw new ApiError(404, "没有这个接口: " + path);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** Query and form parameters, and the fields of a JSON body. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> args(StandInServer.Received r) {
        Map<String, Object> a = new LinkedHashMap<>(r.params);
        String body = r.body.trim();
        if (body.startsWith("{")) {
            try {
                a.putAll((Map<String, Object>) Json.parse(body));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "请求体不是 JSON");
            }
        }
        return a;
    }

    private static String str(Map<String, Object> a, String key) {
        Object v = a.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v).trim();
    }

    private static String required(Map<String, Object> a, String key, String msg) {
        String v = str(a, key);
        if (v.isEmpty()) throw new ApiError(400, msg);
        return v;
    }

    private static long num(Map<String, Object> a, String key, long def) {
        String v = str(a, key);
        if (v.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + key + " 不是数字");
        }
    }

    private static String abs(String url) {
        return url.startsWith("/") ? StandInServer.baseUrl() + url : url;
    }

    private Video video(Map<String, Object> a) {
        Video v = videos.get(num(a, "id", -1));
        if (v == null) throw new ApiError(404, "视频不存在");
        return v;
    }

    // ---- pages and videos

    private Object page(Map<String, Object> a) {
        Object p = pages.get(required(a, "id", "缺少页面 id"));
        if (p == null) throw new ApiError(404, "页面不存在");
        return p;
    }

    /** Values of a filter: a comma list, where "" and 全部 mean no filter. */
    private static List<String> wanted(Map<String, Object> a, String key) {
        List<String> out = list(str(a, key));
        out.remove("全部");
        return out;
    }

    private static boolean anyIn(List<String> want, List<String> have) {
        if (want.isEmpty()) return true;
        for (String w : want) if (have.contains(w)) return true;
        return false;
    }

    private boolean yearMatches(List<String> want, String year) {
        if (want.isEmpty()) return true;
        for (String w : want) {
            int dash = w.indexOf('-');
            if (dash < 0 ? w.equals(year)
                    : year.compareTo(w.substring(0, dash)) >= 0 && year.compareTo(w.substring(dash + 1)) <= 0) return true;
        }
        return false;
    }

    private boolean keyMatches(String key, Video v) {
        if (key.isEmpty()) return true;
        String k = key.toLowerCase(Locale.ROOT);
        List<String> fields = new ArrayList<>(Arrays.asList(v.title, v.subtitle));
        fields.addAll(v.actors);
        fields.addAll(v.director);
        fields.addAll(v.tags);
        fields.addAll(v.area);
        fields.addAll(v.ext);
        for (String f : fields) if (f.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    private static Comparator<Video> sortKey(String by) {
        switch (by) {
            case "time": return Comparator.comparing(v -> v.time);
            case "hits": return Comparator.comparingLong(v -> v.hits);
            case "score": return Comparator.comparingDouble(v -> v.score);
            case "year": return Comparator.comparing(v -> v.year);
            case "id": return Comparator.comparingLong(v -> v.id);
            default: throw new ApiError(400, "不支持的排序字段: " + by);
        }
    }

    /** by = "f1,f2", order = "desc,asc" (order defaults to desc); no by sorts by time, newest first. */
    private static Comparator<Video> sorting(Map<String, Object> a) {
        List<String> by = list(str(a, "by"));
        List<String> order = list(str(a, "order"));
        if (by.isEmpty()) by = Collections.singletonList("time");
        Comparator<Video> c = null;
        for (int i = 0; i < by.size(); i++) {
            Comparator<Video> k = sortKey(by.get(i));
            if (!(i < order.size() && order.get(i).equalsIgnoreCase("asc"))) k = k.reversed();
            c = c == null ? k : c.thenComparing(k);
        }
        return c.thenComparingLong(v -> v.id);
    }

    private Map<String, Object> row(Video v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("title", v.title);
        m.put("subtitle", v.subtitle);
        m.put("pic", abs("/app/media/cover" + v.typeId + ".png"));
        m.put("pic_thumb", abs("/app/media/cover" + v.typeId + ".png"));
        m.put("pic_slide", abs("/app/media/slide.png"));
        m.put("type_id", v.typeId);
        m.put("type_name", typeNames.get(v.typeId));
        m.put("year", v.year);
        m.put("score", String.format(Locale.ROOT, "%.1f", v.score));
        m.put("hits", v.hits);
        return m;
    }

    /** One page of rows: start/num, or page (from 1) with num. */
    private Map<String, Object> pageOf(List<Video> all, Map<String, Object> a) {
        long num = Math.max(1, Math.min(100, num(a, "num", 10)));
        long page = num(a, "page", 0);
        long start = page > 0 ? (page - 1) * num : Math.max(0, num(a, "start", 0));
        List<Object> rows = new ArrayList<>();
        for (long i = start; i < Math.min(all.size(), start + num); i++) rows.add(row(all.get((int) i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("start", start);
        m.put("num", num);
        m.put("rows", rows);
        m.put("items", rows);
        return m;
    }

    private Object videos(Map<String, Object> a) {
        List<String> type = wanted(a, "type"), area = wanted(a, "area"), year = wanted(a, "year"),
                lang = wanted(a, "lang"), tag = wanted(a, "tag"), ext = wanted(a, "ext_type"), ids = wanted(a, "ids");
        String key = str(a, "key");
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) {
            boolean typeOk = type.isEmpty() || type.contains(String.valueOf(v.typeId)) || type.contains(typeNames.get(v.typeId));
            if (typeOk && anyIn(area, v.area) && yearMatches(year, v.year) && (lang.isEmpty() || lang.contains(v.lang))
                    && anyIn(tag, v.tags) && anyIn(ext, v.ext) && (ids.isEmpty() || ids.contains(String.valueOf(v.id)))
                    && keyMatches(key, v)) out.add(v);
        }
        out.sort(sorting(a));
        return pageOf(out, a);
    }

    /** Same type as the video, itself left out; more shared tags first, random within (rand_it) or by hits. */
    private Object guess(Map<String, Object> a) {
        long id = num(a, "id", -1);
        String type = str(a, "type_id");
        List<String> tag = wanted(a, "tag");
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) {
            if (v.id != id && (type.isEmpty() || type.equals(String.valueOf(v.typeId)))) out.add(v);
        }
        if ("true".equals(str(a, "rand_it"))) Collections.shuffle(out, new Random());
        else out.sort(Comparator.comparingLong((Video v) -> v.hits).reversed());
        out.sort(Comparator.comparingInt((Video v) -> {
            int n = 0;
            for (String t : v.tags) if (tag.contains(t)) n++;
            return -n;
        }));
        return pageOf(out, a);
    }

    @SuppressWarnings("unchecked")
    private Object detail(Map<String, Object> a) {
        Video v = video(a);
        Map<String, Object> m = row(v);
        m.put("points", v.points);
        m.put("tag", String.join(",", v.tags));
        m.put("tags", v.tags);
        m.put("area", v.area);
        m.put("lang", v.lang);
        m.put("director", v.director);
        m.put("actors", v.actors);
        List<Object> infos = new ArrayList<>();
        for (String name : v.actors) infos.add(Collections.singletonMap("name", name));
        m.put("actor_infos", infos);
        m.put("ext_types", v.ext);
        m.put("duration", v.duration + "分钟");
        m.put("blurb", v.blurb);
        List<Object> players = new ArrayList<>();
        for (String key : v.players) {
            Map<String, Object> p = null;
            for (Object o : (List<Object>) catalogue.get("players")) {
                if (key.equals(((Map<String, Object>) o).get("key"))) p = (Map<String, Object>) o;
            }
            if (p == null) throw new IllegalStateException("no player " + key + " in catalogue.json");
            List<Object> datas = new ArrayList<>();
            for (int ep = 1; ep <= v.eps; ep++) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("text", v.eps == 1 ? "正片" : "第" + ep + "集");
                d.put("play_url", playUrl(p, v.id, ep));
                datas.add(d);
            }
            Map<String, Object> player = new LinkedHashMap<>();
            player.put("key", key);
            player.put("name", p.get("name"));
            player.put("datas", datas);
            players.add(player);
        }
        m.put("players", players);
        return m;
    }

    private static String playUrl(Map<String, Object> player, long id, int ep) {
        return abs(((String) player.get("url")).replace("{id}", String.valueOf(id)).replace("{ep}", String.valueOf(ep)));
    }

    @SuppressWarnings("unchecked")
    private Object tools() {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) catalogue.get("tools")) {
            Map<String, Object> t = new LinkedHashMap<>((Map<String, Object>) o);
            t.put("url", abs((String) t.get("url")));
            out.add(t);
        }
        return out;
    }

    /** The play-URL tool: yun-<id>-<episode> resolves to that episode on the HLS player. */
    @SuppressWarnings("unchecked")
    private Object parse(Map<String, Object> a) {
        Matcher m = TOOL_URL.matcher(str(a, "url"));
        Video v = m.matches() ? videos.get(Long.parseLong(m.group(1))) : null;
        int ep = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        if (v == null || ep < 1 || ep > v.eps) throw new ApiError(404, "无法解析该地址");
        for (Object o : (List<Object>) catalogue.get("players")) {
            Map<String, Object> p = (Map<String, Object>) o;
            if ("hls".equals(p.get("key"))) return Collections.singletonMap("url", playUrl(p, v.id, ep));
        }
        throw new IllegalStateException("no hls player in catalogue.json");
    }

    // ---- records sent by the app

    private Object plusTop(Map<String, Object> a) {
        Video v = video(a);
        v.hits++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("hits", v.hits);
        return m;
    }

    private Object rate(Map<String, Object> a) {
        Video v = video(a);
        String s = required(a, "score", "缺少评分");
        double score;
        try {
            score = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "评分不是数字");
        }
        if (score < 0 || score > 10) throw new ApiError(400, "评分应在 0 到 10 之间");
        v.score = (v.score * v.votes + score) / (v.votes + 1);
        v.votes++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("score", String.format(Locale.ROOT, "%.1f", v.score));
        m.put("votes", v.votes);
        return m;
    }

    private Object feedback(Map<String, Object> a) {
        String content = required(a, "gbook_content", "请填写反馈内容");
        User u = tokens.get(str(a, "token"));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", feedback.size() + 1);
        f.put("content", content);
        f.put("user", u == null ? "" : u.name);
        f.put("time", LocalDate.now().toString());
        feedback.add(f);
        return f;
    }

    // ---- ads and versions

    @SuppressWarnings("unchecked")
    private Object ads(Map<String, Object> a) {
        List<String> t = wanted(a, "t");
        String today = LocalDate.now().toString();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : ads) {
            Map<String, Object> ad = (Map<String, Object>) o;
            if ((t.isEmpty() || t.contains(String.valueOf(ad.get("t"))))
                    && today.compareTo((String) ad.get("start")) >= 0 && today.compareTo((String) ad.get("end")) <= 0) found.add(ad);
        }
        found.sort(Comparator.comparingLong(ad -> ((Number) ad.get("sort")).longValue()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ad : found) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", ad.get("id"));
            m.put("title", ad.get("title"));
            m.put("photo", abs((String) ad.get("photo")));
            m.put("action", ad.get("action"));
            m.put("url", ad.get("url"));
            m.put("targetid", ad.get("targetid"));
            out.add(m);
        }
        return out;
    }

    /** The newest version for the platform, with the APK's URL and size. */
    @SuppressWarnings("unchecked")
    private Object version(Map<String, Object> a) {
        String platform = required(a, "platform", "缺少平台");
        Map<String, Object> best = null;
        for (Object o : versions) {
            Map<String, Object> v = (Map<String, Object>) o;
            if (platform.equals(v.get("platform"))
                    && (best == null || ((Number) v.get("no")).longValue() > ((Number) best.get("no")).longValue())) best = v;
        }
        if (best == null) throw new ApiError(404, "没有该平台的版本");
        File apk = new File(StandInServer.dataDir(), "app/media/" + best.get("file"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("platform", platform);
        m.put("no", best.get("no"));
        m.put("name", best.get("name"));
        m.put("content", best.get("content"));
        m.put("url", abs("/app/media/" + best.get("file")));
        m.put("size", apk.length());
        m.put("force", best.get("force"));
        m.put("time", best.get("time"));
        return m;
    }

    // ---- users

    private User user(Map<String, Object> a) {
        User u = tokens.get(str(a, "token"));
        if (u == null) throw new ApiError(401, "请先登录");
        return u;
    }

    private User byName(String name) {
        for (User u : users) if (name.equals(u.name)) return u;
        return null;
    }

    private Map<String, Object> loginInfo(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("token", token);
        m.put("formal", u.formal);
        m.put("email", u.email);
        return m;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private User newUser() {
        User u = new User();
        u.id = users.isEmpty() ? 1 : users.get(users.size() - 1).id + 1;
        u.name = "游客" + u.id;
        u.password = "";
        u.email = "";
        u.cover = "/app/media/avatar.png";
        users.add(u);
        return u;
    }

    private Object preregister() {
        User u = newUser();
        return loginInfo(u, newToken(u));
    }

    /** With the token of a pre-registered user, that account becomes a formal one; otherwise a new account. */
    private Object register(Map<String, Object> a) {
        String name = str(a, "name"), password = str(a, "password");
        if (name.isEmpty() || password.isEmpty()) throw new ApiError(400, "请输入用户名和密码");
        String token = str(a, "token");
        User u = tokens.get(token);
        User other = byName(name);
        if (other != null && other != u) throw new ApiError(409, "用户名已被注册");
        if (u == null || u.formal) {
            u = newUser();
            token = newToken(u);
        }
        u.name = name;
        u.password = password;
        u.formal = true;
        if (!str(a, "email").isEmpty()) u.email = str(a, "email");
        return loginInfo(u, token);
    }

    private Object login(Map<String, Object> a) {
        String name = str(a, "name"), password = str(a, "password");
        if (name.isEmpty() || password.isEmpty()) throw new ApiError(400, "请输入用户名和密码");
        User u = byName(name);
        if (u == null || !u.formal) throw new ApiError(404, "用户不存在");
        if (!password.equals(u.password)) throw new ApiError(401, "密码错误");
        return loginInfo(u, newToken(u));
    }

    private Object userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("email", u.email);
        m.put("cover", abs(u.cover));
        m.put("formal", u.formal);
        m.put("vip", false);
        m.put("collect_count", u.collects.size());
        return m;
    }

    private Object bindEmail(Map<String, Object> a) {
        User u = user(a);
        String email = str(a, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "邮箱格式不正确");
        for (User o : users) if (o != u && email.equalsIgnoreCase(o.email)) throw new ApiError(409, "邮箱已被绑定");
        u.email = email;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("email", email);
        return m;
    }

    private Object collect(Map<String, Object> a, boolean add) {
        User u = user(a);
        Video v = video(a);
        if (add) u.collects.add(v.id);
        else u.collects.remove(v.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("collected", add);
        m.put("collect_count", u.collects.size());
        return m;
    }

    /** The user's collected videos, the latest first. */
    private Object collects(Map<String, Object> a) {
        List<Video> out = new ArrayList<>();
        for (Long id : user(a).collects) out.add(0, videos.get(id));
        return pageOf(out, a);
    }

    // ---- media files

    private static StandInServer.Reply media(String name) throws IOException {
        File f = new File(StandInServer.dataDir(), "app/media/" + name);
        if (name.contains("/") || name.startsWith(".") || !f.isFile()) {
            return new StandInServer.Reply(404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type;
        switch (ext) {
            case "png": type = "image/png"; break;
            case "m3u8": type = "application/vnd.apple.mpegurl"; break;
            case "ts": type = "video/mp2t"; break;
            case "mp4": type = "video/mp4"; break;
            case "apk": type = "application/vnd.android.package-archive"; break;
            case "html": type = "text/html; charset=utf-8"; break;
            default: type = "application/octet-stream";
        }
        return new StandInServer.Reply(200, type, Files.readAllBytes(f.toPath()));
    }
}
