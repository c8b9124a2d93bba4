/*
 * Part of the stand-in server: the ad server and monitor of the DdSdk ad SDK (com.bridelix.ddsdk), an
 * ad service. Tests and the start command point NetRequest's URL fields at it. Routes under /ddsdk/:
 *   api/<Kind>.php  the seven ad requests (OpenScreenImg, InsertionScreenImg, InsertionScreenVideo,
 *                   OpenScreenVideo, IncentiveVideo, InformationStreamImg, InformationStreamVideo):
 *                   Status 2001 with ads of that kind from ddsdk/ads.json (the defaults, the ad, then
 *                   the requesting app's settings; InformationStreamImg: a list of AdsNumber ads),
 *                   4001 when a request field is missing, 4002 when the data holds no ad of the kind
 *   report          StatisticsUrl, the show and click reports (Type, CheckKey, Parameter)
 *   iso, monitor/   IsoUrl (close, click, download and quality reports) and the Zkk monitor: their p is
 *                   DES/ECB text under the day's key (MMdd + "apkM"); 4004 when it does not decode.
 *                   iso also takes the plain quality report (binC=1)
 *   feedback        the own-APK download feedback
 *   res/<file>      the picture, video and APK the ads point at; page/<name> the ads' landing pages
 * Every request is kept in StandInServer.received.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DdSdkApi {
    static final String PREFIX = "/ddsdk/";
    private static final String[] AD_FIELDS = {"UserID", "AppID", "ShowType", "CurrentTime", "CheckKey"};

    private DdSdkApi() {
    }

    static void register(HttpServer s) {
        StandInServer.route(s, PREFIX, DdSdkApi::answer);
    }

    private static StandInServer.Reply answer(StandInServer.Received r) throws IOException {
        String path = r.path.substring(PREFIX.length());
        if (path.startsWith("api/") && path.endsWith(".php")) return ad(r, path.substring(4, path.length() - 4));
        if (path.startsWith("res/")) return file(path.substring(4));
        if (path.startsWith("page/")) return page(path.substring(5));
        if (path.equals("report")) return missing(r, "Type", "CheckKey", "Parameter");
        if (path.equals("feedback")) return missing(r, "AppID", "ApkName");
        if (path.equals("iso") && "1".equals(r.params.get("binC"))) return missing(r, "appid", "ft", "sign");
        if (path.equals("iso") || path.startsWith("monitor/")) {
            return decode(r.params.get("p")) == null ? status(4004, "p does not decode") : status(2001, "ok");
        }
        return new StandInServer.Reply(404, "text/plain", new byte[0]);
    }

    @SuppressWarnings("unchecked")
    private static StandInServer.Reply ad(StandInServer.Received r, String kind) throws IOException {
        boolean list = kind.equals("InformationStreamImg");
        String lacking = lacking(r, AD_FIELDS);
        if (lacking != null) return status(4001, lacking + " missing");
        int count = 1;
        if (kind.startsWith("InformationStream")) {
            try {
                count = Integer.parseInt(r.params.get("AdsNumber"));
            } catch (NumberFormatException e) {
                return status(4001, "AdsNumber missing");
            }
        }
        Map<String, Object> data = (Map<String, Object>) Json.parse(StandInServer.readData("ddsdk/ads.json"));
        List<Map<String, Object>> ofKind = new ArrayList<>();
        for (Object o : (List<Object>) data.get("ads")) {
            if (kind.equals(((Map<String, Object>) o).get("Kind"))) ofKind.add((Map<String, Object>) o);
        }
        if (ofKind.isEmpty() || count < 1) return status(4002, "no ad for " + kind);
        Map<String, Object> app = (Map<String, Object>) ((Map<String, Object>) data.get("apps")).get(r.params.get("AppID"));
        List<Map<String, Object>> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> ad = new LinkedHashMap<>((Map<String, Object>) data.get("defaults"));
            ad.putAll(ofKind.get(i % ofKind.size()));
            if (app != null) ad.putAll(app);
            ad.remove("Kind");
            for (Map.Entry<String, Object> e : ad.entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("/")) {
                    e.setValue(StandInServer.baseUrl() + e.getValue());
                }
            }
            ad.put("ShowType", r.params.get("ShowType"));
            ad.put("WidthPixels", r.params.get("WidthPixels"));
            ad.put("HeightPixels", r.params.get("HeightPixels"));
            ad.put("Parameter", "AdsId=" + ad.get("AdsId") + "&AppID=" + r.params.get("AppID") + "&Time=" + r.params.get("CurrentTime"));
            ads.add(ad);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", 2001);
        out.put("Info", "ok");
        out.put("Data", list ? ads : ads.get(0));
        return StandInServer.Reply.json(out);
    }

    /** The text of a report's p, or null when it is not DES/ECB under today's key. */
    public static String decode(String p) {
        if (p == null) return null;
        try {
            String key = new SimpleDateFormat("MMdd").format(new Date()) + "apkM";
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(p)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String lacking(StandInServer.Received r, String... fields) {
        for (String f : fields) {
            String v = r.params.get(f);
            if (v == null || v.isEmpty()) return f;
        }
        return null;
    }

    private static StandInServer.Reply missing(StandInServer.Received r, String... fields) {
        String lacking = lacking(r, fields);
        return lacking == null ? status(2001, "ok") : status(4001, lacking + " missing");
    }

    private static StandInServer.Reply status(int status, String info) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Info", info);
        return StandInServer.Reply.json(out);
    }

    private static StandInServer.Reply file(String name) throws IOException {
        java.io.File f = new java.io.File(StandInServer.dataDir(), "ddsdk/" + name);
        if (name.contains("/") || name.contains("..") || !f.isFile() || name.endsWith(".json")) {
            return new StandInServer.Reply(404, "text/plain", new byte[0]);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/vnd.android.package-archive";
        return new StandInServer.Reply(200, type, Files.readAllBytes(f.toPath()));
    }

    @SuppressWarnings("unchecked")
    private static StandInServer.Reply page(String name) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(StandInServer.readData("ddsdk/ads.json"));
        Object title = name, text = "";
        for (Object o : (List<Object>) data.get("ads")) {
            Map<String, Object> ad = (Map<String, Object>) o;
            if (name.equals(ad.get("AdsId"))) {
                title = ad.get("AdsName");
                text = ad.get("Title");
            }
        }
        String html = "<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
