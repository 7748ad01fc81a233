// Stands in for the app's backend: a small HTTP server on 127.0.0.1 that answers the calls of
// Api/endpoints in the app's wire format. The catalogue comes from a data file (Catalogue); what
// users do (devices, codes, sign-ins, bookmarks, ratings, comments, suggestions, push messages,
// deliveries, credit requests) is kept in memory, and every answer is computed from those.
package ir.bridatix.naslno.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import ir.bridatix.naslno.stub.Catalogue.Category;
import ir.bridatix.naslno.stub.Catalogue.Gallery;
import ir.bridatix.naslno.stub.Catalogue.Service;
import ir.bridatix.naslno.stub.Catalogue.Video;

/**
 * One accept thread serves one connection at a time: Exchange reads the request, and handle sends
 * /files/ paths to serveFile and /api/ paths to answer, with myData taken from the query or else
 * from the body. answer parses that JSON, runs route under this object's lock with the token after
 * the header's last space, and writes value, msg and exception as a JSON string in the outer
 * myData field; a RuntimeException there becomes a BAD_INPUT fault and an unknown action a 404.
 * route keys user state by the number a sign-in token maps to, or else by "device:" plus
 * deviceGUID. Codes last five minutes.
 */
public class StubServer {
    private static final String SMS_SENDER = "555100";
    private static final long CODE_WINDOW = 5 * 60 * 1000L;
    // NOT_FOUND is an exception text the app's ResponseMessageMapper knows; for any other text it
    // shows msg.
    private static final String NOT_FOUND = "Object reference not set to an instance of an object.";
    private static final String BAD_INPUT = "Invalid request data.";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Catalogue catalogue;
    private final ServerSocket server;
    private final File logFile;

    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Set<String> users = new LinkedHashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsTexts = new HashMap<>();
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    private final Map<String, Map<String, Float>> ratings = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final Map<String, String> gcmTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, JsonObject> deliveries = new HashMap<>();
    private final Map<String, Long> creditRequests = new HashMap<>();
    private int messageCount;

    private static class Code {
        final String code;
        final long sentAt;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static class Fault extends Exception {
        final String exception;

        Fault(String msg, String exception) {
            super(msg);
            this.exception = exception;
        }
    }

    public StubServer(int port, File logFile) {
        this.logFile = logFile;
        try {
            catalogue = Catalogue.load(new File("stubs/catalogue.json"));
            server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void start() {
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    handle(new Exchange(socket));
                } catch (IOException | RuntimeException e) {
                    if (!server.isClosed())
                        log("stub: " + e);
                }
            }
        }, "stub-server");
        accept.setDaemon(true);
        accept.start();
        log("StubServer listening on " + baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The text last "sent" by SMS to that number, or null. */
    public synchronized String lastSmsText(String msisdn) {
        return smsTexts.get(msisdn);
    }

    /** Makes the catalogue's latest app version that one; versions below minVersion must update. */
    public synchronized void setLatestVersion(int version, int minVersion) {
        catalogue.update.addProperty("version", version);
        catalogue.update.addProperty("minVersion", minVersion);
    }

    /**
     * Puts a push message in the inbox of the device with that GUID and returns the data a push
     * of it carries (ServerMessageId, title, body, type, sendNumber, textBody, url, imageUrl).
     */
    public synchronized Map<String, String> addMessage(String deviceGUID, String title, String body, int type,
                                                       String textBody, String url) {
        JsonObject message = new JsonObject();
        message.addProperty("ServerMessageId", String.valueOf(++messageCount));
        message.addProperty("title", title);
        message.addProperty("body", body);
        message.addProperty("type", type);
        message.addProperty("sendNumber", catalogue.sendNumber);
        message.addProperty("textBody", textBody);
        message.addProperty("url", url);
        message.addProperty("imageUrl", "");
        messages.computeIfAbsent(deviceGUID, k -> new ArrayList<>()).add(0, message);
        Map<String, String> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : message.entrySet())
            data.put(entry.getKey(), entry.getValue().getAsString());
        return data;
    }

    /** Whether the device reported the push message with that id delivered. */
    public synchronized boolean delivered(String serverMessageId) {
        return deliveries.containsKey(serverMessageId);
    }

    /** The push token registered for the device with that GUID, or null. */
    public synchronized String gcmToken(String deviceGUID) {
        return gcmTokens.get(deviceGUID);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? new File(args[1]) : null);
        server.start();
        Thread.currentThread().join();
    }

    /**
     * One HTTP/1.1 request read off its socket, and the one answer written back on it. Written by
     * hand because the app sends its JSON query unescaped ({, }), which stricter servers refuse.
     */
    private static class Exchange {
        final String method;
        final String path;
        final String query;
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final OutputStream out;

        Exchange(Socket socket) throws IOException {
            InputStream in = socket.getInputStream();
            String[] request = line(in).split(" ");
            method = request[0];
            int mark = request[1].indexOf('?');
            path = mark < 0 ? request[1] : request[1].substring(0, mark);
            query = mark < 0 ? null : request[1].substring(mark + 1);
            for (String header; !(header = line(in)).isEmpty(); )
                headers.put(header.substring(0, header.indexOf(':')).trim().toLowerCase(Locale.ROOT),
                        header.substring(header.indexOf(':') + 1).trim());
            body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            for (int read = 0, n; read < body.length && (n = in.read(body, read, body.length - read)) > 0; )
                read += n;
            out = socket.getOutputStream();
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int c; (c = in.read()) != '\n' && c >= 0; )
                if (c != '\r')
                    line.write(c);
            return line.toString(StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(Exchange exchange) throws IOException {
        try {
            String body = new String(exchange.body, StandardCharsets.UTF_8);
            String path = exchange.path;
            String query = exchange.query;
            log(exchange.method + " " + path + (query == null ? "" : "?" + decode(query))
                    + (body.isEmpty() ? "" : " " + body));
            if (path.startsWith("/files/")) {
                serveFile(exchange, path);
            } else if (path.startsWith("/api/")) {
                String data = param(query, "myData");
                answer(exchange, path.substring(5).toLowerCase(Locale.ROOT), data != null ? data : body);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(Exchange exchange, String action, String data) throws IOException {
        JsonElement value = JsonNull.INSTANCE;
        String msg = "";
        String exception = "null";
        try {
            JsonObject in;
            try {
                in = data.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fault("درخواست نامعتبر است", BAD_INPUT);
            }
            String header = exchange.headers.get("authorization-token");
            String token = header == null ? "" : header.substring(header.lastIndexOf(' ') + 1);
            try {
                synchronized (this) {
                    value = route(action, in, token);
                }
            } catch (RuntimeException e) {
                throw new Fault("درخواست نامعتبر است", BAD_INPUT);
            }
            if (value == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (Fault fault) {
            value = JsonNull.INSTANCE;
            msg = fault.getMessage();
            exception = fault.exception;
        }
        JsonObject inner = new JsonObject();
        inner.add("value", value);
        inner.addProperty("msg", msg);
        inner.addProperty("exception", exception);
        JsonObject outer = new JsonObject();
        outer.addProperty("myData", gson.toJson(inner));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(outer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String action, JsonObject in, String token) throws Fault {
        String guid = text(in, "deviceGUID");
        String user = tokens.containsKey(token) ? tokens.get(token) : "device:" + guid;
        switch (action) {
            case "authenticatedhome/checkforupdateandriod":
                return checkForUpdate(in);
            case "authenticatedhome/registersubscriber":
                return registerSubscriber(in);
            case "authenticatedhome/sendregisterverifycodeotp":
                return sendCode(in);
            case "authenticatedhome/checkverifycodeandregisterotp":
                return checkCode(in);
            case "authenticatedhome/newfirstpage":
                return firstPage(tokens.containsKey(token));
            case "authenticatedservice/getallcategories":
                return categories(in);
            case "authenticatedservice/getcategoryinfo":
                return categoryInfo(in);
            case "authenticatedservice/getservicepage":
            case "authenticatedvideo/getvideoinservicepage":
                return servicePage(in, user);
            case "authenticatedhome/bookmarkvideoandroid":
                return bookmark(in, user);
            case "authenticatedhome/getbookmarksofauserandroid":
                return bookmarks(user);
            case "authenticatedvideo/setrateandroid":
                return rate(in, user);
            case "authenticatedservice/setservicecommentandroid":
                return comment(in, user);
            case "authenticatedhome/searchservice":
                return searchServices(in);
            case "authenticatedhome/searchvideoandroid":
                return searchVideos(in);
            case "authenticatedhome/getcreditrequest":
                return creditRequest(user);
            case "authenticatedhome/insertsuggestion":
                return suggestion(in, user);
            case "managegcm/register":
                return gcmRegister(in, guid);
            case "managegcm/deregister":
                return gcmDeregister(guid, token);
            case "managegcm/getusergcmmessages":
                return gcmMessages(guid);
            case "managegcm/delivery":
                return delivery(in, guid);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ splash, sign-in

    private JsonElement checkForUpdate(JsonObject in) {
        JsonObject update = catalogue.update;
        JsonObject value = new JsonObject();
        value.add("IsByVisible", update.get("visible"));
        value.add("MarKetDescription", update.get("marketDescription"));
        value.add("version", update.get("version"));
        value.addProperty("IsForced", number(in, "version") < update.get("minVersion").getAsInt());
        value.addProperty("FileAddress", baseUrl() + update.get("file").getAsString());
        return value;
    }

    private JsonElement registerSubscriber(JsonObject in) {
        String imei = text(in, "IMEI");
        String guid = null;
        for (Map.Entry<String, JsonObject> device : devices.entrySet())
            if (!imei.isEmpty() && imei.equals(text(device.getValue(), "IMEI")))
                guid = device.getKey();
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            devices.put(guid, in);
        }
        JsonObject value = new JsonObject();
        value.addProperty("deviceGUID", guid);
        value.addProperty("send_number", catalogue.sendNumber);
        return value;
    }

    private JsonElement sendCode(JsonObject in) throws Fault {
        String msisdn = text(in, "Msisdn");
        if (!msisdn.matches("09\\d{9}"))
            throw new Fault("شماره موبایل معتبر نیست", BAD_INPUT);
        long now = System.currentTimeMillis();
        Code last = codes.get(msisdn);
        JsonObject value = new JsonObject();
        if (last != null && now - last.sentAt < CODE_WINDOW) {
            value.addProperty("Status", 1);
            return value;
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(msisdn, new Code(code, now));
        String sms = "کد ورود شما:" + code + "\nاین کد تا ۵ دقیقه معتبر است";
        smsTexts.put(msisdn, sms);
        JsonObject entry = new JsonObject();
        entry.addProperty("from", SMS_SENDER);
        entry.addProperty("to", msisdn);
        entry.addProperty("text", sms);
        log("SMS " + gson.toJson(entry));
        value.addProperty("Status", users.contains(msisdn) ? 3 : 2);
        return value;
    }

    private JsonElement checkCode(JsonObject in) {
        String msisdn = text(in, "Msisdn");
        Code code = codes.get(msisdn);
        JsonObject value = new JsonObject();
        if (code == null || System.currentTimeMillis() - code.sentAt >= CODE_WINDOW) {
            // No live code for that number: it was never sent, is used, or has expired.
            value.addProperty("Status", 5);
        } else if (!code.code.equals(text(in, "verifyCode").trim())) {
            value.addProperty("Status", 4);
        } else {
            codes.remove(msisdn);
            boolean known = !users.add(msisdn);
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes)
                token.append(String.format(Locale.ROOT, "%02x", b));
            tokens.put(token.toString(), msisdn);
            JsonObject tokenJson = new JsonObject();
            tokenJson.addProperty("access_token", token.toString());
            tokenJson.addProperty("token_type", "bearer");
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("Msisdn", msisdn);
            userInfo.add("Token", tokenJson);
            value.addProperty("Status", known ? 3 : 2);
            value.add("UserInfo", userInfo);
        }
        return value;
    }

    // ------------------------------------------------------------------ catalogue screens

    private JsonElement firstPage(boolean isUser) {
        JsonObject value = new JsonObject();
        value.addProperty("send_number", catalogue.sendNumber);
        value.addProperty("receive_number", catalogue.receiveNumber);
        value.addProperty("ShareURL", baseUrl() + catalogue.shareUrl);
        value.addProperty("SupportEmail", catalogue.supportEmail);
        value.addProperty("isUser", isUser);
        JsonArray galleries = new JsonArray();
        for (Gallery gallery : catalogue.galleries) {
            JsonObject item = new JsonObject();
            item.addProperty("type", gallery.type);
            item.addProperty("reference", gallery.reference);
            item.addProperty("imageUrl", baseUrl() + gallery.image);
            galleries.add(item);
        }
        value.add("galleries", galleries);
        JsonArray views = new JsonArray();
        for (Catalogue.View view : catalogue.views) {
            List<Video> videos = new ArrayList<>();
            for (String id : view.videos)
                if (catalogue.video(id) != null)
                    videos.add(catalogue.video(id));
            views.add(view(view.title, videos));
        }
        value.add("views", views);
        return value;
    }

    private JsonElement categories(JsonObject in) {
        JsonArray list = new JsonArray();
        for (Category category : catalogue.categories)
            if (String.valueOf(category.type).equals(text(in, "CategoryType"))) {
                JsonObject item = new JsonObject();
                item.addProperty("cat_id", category.id);
                item.addProperty("cat_name", category.name);
                item.addProperty("cat_thumb", baseUrl() + "/files/thumb/c" + category.id + ".png");
                item.addProperty("cat_type", String.valueOf(category.type));
                item.addProperty("cat_price", category.price);
                item.addProperty("cat_description", category.description);
                item.addProperty("OffKeyword", category.offKeyword);
                item.addProperty("OnKeyword", category.onKeyword);
                item.addProperty("isSubscribe", false);
                list.add(item);
            }
        JsonObject value = new JsonObject();
        value.add("cat", list);
        return value;
    }

    private JsonElement categoryInfo(JsonObject in) throws Fault {
        Category category = catalogue.category(text(in, "categoryId"));
        if (category == null)
            throw new Fault("دسته مورد نظر پیدا نشد", NOT_FOUND);
        JsonObject value = new JsonObject();
        value.add("Services", serviceItems(category.services));
        return value;
    }

    /**
     * ServiceDetailM of one video. The id may come in serviceId or videoId and may name a video
     * (that video) or a service (its first video); the two id ranges of the catalogue are apart.
     */
    private JsonElement servicePage(JsonObject in, String user) throws Fault {
        String id = !text(in, "serviceId").isEmpty() ? text(in, "serviceId") : text(in, "videoId");
        Video video = catalogue.video(id);
        Service service = catalogue.service(id);
        if (video == null && service != null && !service.videos.isEmpty())
            video = service.videos.get(0);
        if (video == null)
            throw new Fault("سرویس مورد نظر پیدا نشد", NOT_FOUND);

        JsonObject detail = new JsonObject();
        detail.addProperty("videoID", video.id);
        detail.addProperty("videoName", video.name);
        detail.addProperty("videoThumbpath", baseUrl() + video.thumb);
        detail.addProperty("videoRate", String.format(Locale.ROOT, "%.1f", rateOf(video)));
        detail.addProperty("videoPrice", price(video));
        detail.addProperty("videoDescription", video.description);
        detail.addProperty("serviceID", video.service.id);
        detail.addProperty("service_name", video.service.name);
        detail.addProperty("type", String.valueOf(video.contentType));
        detail.addProperty("isSubscribe", false);
        detail.addProperty("IsFree", video.free);
        detail.addProperty("isBookmark", bookmarks.getOrDefault(user, new LinkedHashSet<>()).contains(video.id));
        detail.addProperty("duration", video.duration);
        JsonArray qualities = new JsonArray();
        for (String quality : new String[]{"low", "medium", "high"}) {
            JsonObject item = new JsonObject();
            item.addProperty("title", quality);
            item.addProperty("videoPath", baseUrl() + video.video + "?quality=" + quality);
            qualities.add(item);
        }
        detail.add("qualities", qualities);
        JsonArray views = new JsonArray();
        views.add(view(video.service.name, video.service.videos));
        detail.add("views", views);

        JsonObject serviceJson = new JsonObject();
        serviceJson.addProperty("serviceID", video.service.id);
        JsonArray commentList = new JsonArray();
        for (JsonObject comment : comments.getOrDefault(video.service.id, new ArrayList<>()))
            commentList.add(comment);
        serviceJson.add("ServiceCommentUiList", commentList);

        JsonObject value = new JsonObject();
        value.add("Video", detail);
        value.add("Service", serviceJson);
        return value;
    }

    private JsonElement searchServices(JsonObject in) {
        String keyword = text(in, "KeyWord").trim().toLowerCase(Locale.ROOT);
        List<Service> found = new ArrayList<>();
        for (Service service : catalogue.services())
            if (!keyword.isEmpty() && (service.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || service.description.toLowerCase(Locale.ROOT).contains(keyword)))
                found.add(service);
        JsonObject value = new JsonObject();
        value.add("Services", serviceItems(found));
        value.addProperty("count", found.size());
        return value;
    }

    private JsonElement searchVideos(JsonObject in) {
        String keyword = text(in, "KeyWord").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (Video video : catalogue.videos())
            if (!keyword.isEmpty() && (video.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || video.service.name.toLowerCase(Locale.ROOT).contains(keyword)))
                list.add(contentItem(video));
        JsonObject value = new JsonObject();
        value.add("Videos", list);
        return value;
    }

    // ------------------------------------------------------------------ what users do

    private JsonElement bookmark(JsonObject in, String user) throws Fault {
        Video video = catalogue.video(text(in, "videoId"));
        if (video == null)
            throw new Fault("ویدیو مورد نظر پیدا نشد", NOT_FOUND);
        Set<String> list = bookmarks.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (in.has("bookmark") && in.get("bookmark").getAsBoolean())
            list.add(video.id);
        else
            list.remove(video.id);
        JsonObject value = new JsonObject();
        value.addProperty("Result", "ok");
        return value;
    }

    private JsonElement bookmarks(String user) {
        JsonArray list = new JsonArray();
        for (String id : bookmarks.getOrDefault(user, new LinkedHashSet<>()))
            list.add(contentItem(catalogue.video(id)));
        JsonObject value = new JsonObject();
        value.add("Videos", list);
        return value;
    }

    private JsonElement rate(JsonObject in, String user) {
        Video video = catalogue.video(text(in, "videoId"));
        float rate = in.has("rate") ? in.get("rate").getAsFloat() : 0;
        JsonObject value = new JsonObject();
        if (video == null || rate <= 0 || rate > 5) {
            value.addProperty("Result", -1);
        } else {
            ratings.computeIfAbsent(video.id, k -> new HashMap<>()).put(user, rate);
            value.addProperty("Result", Math.round(rateOf(video) * 10) / 10f);
        }
        return value;
    }

    private JsonElement comment(JsonObject in, String user) {
        Service service = catalogue.service(text(in, "serviceId"));
        String text = text(in, "comment").trim();
        boolean stored = service != null && !text.isEmpty();
        if (stored) {
            JsonObject comment = new JsonObject();
            comment.addProperty("name", user.startsWith("device:") ? "کاربر مهمان"
                    : user.substring(0, 4) + "***" + user.substring(user.length() - 4));
            comment.addProperty("comment", text);
            comments.computeIfAbsent(service.id, k -> new ArrayList<>()).add(0, comment);
        }
        JsonObject value = new JsonObject();
        value.addProperty("Result", stored);
        return value;
    }

    private JsonElement creditRequest(String user) {
        Long since = creditRequests.get(user);
        JsonObject value = new JsonObject();
        if (since == null) {
            creditRequests.put(user, System.currentTimeMillis());
            value.addProperty("Result", "درخواست اعتبار شما ثبت شد");
        } else {
            value.addProperty("Result", "درخواست اعتبار شما از "
                    + new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ROOT).format(new Date(since))
                    + " در حال بررسی است");
        }
        return value;
    }

    private JsonElement suggestion(JsonObject in, String user) {
        boolean stored = !text(in, "recommend").trim().isEmpty();
        if (stored) {
            in.addProperty("user", user);
            suggestions.add(in);
        }
        JsonObject value = new JsonObject();
        value.addProperty("Result", stored ? 1 : 0);
        return value;
    }

    private JsonElement gcmRegister(JsonObject in, String guid) {
        boolean success = devices.containsKey(guid) && !text(in, "TokenID").isEmpty();
        if (success)
            gcmTokens.put(guid, text(in, "TokenID"));
        JsonObject value = new JsonObject();
        value.addProperty("IsSuccess", success);
        return value;
    }

    private JsonElement gcmDeregister(String guid, String token) {
        boolean success = gcmTokens.remove(guid) != null | tokens.remove(token) != null | devices.containsKey(guid);
        JsonObject value = new JsonObject();
        value.addProperty("IsSuccess", success);
        return value;
    }

    private JsonElement gcmMessages(String guid) {
        JsonArray list = new JsonArray();
        for (JsonObject message : messages.getOrDefault(guid, new ArrayList<>()))
            list.add(message);
        JsonObject value = new JsonObject();
        value.add("GcmMessages", list);
        return value;
    }

    private JsonElement delivery(JsonObject in, String guid) {
        String id = text(in, "ServerMessageId");
        boolean known = false;
        for (JsonObject message : messages.getOrDefault(guid, new ArrayList<>()))
            known |= id.equals(text(message, "ServerMessageId"));
        if (known)
            deliveries.put(id, in);
        JsonObject value = new JsonObject();
        value.addProperty("IsSuccess", known);
        return value;
    }

    // ------------------------------------------------------------------ list items

    /** One video in a list (the app's ContentM). */
    private JsonObject contentItem(Video video) {
        JsonObject item = new JsonObject();
        item.addProperty("videoID", video.id);
        item.addProperty("videoThumbpath", baseUrl() + video.thumb);
        item.addProperty("service_name", video.service.name);
        item.addProperty("videoName", video.name);
        item.addProperty("ContentType_ID", video.contentType);
        // No user owns a paid video.
        item.addProperty("isSubscribe", false);
        item.addProperty("videoPrice", price(video));
        return item;
    }

    private JsonObject view(String title, List<Video> videos) {
        JsonArray list = new JsonArray();
        for (Video video : videos)
            list.add(contentItem(video));
        JsonObject view = new JsonObject();
        view.addProperty("title", title);
        view.add("gallery", new JsonArray());
        view.add("videos", list);
        return view;
    }

    private JsonArray serviceItems(List<Service> services) {
        JsonArray list = new JsonArray();
        for (Service service : services) {
            float sum = 0;
            int rated = 0;
            for (Video video : service.videos)
                if (rateOf(video) > 0) {
                    sum += rateOf(video);
                    rated++;
                }
            JsonObject item = new JsonObject();
            item.addProperty("serviceID", service.id);
            item.addProperty("serviceName", service.name);
            item.addProperty("serviceThumbpath", baseUrl() + "/files/thumb/s" + service.id + ".png");
            item.addProperty("serviceDescription", service.description);
            item.addProperty("servicePrice", service.price);
            item.addProperty("serviceRate", String.format(Locale.ROOT, "%.1f", rated == 0 ? 0 : sum / rated));
            item.addProperty("VideoCount", String.valueOf(service.videos.size()));
            item.addProperty("ContentType_ID", service.contentType);
            item.addProperty("isSubscribe", false);
            list.add(item);
        }
        return list;
    }

    /** The catalogue's votes and the users' rates, averaged. */
    private float rateOf(Video video) {
        Map<String, Float> rates = ratings.getOrDefault(video.id, new HashMap<>());
        float sum = video.rate * video.votes;
        for (float rate : rates.values())
            sum += rate;
        int count = video.votes + rates.size();
        return count == 0 ? 0 : sum / count;
    }

    private static String price(Video video) {
        return video.free ? "0" : video.price;
    }

    // ------------------------------------------------------------------ files

    private void serveFile(Exchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if ((path.startsWith("/files/thumb/") || path.startsWith("/files/banner/")) && name.endsWith(".png")) {
            boolean banner = path.startsWith("/files/banner/");
            BufferedImage image = new BufferedImage(banner ? 320 : 160, banner ? 180 : 90, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < image.getWidth(); x++)
                for (int y = 0; y < image.getHeight(); y++)
                    image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        if (path.equals(catalogue.update.get("file").getAsString())) {
            // The update's APK: a zip holding the version it carries.
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("version"));
                zip.write(catalogue.update.get("version").toString().getBytes(StandardCharsets.UTF_8));
            }
            send(exchange, 200, "application/vnd.android.package-archive", apk.toByteArray());
            return;
        }
        if (path.startsWith("/files/video/") && name.endsWith(".mp4")) {
            Video video;
            synchronized (this) {
                video = catalogue.video(name.substring(0, name.length() - 4));
            }
            if (video == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (!video.free) {
                // Paid videos stay paid: nobody owns one, so their file is not given out.
                send(exchange, 403, "text/plain", "paid content".getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                        'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
                send(exchange, 200, "video/mp4", mp4);
            }
            return;
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    private static void send(Exchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.out.write(("HTTP/1.1 " + status + " X\r\nContent-Type: " + type + "\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        exchange.out.write(body);
        exchange.out.flush();
    }

    private static String param(String query, String name) {
        if (query != null)
            for (String pair : query.split("&"))
                if (pair.startsWith(name + "="))
                    return decode(pair.substring(name.length() + 1));
        return null;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String text(JsonObject in, String key) {
        JsonElement element = in.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int number(JsonObject in, String key) {
        JsonElement element = in.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private synchronized void log(String line) {
        System.out.println(line);
        if (logFile != null) {
            try {
                Files.write(logFile.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                System.err.println("stub log: " + e);
            }
        }
    }
}
