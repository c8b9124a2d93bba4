/*
 * Part of the stand-in server (stubs/server): the Zj SDK's server, under /zj/api/ (SdkCore.apiUrl).
 * POST init (app_id, sdk_ver, mdid, ...) answers the app's DSP app id; POST draw_count (app_key, user_id,
 * code_no, secret = MD5 of app_key + user_id) adds one draw for the user and answers the user's draws
 * of that code. The apps are in data/zj/apps.json; answers are {code, msg, data}.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ZjApi {
    private static final Map<String, Integer> DRAWS = new ConcurrentHashMap<>();

    private ZjApi() {
    }

    static void register(HttpServer s) {
        StandInServer.route(s, "/zj/api/", r -> {
            String call = r.path.substring("/zj/api/".length());
            if (call.equals("init")) {
                Map<String, Object> app = app("app_id", r.params.get("app_id"));
                if (app == null) return answer(404, "unknown app " + r.params.get("app_id"), null);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("app_id", app.get("app_id"));
                data.put("dsp_app_id", app.get("dsp_app_id"));
                return answer(200, "ok", data);
            }
            if (call.equals("draw_count")) {
                String key = r.params.get("app_key"), user = r.params.get("user_id"), code = r.params.get("code_no");
                Map<String, Object> app = app("app_key", key);
                if (app == null) return answer(404, "unknown app key", "");
                if (!md5(key + user).equals(r.params.get("secret"))) return answer(403, "bad secret", "");
                if (!((List<?>) app.get("draw_codes")).contains(code)) return answer(404, "unknown code " + code, "");
                int draws = DRAWS.merge(key + "/" + user + "/" + code, 1, Integer::sum);
                return answer(200, "ok", String.valueOf(draws));
            }
            return new StandInServer.Reply(404, "text/plain", ("no " + r.path).getBytes(StandardCharsets.UTF_8));
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> app(String field, String value) throws java.io.IOException {
        Map<String, Object> root = (Map<String, Object>) Json.parse(StandInServer.readData("zj/apps.json"));
        for (Object a : (List<?>) root.get("apps")) {
            Map<String, Object> app = (Map<String, Object>) a;
            if (app.get(field).equals(value)) return app;
        }
        return null;
    }

    private static StandInServer.Reply answer(int code, String msg, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return StandInServer.Reply.json(out);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
