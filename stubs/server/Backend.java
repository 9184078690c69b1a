// Stands in for the app's backend (the service behind api/ApiService): a small HTTP server on this machine, state in
// memory, seeded from stubs/server/seed.json. It listens at the port of the app's base_url setting
// (src/main/res/values/config.xml). Start: mvn -q compile exec:java -Dexec.mainClass=server.Backend
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Backend {
    static final String CONFIG = "src/main/res/values/config.xml";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Object LOCK = new Object();

    private static HttpServer http;
    static String base;
    static Db db;
    private static final Map<String, String> tokens = new HashMap<>();    // token -> doctor id
    private static final Map<String, String> codes = new HashMap<>();     // purpose:mobile -> code
    private static final Map<String, String> lastCodes = new HashMap<>(); // mobile -> last code sent
    private static final Map<String, byte[]> files = new HashMap<>();     // uploaded file name -> bytes
    static final Map<String, Handler> routes = new HashMap<>();
    private static final Map<String, Handler> open = new HashMap<>();    // no token needed

    interface Handler {
        JsonElement handle(Call c) throws Fail;
    }

    static final class Call {
        final JsonObject body;
        final JsonObject me;
        final String token;
        final Map<String, String> query;

        Call(JsonObject body, JsonObject me, String token, Map<String, String> query) {
            this.body = body;
            this.me = me;
            this.token = token;
            this.query = query;
        }

        String s(String... keys) {
            return Db.s(body, keys);
        }

        String myId() {
            return Db.s(me, "id");
        }
    }

    static final class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("501", msg);
    }

    static {
        open.put("doctorUser/sendCode", Backend::sendCode);
        open.put("doctorUser/phoneLogin", Backend::login);
        open.put("doctorUser/privacyPolicy", c -> db.seed.get("privacyLaw"));
        open.put("doctorUser/all", c -> db.seed.get("settingLinks"));
        open.put("doctorUser/versionsUpdate", c -> db.seed.get("version"));
        routes.put("file/upload", c -> {
            throw fail("请上传文件"); // served in call(): its body is multipart, not JSON
        });
        routes.put("work/doctorMessage", c -> c.me);
        routes.put("work/doctorSet", c -> Db.obj("isImg", Db.s(c.me, "isImg"), "isRevisit", Db.s(c.me, "isRevisit"),
                "isVideo", Db.s(c.me, "isVideo"), "isVoice", Db.s(c.me, "isVoice")));
        routes.put("work/saveContent", c -> {
            for (String k : new String[]{"introductionText", "beGoodAtText"}) {
                if (!c.s(k).isEmpty()) {
                    c.me.addProperty(k, c.s(k));
                }
            }
            return JsonNull.INSTANCE;
        });
        routes.put("work/logout", c -> {
            tokens.remove(c.token);
            return JsonNull.INSTANCE;
        });
        routes.put("work/sendCancelCode", c -> {
            sendCode("CANCEL", Db.s(c.me, "mobile"));
            return JsonNull.INSTANCE;
        });
        routes.put("work/doctorUserCancel", c -> {
            checkCode("CANCEL", Db.s(c.me, "mobile"), c.s("code", "verifyCode"));
            c.me.addProperty("cancelled", true);
            tokens.values().removeIf(id -> id.equals(c.myId()));
            return JsonNull.INSTANCE;
        });
        routes.put("proposal/createProposal", c -> {
            if (c.s("content").isEmpty()) {
                throw fail("请输入反馈内容");
            }
            db.feedback.add(Db.obj("doctorId", c.myId(), "content", c.s("content"), "createTime", Db.time(System.currentTimeMillis())));
            return JsonNull.INSTANCE;
        });
        Orders.register();
        Mdt.register();
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /** Starts the server in this process (tests: once, then reset() between them). */
    public static void start() throws IOException {
        synchronized (LOCK) {
            if (http != null) {
                return;
            }
            String xml = new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<string name=\"base_url\"[^>]*>\\s*([^<\\s]+)\\s*</string>").matcher(xml);
            if (!m.find()) {
                throw new IOException("no base_url in " + CONFIG);
            }
            base = m.group(1).endsWith("/") ? m.group(1) : m.group(1) + "/";
            URI uri = URI.create(base);
            reset();
            http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            http.createContext("/", Backend::exchange);
            http.start();
            System.out.println("[server] backend stand-in listening at " + base);
        }
    }

    public static void stop() {
        HttpServer running;
        synchronized (LOCK) {
            running = http;
            http = null;
        }
        // Outside the lock: stopping waits for the dispatcher, which may be waiting for the lock in a request.
        if (running != null) {
            running.stop(0);
        }
    }

    /** Back to the seed state: no sessions, no codes, no uploads. */
    public static void reset() throws IOException {
        synchronized (LOCK) {
            db = Db.load(base);
            tokens.clear();
            codes.clear();
            lastCodes.clear();
            files.clear();
        }
    }

    /** The last code (login or cancellation) sent to this mobile number, or null. */
    public static String lastCode(String mobile) {
        synchronized (LOCK) {
            return lastCodes.get(mobile);
        }
    }

    // ---- account

    private static JsonElement sendCode(Call c) {
        sendCode("LOGIN", c.s("mobile", "phone"));
        return JsonNull.INSTANCE;
    }

    /**
     * No message reaches the phone: the code is only kept in memory and printed to the console, so
     * a developer reads it from the log and tests read it through lastCode.
     */
    private static void sendCode(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(purpose + ":" + mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[server] " + purpose + " code for " + mobile + ": " + code);
    }

    private static void checkCode(String purpose, String mobile, String code) throws Fail {
        if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + mobile))) {
            throw fail("验证码错误");
        }
        codes.remove(purpose + ":" + mobile);
    }

    private static JsonElement login(Call c) throws Fail {
        String mobile = c.s("mobile", "phone");
        checkCode("LOGIN", mobile, c.s("code", "verifyCode"));
        JsonObject doctor = Db.find(db.doctors, "mobile", mobile);
        if (doctor == null) {
            throw fail("账号不存在");
        }
        if (doctor.has("cancelled")) {
            throw fail("账号已注销");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Db.s(doctor, "id"));
        JsonObject user = doctor.deepCopy();
        user.addProperty("token", token);
        return user;
    }

    // ---- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            if (ex.getRequestMethod().equals("GET") && (path.startsWith("files/") || path.startsWith("pages/"))) {
                serveStatic(ex, path);
                return;
            }
            JsonObject reply;
            synchronized (LOCK) {
                reply = call(ex, path, raw);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + Db.s(reply, "code") + " " + Db.s(reply, "msg"));
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject call(HttpExchange ex, String path, byte[] raw) {
        Handler handler = open.get(path);
        boolean needsToken = handler == null;
        if (handler == null) {
            handler = routes.get(path);
        }
        if (handler == null) {
            return null;
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject me = null;
        if (token != null && tokens.containsKey(token)) {
            me = db.doctor(tokens.get(token));
        }
        if (needsToken && me == null) {
            return envelope("401", "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.equals("file/upload")) {
                return envelope("200", "成功", upload(type, raw));
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            return envelope("200", "成功", handler.handle(new Call(body, me, token, query(ex.getRequestURI().getRawQuery()))));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("501", "请求有误：" + e, JsonNull.INSTANCE);
        }
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = Db.obj("code", code, "msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                try {
                    q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    // ---- files

    /** Takes the first file part of a multipart body, whatever its name, and keeps it under a new name. */
    private static JsonElement upload(String contentType, byte[] raw) throws Fail {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) {
            throw fail("请上传文件");
        }
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + b.group(1);
        byte[] found = null;
        String ext = "";
        for (String part : body.split(Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            Matcher n = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(part.substring(0, head));
            ext = n.find() && n.group(1) != null ? n.group(1).toLowerCase() : "";
            String content = part.substring(head + 4);
            found = content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            break;
        }
        if (found == null || found.length == 0) {
            throw fail("请上传文件");
        }
        String name = "u" + db.nextId() + ext;
        files.put(name, found);
        return Db.obj("src", base + "files/" + name);
    }

    private static void serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.substring(6);
        byte[] bytes;
        String type;
        synchronized (LOCK) {
            if (path.startsWith("pages/")) {
                JsonObject drug = name.startsWith("drug_") ? Db.find(db.drugs, "id", name.substring(5)) : null;
                String html = drug != null ? "<h1>" + Db.s(drug, "name") + " 说明书</h1><p>规格：" + Db.s(drug, "size") + "</p><p>剂型："
                        + Db.s(drug, "drugDosName") + "</p>" : Db.s(db.seed.getAsJsonObject("pages"), name);
                bytes = html.isEmpty() ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else {
                bytes = files.containsKey(name) ? files.get(name) : db.seededFiles.contains(name) ? placeholder(name) : null;
                type = bytes == null ? "" : imageType(bytes);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    /** A small solid PNG, its colour taken from the name, for each file the seed names. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
