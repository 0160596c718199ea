/*
 * Stand-in for the app's backend at http://www.audio-api.example (the noisereduction member, price
 * and order service, the /service/api function switches and /audioclip/complain), which can't be
 * had here. A small HTTP server (the JDK's com.sun.net.httpserver) on a loopback port, serving the
 * paths the app calls; members, orders and complaints live in memory. Every answer is the envelope
 * {"code":200,"msg":...,"data":...} built from the request and that state; an order stays unpaid
 * until a test calls markPaid. Run main [port] (0 or none: a free port) and start the app with
 * -Dnoisereduction.baseUrl=<the printed URL>; tests use start(port), baseUrl(), markPaid(), stop().
 */
package com.talritor.noisereduction.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[32];
    /** Start config of the initV2 answer. */
    private final Map<String, Object> config = new LinkedHashMap<>();
    /** Function switches per package name. */
    private final Map<String, Map<String, Object>> switches = new LinkedHashMap<>();
    /** The price list; "days" is the VIP time a paid order adds. */
    private final List<Map<String, Object>> prices = new ArrayList<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();

    private static final class Member {
        String memberId, openId, loginType, nickname, headimgurl, gender;
        long vipUntil;
    }

    /** An error answer: its code goes in the envelope, and is the HTTP status only for a path or method not served. */
    private static final class Failure extends Exception {
        final int code;
        final boolean httpStatus;

        Failure(int code, String message) {
            this(code, message, false);
        }

        Failure(int code, String message, boolean httpStatus) {
            super(message);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    private BackendStandIn(HttpServer server) {
        this.server = server;
        random.nextBytes(signKey);
        config.put("price_switch", true);
        config.put("f_t", 3);
        config.put("u_t", 3);
        addPrice(1, "月度VIP", 1990, 29.9, "限时优惠", 31);
        addPrice(2, "季度VIP", 4990, 89.7, "立省39元", 92);
        addPrice(3, "年度VIP", 9990, 358.8, "超值推荐", 366);
        Map<String, Object> app = new LinkedHashMap<>();
        for (String name : new String[]{"aBoolean", "aBooleanAd", "aBooleanShare", "aBooleanViewQQ",
                "aBooleanViewWeChat", "aBooleanAgreement", "aBooleanView", "aBooleanVip"}) {
            app.put(name, true);
        }
        app.put("aBooleanForceUpdate", false);
        app.put("forceUpdateDesc", false);
        app.put("appId", 1);
        switches.put("com.talritor.noisereduction", app);
    }

    private void addPrice(int id, String name, int amountFen, double originalPrice, String discountDesc, int days) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("id", id);
        price.put("name", name);
        price.put("amount", amountFen);
        price.put("originalPrice", originalPrice);
        price.put("discountDesc", discountDesc);
        price.put("sortNumber", id);
        price.put("days", days);
        prices.add(price);
    }

    /** Starts a server on the loopback port (0: a free one). */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStandIn standIn = new BackendStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to put in the noisereduction.baseUrl property. */
    public String baseUrl() {
        InetAddress address = server.getAddress().getAddress();
        String host = address.getHostAddress();
        return "http://" + (address instanceof Inet6Address ? "[" + host + "]" : host) + ":" + port();
    }

    /** What a payment provider's callback would do: marks the order paid and extends the member's VIP. */
    public synchronized boolean markPaid(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        if (order == null || Boolean.TRUE.equals(order.get("paid"))) {
            return false;
        }
        order.put("paid", true);
        Member member = members.get((String) order.get("memberId"));
        member.vipUntil = Math.max(System.currentTimeMillis(), member.vipUntil) + (Integer) order.get("days") * DAY_MS;
        order.put("v_t", member.vipUntil);
        return true;
    }

    public synchronized List<Map<String, String>> complaints() {
        return new ArrayList<>(complaints);
    }

    public synchronized List<String> orderNumbers() {
        return new ArrayList<>(orders.keySet());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Map<String, String> params = params(exchange);
            Object data;
            synchronized (this) {
                data = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params);
            }
            envelope.put("code", 200);
            envelope.put("msg", "ok");
            envelope.put("data", data);
        } catch (Failure failure) {
            if (failure.httpStatus) {
                status = failure.code;
            }
            envelope.put("code", failure.code);
            envelope.put("msg", failure.getMessage());
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String method, String path, Map<String, String> p) throws Failure {
        boolean get = method.equals("GET");
        switch (path) {
            case "/noisereduction/initV3":
                if (!get) throw new Failure(405, "GET only", true);
                return answerPrices();
            case "/service/api/functionSwitch": {
                if (!get) throw new Failure(405, "GET only", true);
                Map<String, Object> app = switches.get(required(p, "packageName"));
                if (app == null) throw new Failure(404, "unknown package " + p.get("packageName"));
                Map<String, Object> info = new LinkedHashMap<>(app);
                info.put("packageName", p.get("packageName"));
                info.put("functionName", p.get("functionName"));
                info.put("versionNumber", p.get("versionNumber"));
                return info;
            }
        }
        if (get) {
            boolean post = path.startsWith("/noisereduction/") || path.startsWith("/audioclip/");
            throw new Failure(post ? 405 : 404, post ? "POST only" : "no such path " + path, true);
        }
        switch (path) {
            case "/noisereduction/initV2": {
                Map<String, Object> packageBean = new LinkedHashMap<>();
                Member member = members.get(p.get("memberId"));
                if (member != null) {
                    Map<String, Object> user = loginView(member);
                    user.put("needWxLogin", false);
                    packageBean.put("user", user);
                }
                Map<String, Object> cfg = new LinkedHashMap<>(config);
                cfg.put("price", answerPrices());
                packageBean.put("config", cfg);
                return packageBean;
            }
            case "/noisereduction/qq_login": {
                Member member = member("qq", required(p, "openid"));
                member.nickname = p.get("nickname");
                member.headimgurl = p.get("figureurl_qq_1");
                member.gender = p.get("gender");
                return loginView(member);
            }
            case "/noisereduction/wx_login":
                // A real backend trades the code for the user's openid at WeChat; here the code names it.
                return loginView(member("wx", "wx-" + required(p, "code")));
            case "/noisereduction/getVipMember": {
                Member member = knownMember(p);
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("isVIP", member.vipUntil > System.currentTimeMillis());
                vip.put("v_t", member.vipUntil);
                return vip;
            }
            case "/noisereduction/wechat_pay":
                return createOrder(knownMember(p), required(p, "priceId"), "wechat");
            case "/noisereduction/ali_pay":
                return createOrder(knownMember(p), required(p, "priceId"), "ali");
            case "/noisereduction/queryOrder": {
                Member member = knownMember(p);
                Map<String, Object> order = orders.get(required(p, "orderNo"));
                if (order == null) throw new Failure(404, "no order " + p.get("orderNo"));
                if (!member.memberId.equals(order.get("memberId"))) throw new Failure(403, "order belongs to another member");
                if (!Boolean.TRUE.equals(order.get("paid"))) throw new Failure(402, "order " + p.get("orderNo") + " is not paid");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("order_no", order.get("order_no"));
                result.put("v_t", order.get("v_t"));
                return result;
            }
            case "/audioclip/complain": {
                Map<String, String> complaint = new LinkedHashMap<>();
                complaint.put("complainReason", required(p, "complainReason"));
                if (p.containsKey("phoneNumber")) complaint.put("phoneNumber", p.get("phoneNumber"));
                if (p.containsKey("orderNo")) complaint.put("orderNo", p.get("orderNo"));
                complaints.add(complaint);
                return "complaint " + complaints.size() + " received";
            }
            default:
                throw new Failure(404, "no such path " + path, true);
        }
    }

    private List<Map<String, Object>> answerPrices() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> price : prices) list.add(new LinkedHashMap<>(price));
        return list;
    }

    private static String required(Map<String, String> p, String name) throws Failure {
        String value = p.get(name);
        if (value == null || value.isEmpty()) throw new Failure(400, "missing " + name);
        return value;
    }

    private Member member(String loginType, String openId) {
        for (Member member : members.values()) {
            if (member.loginType.equals(loginType) && member.openId.equals(openId)) return member;
        }
        Member member = new Member();
        member.memberId = String.valueOf(100000 + members.size() + 1);
        member.loginType = loginType;
        member.openId = openId;
        members.put(member.memberId, member);
        return member;
    }

    private Member knownMember(Map<String, String> p) throws Failure {
        Member member = members.get(required(p, "memberId"));
        if (member == null) throw new Failure(404, "no member " + p.get("memberId"));
        return member;
    }

    private Map<String, Object> loginView(Member member) {
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("memberId", member.memberId);
        login.put("openId", member.openId);
        login.put("isVIP", member.vipUntil > System.currentTimeMillis());
        login.put("v_t", member.vipUntil);
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("openid", member.openId);
        wx.put("nickname", member.nickname);
        wx.put("headimgurl", member.headimgurl);
        wx.put("sex", "男".equals(member.gender) ? 1 : "女".equals(member.gender) ? 2 : 0);
        login.put("wx", wx);
        return login;
    }

    private Map<String, Object> createOrder(Member member, String priceId, String method) throws Failure {
        Map<String, Object> price = null;
        for (Map<String, Object> candidate : prices) {
            if (String.valueOf(candidate.get("id")).equals(priceId)) price = candidate;
        }
        if (price == null) throw new Failure(404, "no price " + priceId);
        String orderNo = method.toUpperCase() + System.currentTimeMillis() + (orders.size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_no", orderNo);
        order.put("memberId", member.memberId);
        order.put("priceId", price.get("id"));
        order.put("amount", price.get("amount"));
        order.put("days", price.get("days"));
        order.put("method", method);
        order.put("paid", false);
        orders.put(orderNo, order);
        Map<String, Object> answer = new LinkedHashMap<>();
        long seconds = System.currentTimeMillis() / 1000;
        if (method.equals("wechat")) {
            TreeMap<String, Object> req = new TreeMap<>();
            req.put("appid", "YOUR_WX_APP_ID");
            req.put("partnerid", "stand-in");
            req.put("prepayid", "wx" + hex(12));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", hex(16));
            req.put("timestamp", String.valueOf(seconds));
            // WeChat Pay forms its own sign differently. It appends "&key=" and the merchant API
            // key to the sorted raw key=value pairs, then digests that with MD5 or HMAC-SHA256 in
            // uppercase hex. Here the sign is an HMAC-SHA256 of the URL-encoded pairs, so
            // "Sign=WXPay" is signed as "Sign%3DWXPay". It uses a random key drawn at start with
            // no "&key=" part, so WeChat could not verify it.
            req.put("sign", sign(query(req)));
            answer.putAll(req);
        } else {
            TreeMap<String, Object> req = new TreeMap<>();
            req.put("app_id", "stand-in");
            req.put("biz_content", "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                    + ((Integer) price.get("amount")) / 100.0 + "\",\"subject\":\"" + price.get("name") + "\"}");
            req.put("charset", "utf-8");
            req.put("method", "alipay.trade.app.pay");
            req.put("timestamp", String.valueOf(seconds));
            req.put("version", "1.0");
            // A real Alipay app-pay order string is signed with the merchant's RSA or RSA2 private
            // key, with the signature base64-encoded and a sign_type field present. Here there is
            // no sign_type, and the sign is the same uppercase-hex HMAC under the random key, so
            // Alipay would not accept it.
            req.put("sign", sign(query(req)));
            answer.put("order_info", query(req));
        }
        answer.put("order_no", orderNo);
        return answer;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02X", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String query(Map<String, Object> params) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (s.length() > 0) s.append('&');
            s.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return s.toString();
    }

    /** Query parameters plus the form fields of a url-encoded or multipart body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return params;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!name.find()) continue;
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("noisereduction.baseUrl", standIn.baseUrl());
        System.out.println("BackendStandIn listening at " + standIn.baseUrl());
    }
}
