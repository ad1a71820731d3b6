/*
 * Runs a small HTTP server and routes each request by path prefix in serve. Signed client POSTs go
 * through client, which checks the Body signature and then dispatches by path in call. Each
 * handler reads or changes the shared in-memory maps and lists, and throws Refusal to reject a
 * request, which client turns into the reply Head. Uploaded files go into the files map, and page
 * builds the HTML and form replies. client, page and the test helpers all lock the instance, so
 * they see one state at a time.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the insurance backend the app talks to at {@code ApiUrls.baseUrl} (a server that can't be had):
 * every signed {@code {"Head","Body"}} POST under /apic/client/..., the photo store the cloud-upload stand-in
 * uses (/apic/upload/, /apic/files/) and the web pages the WebViews open (/apic/product/..., /apic/app/latest).
 * JDK HttpServer on 127.0.0.1; state in memory, seeded from stubs/server/backend/seed.json; every reply is
 * computed from the request and that state.
 */
public final class Backend {

	static final String SIGN_KEY = "YOUR_SIGN_KEY";
	/**
	 * Claims per page in claim/myRegists; page 2 starts at claim index 10.
	 */
	static final int PAGE_SIZE = 10;

	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final String base;
	private final Random random = new Random();
	/**
	 * Shared counter for member, image, order, claim and payment numbers. Each use pre-increments
	 * it, so the first number issued ends in 1001.
	 */
	private int serial = 1000;

	private final Map<String, JSONObject> users = new LinkedHashMap<>();      // by phone
	/**
	 * Entries are only ever added, so a token stays valid until the server stops.
	 */
	private final Map<String, String> sessions = new HashMap<>();             // tokenId -> phone
	/**
	 * A phone#last entry also holds the newest code of any type, for lastSmsCode.
	 */
	private final Map<String, String> smsCodes = new HashMap<>();            // phone#smsType -> code
	private final Map<String, JSONObject> products = new LinkedHashMap<>();   // by proNo
	private final List<JSONObject> policies = new ArrayList<>(), orders = new ArrayList<>(),
			applications = new ArrayList<>(), claims = new ArrayList<>(), providers = new ArrayList<>(),
			serviceTels = new ArrayList<>(), ads = new ArrayList<>(), feedback = new ArrayList<>(),
			invoices = new ArrayList<>();
	private final Map<String, byte[]> files = new HashMap<>();               // "bucket/fileId" -> bytes
	private JSONObject seed;

	/** A refusal: rspCode "0" (with a reason) or "2" (session expired). */
	static final class Refusal extends RuntimeException {
		final String code;

		Refusal(String code, String reason) {
			super(reason);
			this.code = code;
		}
	}

	private Backend(int port) throws IOException {
		// Port 0 picks a free port, so base reads the port the server actually bound.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Runs after base is set, because the seeded image URLs contain base.
		loadSeed();
		server.createContext("/", this::serve);
		server.setExecutor(pool);
	}

	public static Backend start(int port) {
		try {
			Backend b = new Backend(port);
			b.server.start();
			System.out.println("[backend] listening on " + b.base);
			return b;
		} catch (IOException e) {
			throw new IllegalStateException("backend stand-in could not start", e);
		}
	}

	public String baseUrl() {
		return base;
	}

	public void stop() {
		server.stop(0);
		// Stops the server at once, then interrupts any handler threads still running.
		pool.shutdownNow();
	}

	/** Test helper: the last SMS code sent to a phone (any sms type), or null. */
	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone + "#last");
	}

	/** Test helper: a claim as the stand-in keeps it (status, images, payee), as JSON text, or null. */
	public synchronized String claimJson(String registNo) {
		for (JSONObject c : claims) if (c.optString("registNo").equals(registNo)) return c.toString();
		return null;
	}

	/** Test helper: publishes a release (versionCode; forced below minVersionCode); returns the pair it replaced. */
	public synchronized int[] publishVersion(int versionCode, int minVersionCode) {
		JSONObject v = seed.optJSONObject("latestVersion");
		int[] old = {v.optInt("versionCode"), v.optInt("minVersionCode")};
		put(v, "versionCode", versionCode);
		put(v, "minVersionCode", minVersionCode);
		return old;
	}

	public static void main(String[] args) throws InterruptedException {
		// Takes the port from the backend.port property, 8090 by default. join never returns, so
		// the process runs until it is killed, and then the hook stops the server.
		Backend b = start(Integer.getInteger("backend.port", 8090));
		Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- seed

	private void loadSeed() throws IOException {
		// The path is relative to the working directory, so the server must start from the project
		// root.
		String text = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"),
				"stubs", "server", "backend", "seed.json")), StandardCharsets.UTF_8);
		try {
			seed = new JSONObject(text);
			for (JSONObject p : list(seed.getJSONArray("products"))) products.put(p.getString("proNo"), p);
			for (JSONObject u : list(seed.getJSONArray("users"))) {
				// Plain seed passwords are stored as lower-case hex MD5. Login compares them
				// ignoring case.
				u.put("pwd", md5(u.getString("password")));
				u.remove("password");
				for (JSONObject c : list(u.optJSONArray("coupons"))) resolveDates(c);
				users.put(u.getString("phone"), u);
			}
			for (JSONObject p : list(seed.getJSONArray("policies"))) {
				// Each policy's owner must be a seeded user's phone. Insured fields the policy
				// lacks are copied from that user.
				JSONObject owner = users.get(p.getString("owner"));
				for (String k : new String[]{"insuredName", "cardType", "cardNo", "email"})
					if (!p.has(k)) p.put(k, owner.optString(k));
				if (!p.has("tel")) p.put("tel", owner.getString("phone"));
				resolveDates(p);
				policies.add(p);
			}
			for (JSONObject o : list(seed.getJSONArray("orders"))) {
				o.put("status", "0");
				resolveDates(o);
				orders.add(o);
			}
			for (JSONObject a : list(seed.getJSONArray("applications"))) {
				resolveDates(a);
				applications.add(a);
			}
			for (JSONObject c : list(seed.getJSONArray("claims"))) {
				// Claims take their owner, product and insured name from their policy, so policies
				// must load first.
				JSONObject p = policy(c.optString("policyNo"));
				if (p != null) {
					c.put("owner", p.getString("owner"));
					c.put("proNo", p.getString("proNo"));
					c.put("proName", proName(p.getString("proNo")));
					c.put("insuredName", p.getString("insuredName"));
				}
				resolveDates(c);
				for (JSONObject pr : list(c.optJSONArray("progress"))) resolveDates(pr);
				for (JSONObject img : list(c.optJSONArray("images"))) {
					String fileId = img.getString("imageId") + ".png";
					// Each claim image gets a generated PNG, grey when sts is "2" and blue
					// otherwise.
					files.put("claims/" + fileId, png(img.optString("sts").equals("2") ? "#999999" : "#4a90d9"));
					img.put("imageUrl", base + "/apic/files/claims/" + fileId);
				}
				if (!c.has("images")) c.put("images", new JSONArray());
				claims.add(c);
			}
			providers.addAll(list(seed.getJSONArray("providers")));
			for (JSONObject t : list(seed.getJSONArray("serviceTels"))) {
				String id = "tel" + serviceTels.size() + ".png";
				files.put("icons/" + id, png(t.optString("color", "#fb6b0b")));
				t.put("iconUrl", base + "/apic/files/icons/" + id);
				serviceTels.add(t);
			}
			for (JSONObject a : list(seed.getJSONArray("ads"))) {
				files.put("ads/" + a.getString("id") + ".png", png(a.optString("color", "#fb6b0b")));
				ads.add(a);
			}
		} catch (JSONException e) {
			throw new IOException("bad seed.json: " + e.getMessage(), e);
		}
	}

	/**
	 * "today+30d" gives the groups today, +30 and d. A bare "now" has no offset.
	 */
	private static final Pattern RELATIVE = Pattern.compile("(today|now)(?:([+-]\\d+)([dh]))?");

	/** Turns "today+30d" / "now-3h" values into dates relative to start-up. */
	private static void resolveDates(JSONObject o) throws JSONException {
		for (String k : keys(o)) {
			Object v = o.get(k);
			Matcher m = v instanceof String ? RELATIVE.matcher((String) v) : null;
			if (m == null || !m.matches()) continue;
			// Example: "now-3h" at 10:00 becomes 07:00 on the same day with the time shown. A
			// "today" value is formatted as a date only.
			Calendar c = Calendar.getInstance();
			if (m.group(2) != null)
				c.add(m.group(3).equals("d") ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
			o.put(k, new SimpleDateFormat(m.group(1).equals("today") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(c.getTime()));
		}
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			// Checked in this order: client POST, upload POST, file fetch, and then any other path
			// as a page.
			if (path.startsWith("/apic/client/") && "POST".equals(ex.getRequestMethod())) {
				String reply = client(path.substring("/apic/client/".length()), readBody(ex));
				send(ex, 200, "application/json; charset=utf-8", ascii(reply).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/apic/upload/") && "POST".equals(ex.getRequestMethod())) {
				String key = path.substring("/apic/upload/".length());
				byte[] data = ex.getRequestBody().readAllBytes();
				// "claims/a.png" is accepted. "a.png", "x/y/z" and "claims/" are not, because
				// split drops a trailing empty piece and leaves one element.
				if (key.split("/").length != 2 || data.length == 0) {
					send(ex, 400, "application/json", "{\"error\":\"expected /apic/upload/<bucket>/<fileId> with a body\"}".getBytes());
					return;
				}
				synchronized (this) {
					files.put(key, data);
				}
				send(ex, 200, "application/json", ("{\"url\":\"" + base + "/apic/files/" + key + "\"}").getBytes());
			} else if (path.startsWith("/apic/files/")) {
				byte[] data;
				synchronized (this) {
					data = files.get(path.substring("/apic/files/".length()));
				}
				if (data == null) send(ex, 404, "text/plain", "not found".getBytes());
				else send(ex, 200, sniff(data), data);
			} else {
				// A reply starting with "{" is sent as JSON, and a null reply gives a 404.
				String html = page(path, query(ex));
				if (html == null) send(ex, 404, "text/plain", ("no page " + path).getBytes());
				else send(ex, 200, (html.startsWith("{") ? "application/json" : "text/html") + "; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			// Any exception a handler does not catch becomes a 500 reply carrying the exception
			// text.
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static String readBody(HttpExchange ex) throws IOException {
		return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	private static Map<String, String> query(HttpExchange ex) throws IOException {
		String q = ex.getRequestURI().getRawQuery();
		// The POST form body is appended after the URL query, so on a duplicate key the body's
		// value wins. For example, "?proNo=a" with the body "proNo=b" gives b.
		if ("POST".equals(ex.getRequestMethod())) q = (q == null ? "" : q + "&") + readBody(ex);
		Map<String, String> m = new HashMap<>();
		if (q != null) for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			// Pieces with no '=' or with an empty name are dropped.
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	/** Non-ASCII as backslash-u escapes, so the reply reads the same whatever charset the client decodes with. */
	private static String ascii(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (c < 0x80) sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	private static String sniff(byte[] d) {
		// Detects the PNG and JPEG signatures. Any other bytes are sent as octet-stream.
		if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') return "image/png";
		if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
		return "application/octet-stream";
	}

	// ---------------------------------------------------------------- protocol

	/** Same string SignUtils.buildSignature hashes: sorted keys, no null/"" values, "k=v&", then key=, no backslashes. */
	static String sign(JSONObject body) {
		// Example: the Body {b:"2", a:"1", c:""} gives "a=1&b=2&key=" followed by the key. Nested
		// values join as their JSON text. Backslashes are removed after joining, and the result is
		// MD5 in upper-case hex.
		List<String> keys = keys(body);
		Collections.sort(keys);
		StringBuilder sb = new StringBuilder();
		for (String k : keys) {
			Object v = body.opt(k);
			if (v == null || "".equals(v)) continue;
			sb.append(k).append('=').append(v).append('&');
		}
		sb.append("key=").append(SIGN_KEY);
		return md5(sb.toString().replaceAll("\\\\", "")).toUpperCase();
	}

	private synchronized String client(String path, String text) {
		JSONObject rsp = new JSONObject();
		JSONObject head = new JSONObject();
		try {
			JSONObject req = new JSONObject(text);
			JSONObject h = req.optJSONObject("Head");
			JSONObject b = req.optJSONObject("Body");
			if (h == null) h = new JSONObject();
			if (b == null) b = new JSONObject();
			// Only the Body is signed. A missing Head gives an empty sign, which is then refused.
			if (!sign(b).equals(h.optString("sign"))) throw new Refusal("0", "签名错误");
			JSONObject[] out = {null};
			String des = call(path, h, b, out);
			head.put("rspCode", "1").put("repDes", des);
			rsp.put("Head", head).put("Body", out[0] == null ? new JSONObject() : out[0]);
		} catch (Refusal r) {
			put(head, "rspCode", r.code);
			put(head, "repDes", r.getMessage());
			put(rsp, "Head", head);
			put(rsp, "Body", new JSONObject());
		} catch (JSONException e) {
			put(head, "rspCode", "0");
			put(head, "repDes", "请求格式错误");
			put(rsp, "Head", head);
			put(rsp, "Body", new JSONObject());
		}
		System.out.println("[backend] " + path + " -> " + head.optString("rspCode") + " " + head.optString("repDes"));
		return rsp.toString();
	}

	/** Runs one endpoint; puts the reply Body into out[0] and returns the success description. */
	private String call(String path, JSONObject h, JSONObject b, JSONObject[] out) throws JSONException {
		JSONObject body = new JSONObject();
		// Set before dispatch so each handler fills body in place. A handler that returns early
		// leaves it empty.
		out[0] = body;
		switch (path) {
			// ---- user
			case "user/getSecurityCode": {
				String phone = phone(b.optString("username"));
				String type = str(b, "smsType");
				boolean known = users.containsKey(phone);
				// smsType "1" registers a new phone. Every other type needs a phone that is
				// already registered.
				if ("1".equals(type) && known) throw new Refusal("0", "该手机号已注册");
				if (!"1".equals(type) && !known) throw new Refusal("0", "该手机号尚未注册");
				// Always six digits, zero-padded: 42 becomes "000042".
				String code = String.format("%06d", random.nextInt(1000000));
				smsCodes.put(phone + "#" + type, code);
				smsCodes.put(phone + "#last", code);
				System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "（类型 " + type + "）");
				body.put("securityCode", code);
				return "验证码已发送";
			}
			case "user/login": {
				String phone = phone(b.optString("username"));
				JSONObject u = users.get(phone);
				if (u == null) throw new Refusal("0", "该手机号尚未注册");
				// In mode "2" the password field carries a type-2 SMS code. Otherwise it must
				// equal the stored MD5 hex, ignoring case.
				if ("2".equals(b.optString("mode"))) checkCode(phone, "2", b.optString("password"));
				else if (!u.getString("pwd").equalsIgnoreCase(b.optString("password")))
					throw new Refusal("0", "用户名或密码错误");
				String token = UUID.randomUUID().toString().replace("-", "");
				sessions.put(token, phone);
				JSONObject cloud = seed.getJSONObject("cloud");
				body.put("tokenId", token).put("cardNo", u.optString("cardNo")).put("cardType", u.optString("cardType"))
						.put("insuredMobile", phone).put("insuredName", u.optString("insuredName"))
						.put("age", age(u)).put("memberId", u.optString("memberId")).put("password", u.getString("pwd"))
						.put("sex", u.optString("sex")).put("email", u.optString("email"))
						.put("realName", u.optString("insuredName")).put("birthday", u.optString("birthday"))
						.put("appId", cloud.optString("appId")).put("bucket", cloud.optString("bucket"))
						.put("auth", md5(token + cloud.optString("appId")));
				return "登录成功";
			}
			case "user/userRegist": {
				String phone = phone(b.optString("username"));
				if (users.containsKey(phone)) throw new Refusal("0", "该手机号已注册");
				checkCode(phone, "1", b.optString("code"));
				String pwd = str(b, "password");
				JSONObject u = new JSONObject().put("phone", phone).put("pwd", md5(pwd))
						.put("memberId", "M" + (++serial)).put("coupons", new JSONArray());
				users.put(phone, u);
				return "注册成功";
			}
			case "user/passwordFindback": {
				String phone = phone(b.optString("username"));
				JSONObject u = users.get(phone);
				if (u == null) throw new Refusal("0", "该手机号尚未注册");
				checkCode(phone, "3", b.optString("code"));
				// newPassword is preferred and password is the fallback. The value is hashed here,
				// whereas passwordChange stores newPassword as sent, only lower-cased.
				String pwd = b.optString("newPassword", b.optString("password"));
				if (pwd.isEmpty()) throw new Refusal("0", "请输入新密码");
				u.put("pwd", md5(pwd));
				return "密码已重置";
			}
			case "user/passwordChange": {
				JSONObject u = user(h);
				if (!u.getString("pwd").equalsIgnoreCase(b.optString("oldPassword"))) throw new Refusal("0", "原密码错误");
				u.put("pwd", str(b, "newPassword").toLowerCase());
				return "密码修改成功";
			}
			case "user/updateUserInfo": {
				JSONObject u = user(h);
				String cardType = b.optString("cardType"), cardNo = b.optString("cardNo");
				if ("120001".equals(cardType) && !cardNo.isEmpty() && !cardNo.matches("\\d{17}[\\dXx]"))
					throw new Refusal("0", "身份证号码格式不正确");
				String name = first(b, "realName", "insuredName");
				if (!name.isEmpty()) u.put("insuredName", name);
				copy(b, u, "sex", "cardType", "cardNo", "birthday", "email");
				// With no birthday sent, the birthday comes from characters 6 to 13 of an
				// 18-character card number. "11010119900307123X" gives 1990-03-07.
				if ("120001".equals(u.optString("cardType")) && u.optString("cardNo").length() == 18 && b.optString("birthday").isEmpty()) {
					String c = u.getString("cardNo");
					u.put("birthday", c.substring(6, 10) + "-" + c.substring(10, 12) + "-" + c.substring(12, 14));
				}
				body.put("age", age(u));
				return "个人资料已保存";
			}
			case "user/feedback": {
				String content = str(b, "content");
				feedback.add(new JSONObject().put("content", content).put("linkTel", b.optString("linkTel"))
						.put("username", b.optString("username")).put("time", now()));
				return "感谢您的反馈，我们会尽快处理";
			}
			case "user/versionCheck": {
				JSONObject v = seed.getJSONObject("latestVersion");
				// toInt gives 0 for a missing or bad value, so such a client counts as older than
				// any release.
				int client = toInt(b.optString("clientVersion"));
				body.put("serverVersion", String.valueOf(v.getInt("versionCode")))
						.put("forced", client < v.optInt("minVersionCode") ? "1" : "0")
						.put("url", base + "/apic/app/latest");
				return client < v.getInt("versionCode") ? "发现新版本 " + v.optString("versionName") : "已是最新版本！";
			}
			case "user/funds": {
				JSONObject u = user(h);
				JSONArray funds = new JSONArray();
				for (JSONObject c : claimsOf(u)) {
					if (c.optString("payMoney").isEmpty()) continue;
					funds.put(new JSONObject().put("type", "1").put("fundName", "理赔款").put("fundCount", "+" + c.getString("payMoney"))
							.put("fundDate", c.optString("payTime")).put("proName", c.optString("proName"))
							.put("insuredName", c.optString("insuredName")));
				}
				body.put("funds", funds);
				return "查询成功";
			}
			case "user/orderCancel": {
				JSONObject o = unpaidOrder(user(h), str(b, "orderNo"));
				o.put("status", "C").put("cancelTime", now());
				return "订单" + o.getString("orderNo") + "已取消";
			}
			case "user/nopayments": {
				JSONObject u = user(h);
				JSONArray list = new JSONArray();
				for (JSONObject o : orders)
					if (o.getString("owner").equals(u.getString("phone")) && "0".equals(o.getString("status")))
						list.put(new JSONObject().put("orderNo", o.getString("orderNo")).put("appNo", o.getString("appNo"))
								.put("cardNo", u.optString("cardNo")).put("insuredName", u.optString("insuredName"))
								.put("proName", proName(o.getString("proNo"))).put("startDate", o.optString("begin"))
								.put("endDate", o.optString("end")).put("money", o.getString("money")));
				body.put("nopays", list);
				return "查询成功";
			}
			case "user/invoiceSend": {
				JSONObject u = user(h);
				JSONObject p = ownPolicy(u, str(b, "policyNo"));
				if (!"1".equals(b.optString("paperInvoiceFlag")) && !"1".equals(b.optString("paperPolicyFlag")))
					throw new Refusal("0", "请选择需要邮寄的纸质发票或纸质保单");
				for (String k : new String[]{"receiver", "linkTel", "address", "zip"}) str(b, k);
				JSONObject inv = new JSONObject(b.toString()).put("time", now());
				invoices.add(inv);
				p.put("invoiceRequested", "1");
				return "申请已提交，将邮寄至" + b.getString("address");
			}
			case "user/getCounts": {
				JSONObject u = user(h);
				double unpaid = 0, paid = 0;
				int open = 0;
				for (JSONObject o : orders)
					if (o.getString("owner").equals(u.getString("phone")) && "0".equals(o.getString("status")))
						unpaid += Double.parseDouble(o.getString("money"));
				for (JSONObject c : claimsOf(u)) {
					if (!c.optString("payMoney").isEmpty()) paid += Double.parseDouble(c.getString("payMoney"));
					// A claim counts as open unless its flag is "0".
					if (!"0".equals(c.optString("flag"))) open++;
				}
				body.put("nopays", money(unpaid)).put("claimMoneys", money(paid))
						.put("cards", String.valueOf(list(u.optJSONArray("coupons")).size())).put("myClaims", String.valueOf(open));
				return "查询成功";
			}
			case "user/myCoupon": {
				List<JSONObject> coupons = list(user(h).optJSONArray("coupons"));
				if (coupons.isEmpty()) return "暂无卡券";
				copy(coupons.get(0), body, "cardStockValue", "cardStockType", "startDate", "endDate", "proLimit", "platLimit", "status");
				return "查询成功";
			}
			// ---- claims
			case "claim/latestClaims": {
				JSONArray list = new JSONArray();
				List<JSONObject> paid = new ArrayList<>();
				for (JSONObject c : claims) if (!c.optString("payMoney").isEmpty()) paid.add(c);
				paid.sort((x, y) -> y.optString("payTime").compareTo(x.optString("payTime")));
				for (JSONObject c : paid) {
					String name = c.optString("insuredName");
					String pno = c.optString("policyNo");
					// Keeps only the last four digits, so "ABC123456" becomes "****3456". The name
					// keeps its first character followed by "**".
					list.put(new JSONObject().put("policyNo", pno.length() > 4 ? "****" + pno.substring(pno.length() - 4) : pno)
							.put("proName", c.optString("proName"))
							.put("claimInfo", (name.isEmpty() ? "" : name.charAt(0) + "**") + " 于" + c.optString("payTime") + "获赔" + c.getString("payMoney") + "元"));
				}
				body.put("latestClaims", list);
				return "查询成功";
			}
			case "claim/policyDetail": {
				JSONObject u = user(h);
				String no = str(b, "policyNo");
				if ("A".equalsIgnoreCase(b.optString("type"))) {
					JSONObject o = null;
					for (JSONObject x : orders)
						if (x.getString("owner").equals(u.getString("phone")) && (no.equals(x.getString("appNo")) || no.equals(x.getString("orderNo")))) o = x;
					if (o == null) throw new Refusal("0", "未找到该投保单");
					body.put("applyDetail", applyDetail(u, o.getString("appNo"), o.getString("proNo"), o.optString("begin"), o.optString("end"),
							u.optString("insuredName"), u.optString("cardType"), u.optString("cardNo"), u.optString("email"), "01", o.getString("money"), null));
				} else {
					JSONObject p = ownPolicy(u, no);
					body.put("applyDetail", applyDetail(u, no, p.getString("proNo"), p.optString("begin"), p.optString("end"),
							p.optString("insuredName"), p.optString("cardType"), p.optString("cardNo"), p.optString("email"),
							p.optString("relation"), productOf(p).optString("prm"), p));
				}
				return "查询成功";
			}
			case "claim/showClaimPage": {
				JSONObject u = user(h);
				JSONArray groups = policyGroups(u, "1", "");
				JSONArray mine = claimRecords(u, 0, Integer.MAX_VALUE);
				// "2" when the user has claims, "1" when the user has only claimable policies, and
				// "0" otherwise.
				body.put("flag", mine.length() > 0 ? "2" : groups.length() > 0 ? "1" : "0")
						.put("policys", groups).put("claims", mine);
				JSONObject[] latest = {null};
				// Reuses the latestClaims case, which reads neither h nor b.
				call("claim/latestClaims", h, new JSONObject(), latest);
				body.put("latestClaims", latest[0].getJSONArray("latestClaims"));
				return "查询成功";
			}
			case "claim/policyList": {
				body.put("policys", policyGroups(user(h), b.optString("status"), b.optString("proNo")));
				return "查询成功";
			}
			case "claim/myPolicyList": {
				JSONObject u = user(h);
				JSONArray list = new JSONArray();
				for (JSONObject p : policiesOf(u)) {
					if (!b.optString("proNo").isEmpty() && !b.getString("proNo").equals(p.getString("proNo"))) continue;
					if (!"I".equals(p.getString("status"))) continue;
					JSONObject pr = productOf(p);
					list.put(new JSONObject().put("policyNo", p.getString("policyNo")).put("proNo", p.getString("proNo"))
							.put("proName", pr.optString("proName")).put("policyStatus", p.getString("status"))
							.put("insuredName", p.optString("insuredName")).put("cardNo", p.optString("cardNo"))
							.put("insuredBegin", p.optString("begin")).put("insuredEnd", p.optString("end"))
							.put("appTime", p.optString("appTime")).put("prm", pr.optString("prm")).put("amt", pr.optString("amt"))
							.put("ctext1", p.optString("ctext1")).put("imei", p.optString("imei")));
				}
				body.put("policys", list);
				return list.length() == 0 ? "暂无可报案的保单" : "查询成功";
			}
			case "claim/registSubmit": {
				JSONObject u = user(h);
				JSONObject p = ownPolicy(u, str(b, "policyNo"));
				if (!"I".equals(p.getString("status")) || !"1".equals(p.optString("canSelfClaim")))
					throw new Refusal("0", "该保单不能自助报案");
				for (String k : new String[]{"lostTime", "lostMoney", "bankNumber"}) str(b, k);
				JSONObject c = newClaim(u.getString("phone"), "R", p.getString("proNo"), p.getString("policyNo"), p.optString("insuredName"));
				copy(b, c, "lostTime", "lostMoney", "transTime", "transMerchant", "transAddress", "transMoney", "bankCode", "bankNumber", "tel", "email");
				c.put("claimStatus", "待上传资料");
				progress(c, "报案成功，请上传理赔资料");
				body.put("registNo", c.getString("registNo"));
				return "报案成功";
			}
			case "claim/reportInfoSubmit": {
				JSONObject u = user(h);
				JSONObject p = ownPolicy(u, str(b, "policyNo"));
				JSONObject sp = provider(str(b, "spCode"));
				if (sp == null) throw new Refusal("0", "未找到该服务商");
				JSONObject c = newClaim(u.getString("phone"), "R", p.getString("proNo"), p.getString("policyNo"), p.optString("insuredName"));
				c.put("spCode", sp.getString("spCode")).put("phoneType", b.optString("ctext1")).put("imei", b.optString("ctext2"))
						.put("claimStatus", "待送修");
				progress(c, "报案成功，请将手机送至" + sp.getString("spName"));
				body.put("registNo", c.getString("registNo"));
				return "报案成功";
			}
			case "claim/imageUpload":
			case "carclaim/imageUpload": {
				JSONObject c = ownClaim(user(h), str(b, "registNo"));
				JSONArray infos = b.optJSONArray("imageInfo");
				if (infos == null || infos.length() == 0) throw new Refusal("0", "请上传理赔照片");
				JSONArray imgs = c.getJSONArray("images");
				for (JSONObject in : list(infos)) {
					if (in.optString("imageUrl").isEmpty()) throw new Refusal("0", "照片地址为空");
					JSONObject old = null;
					// An image whose imageId matches an existing one updates that entry. Any other
					// image is appended with a new IMG id.
					for (JSONObject x : list(imgs)) if (!in.optString("imageId").isEmpty() && in.getString("imageId").equals(x.optString("imageId"))) old = x;
					if (old == null) {
						old = new JSONObject().put("imageId", "IMG" + (++serial));
						imgs.put(old);
					}
					copy(in, old, "cliaimType", "imageType", "imageName", "imageDesc", "imageUrl", "dispatchFlag", "dispatchFlag_small", "imagePhotoAddr");
					old.put("sts", "1");
				}
				copy(b, c, "imagePhotoAddr", "custOrg");
				if (!c.optString("custOrg").isEmpty()) c.put("spCode", c.getString("custOrg"));
				JSONObject payee = b.optJSONObject("payee");
				if (payee != null) c.put("payee", payee);
				// Car claims, and claims that already have a payee, skip the payee step. Otherwise
				// flag "2" asks for a bank account.
				boolean needPayee = !"1".equals(c.optString("carFlag")) && !c.has("payee");
				c.put("auditStatus", "1").put("reason", "").put("flag", needPayee ? "2" : "0")
						.put("claimStatus", needPayee ? "待上传赔款账号" : "审核中");
				progress(c, "理赔资料已上传（" + infos.length() + "张照片）");
				return "资料提交成功";
			}
			case "claim/bankUpload": {
				JSONObject c = ownClaim(user(h), str(b, "registNo"));
				JSONObject payee = b.optJSONObject("payee");
				if (payee == null || payee.optString("payeeName").isEmpty() || payee.optString("bankCardNo").isEmpty())
					throw new Refusal("0", "请填写领款人及银行卡号");
				c.put("payee", payee).put("flag", "0").put("claimStatus", "审核中");
				progress(c, "赔款账号已上传");
				return "赔款账号提交成功";
			}
			case "claim/myRegists": {
				// A page below 1, or one that cannot be parsed, means page 1.
				int page = Math.max(1, toInt(b.optString("page")));
				body.put("claims", claimRecords(user(h), (page - 1) * PAGE_SIZE, PAGE_SIZE));
				return "查询成功";
			}
			case "claim/myClaimList": {
				JSONObject u = user(h);
				JSONArray list = new JSONArray();
				for (JSONObject c : claimsOf(u)) {
					if (!"080006".equals(c.optString("proNo"))) continue;
					JSONObject p = policy(c.getString("policyNo"));
					JSONObject sp = provider(c.optString("spCode"));
					list.put(new JSONObject().put("registNo", c.getString("registNo")).put("registTime", c.optString("registTime"))
							.put("policyNo", c.getString("policyNo")).put("proNo", c.getString("proNo")).put("proName", c.optString("proName"))
							.put("insuredName", c.optString("insuredName")).put("claimStatus", c.optString("claimStatus"))
							.put("imei", c.optString("imei", p == null ? "" : p.optString("imei")))
							.put("phoneType", c.optString("phoneType", p == null ? "" : p.optString("phoneType")))
							.put("expressNo", c.optString("expressNo")).put("spName", sp == null ? "" : sp.getString("spName"))
							.put("spAddress", sp == null ? "" : sp.getString("spAdd")).put("spTel", sp == null ? "" : sp.getString("tel"))
							.put("spBusinessTime", sp == null ? "" : sp.getString("workTime")));
				}
				body.put("claims", list);
				return "查询成功";
			}
			case "claim/imageDownLoad":
			case "carclaim/imageDownLoad": {
				JSONObject c = ownClaim(user(h), str(b, "registNo"));
				body.put("reason", c.optString("reason")).put("imageInfo", new JSONArray(c.getJSONArray("images").toString()));
				return "查询成功";
			}
			case "claim/delayDetail": {
				JSONObject p = ownPolicy(user(h), str(b, "policyNo"));
				if (!p.has("planDepartTime")) throw new Refusal("0", "该保单不是航班延误险");
				delayDetail(p, body);
				return "查询成功";
			}
			case "claim/evaluationSubmit": {
				// This handler reads the key "registno" in lower case.
				JSONObject c = ownClaim(user(h), str(b, "registno"));
				if (c.optString("spCode").isEmpty() || c.has("evaluation")) throw new Refusal("0", "该案件无需评价");
				int score = toInt(b.optString("evaluationScore"));
				if (score < 1 || score > 5) throw new Refusal("0", "请为服务打分");
				c.put("evaluation", new JSONObject().put("score", score).put("info", b.optString("evaluationInfo")).put("time", now()));
				return "评价成功";
			}
			// ---- cars
			case "carclaim/registSubmit": {
				JSONObject u = user(h);
				for (String k : new String[]{"plateNo", "carOwner", "insuredTime", "insuredSite", "registName", "registTel"}) str(b, k);
				JSONObject c = newClaim(u.getString("phone"), "RC", "", "", b.getString("carOwner"));
				copy(b, c, "plateNo", "engineNo", "carOwner", "insuredTime", "insuredSite", "lon", "lat", "locateSite", "registName", "registTel");
				c.put("carFlag", "1").put("proName", "机动车辆保险").put("claimStatus", "待自助查勘");
				progress(c, "车险报案成功，请进行自助查勘");
				body.put("registNo", c.getString("registNo"));
				return "报案成功";
			}
			case "carclaim/sproviderList": {
				double lat, lon;
				try {
					lat = Double.parseDouble(str(b, "lat"));
					lon = Double.parseDouble(str(b, "lon"));
				} catch (NumberFormatException e) {
					throw new Refusal("0", "无法获取当前位置");
				}
				// In metres. A missing distance means no limit.
				double max = b.optString("distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(b.getString("distance"));
				List<JSONObject> near = new ArrayList<>();
				for (JSONObject sp : providers) {
					long d = Math.round(distance(lat, lon, sp.getDouble("lat"), sp.getDouble("lon")));
					if (d <= max) near.add(new JSONObject().put("spCode", sp.getString("spCode")).put("spName", sp.getString("spName"))
							.put("spAdd", sp.getString("spAdd")).put("tel", sp.getString("tel")).put("workTime", sp.getString("workTime"))
							.put("lan", sp.getDouble("lat")).put("lon", sp.getDouble("lon")).put("score", sp.getDouble("score")).put("distance", d));
				}
				near.sort((x, y) -> Long.compare(x.optLong("distance"), y.optLong("distance")));
				body.put("sproviders", new JSONArray(near));
				return near.isEmpty() ? "附近暂无服务商" : "查询成功";
			}
			// ---- products
			case "product/advertisement": {
				JSONArray list = new JSONArray();
				for (JSONObject a : ads)
					list.put(new JSONObject().put("imageUrl", base + "/apic/files/ads/" + a.getString("id") + ".png")
							.put("toUrl", base + "/apic/product/detail?proNo=" + a.getString("proNo")));
				body.put("advertisements", list);
				return "查询成功";
			}
			case "product/riskList": {
				JSONArray list = new JSONArray();
				for (JSONObject p : products.values())
					list.put(new JSONObject().put("riskCode", p.getString("proNo")).put("riskName", p.getString("proName"))
							.put("prm", p.optString("prm")).put("amt", p.optString("amt")));
				body.put("risks", list);
				return "查询成功";
			}
			case "product/getSerialNumber": {
				JSONObject o = unpaidOrder(user(h), str(b, "orderNo"));
				// The amounts may differ by up to 0.001 before the payment is refused.
				if (!b.optString("money").isEmpty() && Math.abs(Double.parseDouble(b.getString("money")) - Double.parseDouble(o.getString("money"))) > 0.001)
					throw new Refusal("0", "支付金额与订单金额不符");
				String mode = b.optString("payMode");
				String serialNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial);
				o.put("serialNo", serialNo).put("payMode", mode);
				if ("1".equals(mode)) {
					body.put("type", 1).put("model", "00").put("prepayid", serialNo);
				} else if ("3".equals(mode)) {
					String nonce = UUID.randomUUID().toString().replace("-", "");
					String ts = String.valueOf(System.currentTimeMillis() / 1000);
					body.put("type", 0).put("appid", "wx0000000000000000").put("partnerid", "1900000000").put("prepayid", serialNo)
							.put("noncestr", nonce).put("timestamp", ts).put("package", "Sign=WXPay")
							.put("sign", md5("appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
									+ serialNo + "&timestamp=" + ts + "&key=" + SIGN_KEY).toUpperCase());
				} else {
					throw new Refusal("0", "暂不支持该支付方式");
				}
				body.put("orderNo", o.getString("orderNo")).put("money", o.getString("money"));
				return "下单成功";
			}
			case "product/appNeedConfirmList": {
				JSONObject u = user(h);
				JSONArray apps = new JSONArray(), eva = new JSONArray();
				for (JSONObject a : applications)
					if (a.getString("owner").equals(u.getString("phone")) && "4".equals(a.getString("status")))
						apps.put(new JSONObject().put("appNo", a.getString("appNo")).put("proNo", a.getString("proNo"))
								.put("insureName", proName(a.getString("proNo"))).put("insurant", u.optString("insuredName"))
								.put("appTime", a.optString("appTime")).put("beginTime", a.optString("begin")).put("endTime", a.optString("end"))
								.put("appMoney", a.optString("appMoney")).put("insureMoney", a.optString("insureMoney")).put("status", a.getString("status")));
				for (JSONObject c : claimsOf(u)) {
					JSONObject sp = provider(c.optString("spCode"));
					if (sp != null && !c.has("evaluation"))
						eva.put(new JSONObject().put("registno", c.getString("registNo")).put("proName", c.optString("proName"))
								.put("createTime", c.optString("registTime")).put("provider_code", sp.getString("spCode"))
								.put("sproviderName", sp.getString("spName")));
				}
				body.put("appList", apps).put("evasubmitList", eva);
				return "查询成功";
			}
			case "product/appDetail": {
				JSONObject u = user(h);
				JSONObject a = ownApplication(u, str(b, "appNo"));
				JSONObject pr = products.get(a.getString("proNo"));
				body.put("applyDetail", new JSONObject().put("proNo", a.getString("proNo")).put("proName", pr.getString("proName"))
						.put("prm", a.optString("appMoney")).put("amt", a.optString("insureMoney"))
						.put("insuranceBegin", a.optString("begin")).put("insuraceEnd", a.optString("end"))
						.put("insuredInfo", new JSONObject().put("insuredName", u.optString("insuredName")))
						.put("applicantInfo", new JSONObject().put("applicantName", u.optString("insuredName")).put("certfNo", u.optString("cardNo"))
								.put("mobile", u.getString("phone")).put("email", u.optString("email")).put("linkMan", u.optString("insuredName")))
						.put("addRisk", new JSONArray().put(addRisk(pr))).put("targetList", new JSONArray()));
				return "查询成功";
			}
			case "product/appConfirm": {
				JSONObject u = user(h);
				JSONObject a = ownApplication(u, str(b, "appNo"));
				// Only status "4" can be confirmed. It becomes "5" and creates a new unpaid order.
				if (!"4".equals(a.getString("status"))) throw new Refusal("0", "该投保单无需确认");
				a.put("status", "5");
				JSONObject o = new JSONObject().put("orderNo", "D" + (++serial)).put("appNo", a.getString("appNo")).put("owner", u.getString("phone"))
						.put("proNo", a.getString("proNo")).put("money", a.optString("appMoney")).put("begin", a.optString("begin"))
						.put("end", a.optString("end")).put("status", "0");
				orders.add(o);
				return "投保确认成功，请尽快支付";
			}
			case "customservice/linktels": {
				JSONArray list = new JSONArray();
				for (JSONObject t : serviceTels)
					list.put(new JSONObject().put("serviceName", t.getString("serviceName")).put("hostNumber", t.getString("hostNumber"))
							.put("extensionNumber", t.optString("extensionNumber")).put("iconUrl", t.getString("iconUrl")));
				body.put("tels", list);
				return "查询成功";
			}
			default:
				throw new Refusal("0", "接口不存在：" + path);
		}
	}

	// ---------------------------------------------------------------- state helpers

	private JSONObject user(JSONObject head) {
		String phone = sessions.get(head.optString("tokenId"));
		if (phone == null || !users.containsKey(phone)) throw new Refusal("2", "登录已过期，请重新登录");
		return users.get(phone);
	}

	private void checkCode(String phone, String smsType, String code) {
		String expected = smsCodes.get(phone + "#" + smsType);
		if (expected == null || !expected.equals(code)) throw new Refusal("0", "验证码错误或已失效");
		// Removed once matched, so each code works only once.
		smsCodes.remove(phone + "#" + smsType);
	}

	private JSONObject policy(String no) {
		for (JSONObject p : policies) if (p.optString("policyNo").equals(no)) return p;
		return null;
	}

	private JSONObject ownPolicy(JSONObject u, String no) {
		JSONObject p = policy(no);
		if (p == null || !p.optString("owner").equals(u.optString("phone"))) throw new Refusal("0", "未找到该保单");
		return p;
	}

	private List<JSONObject> policiesOf(JSONObject u) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject p : policies) if (p.optString("owner").equals(u.optString("phone"))) l.add(p);
		return l;
	}

	private List<JSONObject> claimsOf(JSONObject u) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject c : claims) if (c.optString("owner").equals(u.optString("phone"))) l.add(c);
		// Sorted as strings. This gives newest first because "yyyy-MM-dd HH:mm:ss" sorts in time
		// order.
		l.sort((x, y) -> y.optString("registTime").compareTo(x.optString("registTime")));
		return l;
	}

	private JSONObject ownClaim(JSONObject u, String registNo) {
		for (JSONObject c : claims)
			if (c.optString("registNo").equals(registNo) && c.optString("owner").equals(u.optString("phone"))) return c;
		throw new Refusal("0", "未找到该案件");
	}

	private JSONObject unpaidOrder(JSONObject u, String orderNo) {
		for (JSONObject o : orders)
			if (o.optString("orderNo").equals(orderNo) && o.optString("owner").equals(u.optString("phone"))) {
				if (!"0".equals(o.optString("status"))) throw new Refusal("0", "该订单已取消或已支付");
				return o;
			}
		throw new Refusal("0", "未找到该订单");
	}

	private JSONObject ownApplication(JSONObject u, String appNo) {
		for (JSONObject a : applications)
			if (a.optString("appNo").equals(appNo) && a.optString("owner").equals(u.optString("phone"))) return a;
		throw new Refusal("0", "未找到该投保单");
	}

	private JSONObject provider(String spCode) {
		for (JSONObject sp : providers) if (sp.optString("spCode").equals(spCode)) return sp;
		return null;
	}

	private JSONObject productOf(JSONObject p) {
		JSONObject pr = products.get(p.optString("proNo"));
		return pr == null ? new JSONObject() : pr;
	}

	private String proName(String proNo) {
		JSONObject pr = products.get(proNo);
		return pr == null ? "" : pr.optString("proName");
	}

	private JSONObject newClaim(String owner, String prefix, String proNo, String policyNo, String insuredName) throws JSONException {
		// The registNo is the prefix, then six date digits, then the next serial number.
		JSONObject c = new JSONObject().put("registNo", prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + (++serial))
				.put("owner", owner).put("proNo", proNo).put("proName", proName(proNo)).put("policyNo", policyNo)
				.put("insuredName", insuredName).put("registTime", now()).put("flag", "1").put("auditStatus", "0")
				.put("images", new JSONArray()).put("progress", new JSONArray());
		claims.add(c);
		return c;
	}

	private static void progress(JSONObject c, String info) throws JSONException {
		if (!c.has("progress")) c.put("progress", new JSONArray());
		c.getJSONArray("progress").put(new JSONObject().put("at", now()).put("info", info));
	}

	/** Policies grouped by insured person, as PolicyListRsp.Policys; status "1" keeps only the claimable ones. */
	private JSONArray policyGroups(JSONObject u, String status, String proNo) throws JSONException {
		Map<String, JSONObject> groups = new LinkedHashMap<>();
		for (JSONObject p : policiesOf(u)) {
			if ("1".equals(status) && !("I".equals(p.getString("status")) && "1".equals(p.optString("canSelfClaim")))) continue;
			if (!proNo.isEmpty() && !proNo.equals(p.getString("proNo"))) continue;
			// Policies are grouped by card number and insured name.
			String key = p.optString("cardNo") + "|" + p.optString("insuredName");
			JSONObject g = groups.get(key);
			if (g == null) {
				g = new JSONObject().put("insuredName", p.optString("insuredName")).put("relation", p.optString("relation"))
						.put("cardType", p.optString("cardType")).put("cardNo", p.optString("cardNo")).put("tel", p.optString("tel"))
						.put("email", p.optString("email")).put("policyList", new JSONArray());
				groups.put(key, g);
			}
			g.getJSONArray("policyList").put(new JSONObject().put("policyNo", p.getString("policyNo")).put("policyStatus", p.getString("status"))
					.put("proNo", p.getString("proNo")).put("proName", proName(p.getString("proNo")))
					.put("insuredBegin", p.optString("begin")).put("insuredEnd", p.optString("end"))
					.put("canSelfClaim", "I".equals(p.getString("status")) ? p.optString("canSelfClaim", "0") : "0"));
		}
		JSONArray out = new JSONArray();
		for (JSONObject g : groups.values()) out.put(g.put("policyNum", String.valueOf(g.getJSONArray("policyList").length())));
		return out;
	}

	/** The user's claims newest first, as LiPeiRecordRsp.Claims. */
	private JSONArray claimRecords(JSONObject u, int from, int count) throws JSONException {
		List<JSONObject> all = claimsOf(u);
		JSONArray out = new JSONArray();
		// The long sum avoids int overflow. An int from of 10 plus MAX_VALUE would wrap to a
		// negative number and end the loop at once.
		for (int i = from; i < all.size() && i < (long) from + count; i++) {
			JSONObject c = all.get(i);
			JSONArray prog = new JSONArray();
			for (JSONObject p : list(c.optJSONArray("progress")))
				prog.put(new JSONObject().put("claimTime", p.optString("at")).put("claimInfo", p.optString("info")));
			out.put(new JSONObject().put("registNo", c.getString("registNo")).put("claimStatus", c.optString("claimStatus"))
					.put("insuredName", c.optString("insuredName")).put("proNo", c.optString("proNo")).put("proName", c.optString("proName"))
					.put("registTime", c.optString("registTime")).put("flag", c.optString("flag")).put("auditStatus", c.optString("auditStatus"))
					.put("carFlag", c.optString("carFlag", "0")).put("claimProgress", prog));
		}
		return out;
	}

	private JSONObject addRisk(JSONObject pr) throws JSONException {
		return new JSONObject().put("riskNo", pr.optString("riskNo")).put("riskName", pr.optString("riskName"))
				.put("riskType", 1).put("seqNo", "1").put("riskAmt", pr.optString("amt"));
	}

	private JSONObject applyDetail(JSONObject u, String no, String proNo, String begin, String end, String insuredName, String cardType,
			String cardNo, String email, String relation, String prm, JSONObject p) throws JSONException {
		JSONObject pr = products.containsKey(proNo) ? products.get(proNo) : new JSONObject();
		JSONObject d = new JSONObject().put("policyNo", no).put("proNo", proNo).put("proName", pr.optString("proName"))
				.put("prm", prm).put("insuranceBegin", begin).put("insuraceEnd", end).put("periodDate", pr.optString("period"))
				.put("duration", pr.optString("period"))
				.put("insuranceTime", begin + "至" + end).put("insuredName", insuredName)
				.put("insuredInfo", new JSONObject().put("insuredName", insuredName).put("relation", relation))
				.put("applicantInfo", new JSONObject().put("applicantName", u.optString("insuredName")).put("cardType", u.optString("cardType"))
						.put("cardNo", u.optString("cardNo")).put("mobile", u.optString("phone")).put("email", u.optString("email"))
						.put("birthday", u.optString("birthday")).put("flightNo", p == null ? "" : p.optString("flightNo"))
						.put("flightDate", p == null || p.optString("planDepartTime").length() < 10 ? "" : p.getString("planDepartTime").substring(0, 10)))
				.put("addRisk", new JSONArray().put(addRisk(pr)));
		if (p != null && p.has("planDepartTime")) {
			String plan = p.getString("planDepartTime");
			d.put("flightNo", p.optString("flightNo")).put("planDepartTime", plan).put("departTime", plan)
					.put("arriveTime", shift(plan, 140)).put("deptAirportName", p.optString("deptAirportName"))
					.put("destAirport", p.optString("destAirport"));
		}
		return d;
	}

	/** Flight-delay progress (HangYanXianPolicyDetailRsq.Body) from the flight's plan, its delay and the clock. */
	private void delayDetail(JSONObject p, JSONObject body) throws JSONException {
		String plan = p.getString("planDepartTime");
		long planAt = parse(plan).getTime(), nowAt = System.currentTimeMillis();
		int delay = p.optInt("delayMinutes");
		JSONArray items = new JSONArray().put(new JSONObject().put("delayTime", plan).put("delayInfo", "计划起飞").put("status", 1).put("claimMark", ""));
		long wait = 0;
		if (nowAt < planAt) {
			wait = planAt - nowAt;
			items.put(new JSONObject().put("delayTime", now()).put("delayInfo", "距计划起飞").put("status", 2).put("claimMark", ""));
		} else if (delay > 0 && nowAt < planAt + delay * 60000L) {
			wait = planAt + delay * 60000L - nowAt;
			items.put(new JSONObject().put("delayTime", now()).put("delayInfo", "航班延误中").put("status", 2).put("claimMark", ""));
		} else {
			// The payout is 200 per full 120 minutes of delay, capped at 600. A delay of 250 gives
			// 400, 90 gives 0, and 500 gives 600.
			int pay = Math.min(600, delay / 120 * 200);
			items.put(new JSONObject().put("delayTime", shift(plan, delay)).put("delayInfo", delay > 0 ? "实际起飞，延误" + delay + "分钟" : "航班准点起飞")
					.put("status", pay > 0 ? 0 : 3).put("claimMark", pay > 0 ? "已符合理赔条件，赔付" + pay + "元" : ""));
		}
		long s = wait / 1000;
		// 3725 seconds left shows as 1 h 2 min 5 s. The wait stays 0 once the flight has departed.
		body.put("reHour", (int) (s / 3600)).put("reMin", (int) (s % 3600 / 60)).put("reSec", (int) (s % 60)).put("items", items);
	}

	// ---------------------------------------------------------------- pages

	private synchronized String page(String path, Map<String, String> q) throws JSONException {
		String hotline = seed.optString("hotline");
		String head = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<style>body{font-family:sans-serif;margin:0;padding:12px}.p{border-bottom:1px solid #ddd;padding:10px 0}"
				+ "button{background:#fb6b0b;color:#fff;border:0;padding:8px 14px}</style>"
				+ "<script>function bridge(n){return window[n];}</script><title>";
		switch (path) {
			case "/apic/product/list": {
				StringBuilder sb = new StringBuilder(head).append("产品列表</title></head><body><h3>安心保险产品</h3>");
				for (JSONObject p : products.values())
					sb.append("<div class=\"p\"><b>").append(p.getString("proName")).append("</b><br>").append(p.optString("desc"))
							.append("<br>保费 ").append(p.optString("prm")).append(" 元 · 保额 ").append(p.optString("amt")).append(" 元<br>")
							.append("<a href=\"javascript:bridge('open').openPageInNewActivity('/apic/product/detail?proNo=")
							.append(p.getString("proNo")).append("')\">查看详情</a></div>");
				return sb.append("<p><a href=\"javascript:bridge('mobile').call('").append(hotline).append("')\">客服电话 ").append(hotline)
						.append("</a></p></body></html>").toString();
			}
			case "/apic/product/detail": {
				JSONObject p = products.get(q.getOrDefault("proNo", ""));
				if (p == null) return null;
				return head + p.getString("proName") + "</title><script>"
						+ "function getUserName(data){var u=JSON.parse(data);var x=new XMLHttpRequest();"
						+ "x.open('POST','/apic/product/order',false);x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
						+ "x.send('proNo=" + p.getString("proNo") + "&username='+encodeURIComponent(u.username)+'&memberId='+encodeURIComponent(u.memberId));"
						+ "var r=JSON.parse(x.responseText);if(r.orderNo){bridge('pay').goPay('" + p.getString("proNo") + "',r.orderNo,r.money);}"
						+ "else{document.getElementById('msg').innerText=r.error;}}</script></head><body>"
						+ "<h3>" + p.getString("proName") + "</h3><p>" + p.optString("desc") + "</p><p>保障期限：" + p.optString("period")
						+ "</p><p>保额：" + p.optString("amt") + " 元</p><p>保费：" + p.optString("prm") + " 元</p><p id=\"msg\"></p>"
						+ "<button onclick=\"bridge('checkloginstate').checkLoginState()\">立即投保</button> "
						+ "<a href=\"javascript:bridge('mobile').call('" + hotline + "')\">咨询客服</a> "
						+ "<a href=\"javascript:bridge('back').goBack()\">返回</a></body></html>";
			}
			case "/apic/product/order": {
				JSONObject u = users.get(q.getOrDefault("username", ""));
				JSONObject p = products.get(q.getOrDefault("proNo", ""));
				// The username and memberId must belong to the same user.
				if (u == null || p == null || !u.optString("memberId").equals(q.get("memberId")))
					return new JSONObject().put("error", "请先登录").toString();
				// Cover begins tomorrow and ends one year after it begins.
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_MONTH, 1);
				String begin = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
				c.add(Calendar.YEAR, 1);
				JSONObject o = new JSONObject().put("orderNo", "D" + (++serial)).put("appNo", "A" + serial).put("owner", u.getString("phone"))
						.put("proNo", p.getString("proNo")).put("money", p.optString("prm")).put("begin", begin)
						.put("end", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())).put("status", "0");
				orders.add(o);
				return new JSONObject().put("orderNo", o.getString("orderNo")).put("money", o.getString("money")).toString();
			}
			case "/apic/app/latest": {
				JSONObject v = seed.getJSONObject("latestVersion");
				return head + "版本更新</title></head><body><h3>最新版本 " + v.optString("versionName") + "（" + v.optInt("versionCode")
						+ "）</h3><p>" + v.optString("notes") + "</p></body></html>";
			}
			default:
				return null;
		}
	}

	// ---------------------------------------------------------------- small utilities

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", x & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] png(String color) {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.decode(color).getRGB();
		// Draws thin white diagonal stripes wherever (x+y)%16 is below 2.
		for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x + y) % 16 < 2 ? 0xffffff : rgb);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<String> keys(JSONObject o) {
		List<String> l = new ArrayList<>();
		o.keys().forEachRemaining(l::add);
		return l;
	}

	private static List<JSONObject> list(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		// A null array gives an empty list, and entries that are not objects are skipped.
		if (a != null) for (int i = 0; i < a.length(); i++) if (a.optJSONObject(i) != null) l.add(a.optJSONObject(i));
		return l;
	}

	private static void put(JSONObject o, String k, Object v) {
		try {
			o.put(k, v);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A required Body field: refusal naming it when empty. */
	private static String str(JSONObject b, String k) {
		String v = b.optString(k).trim();
		// The value is trimmed first, so a value of only spaces counts as missing.
		if (v.isEmpty()) throw new Refusal("0", "缺少参数：" + k);
		return v;
	}

	private static String first(JSONObject b, String... ks) {
		for (String k : ks) if (!b.optString(k).isEmpty()) return b.optString(k);
		return "";
	}

	private static void copy(JSONObject from, JSONObject to, String... ks) throws JSONException {
		for (String k : ks) if (!from.optString(k).isEmpty()) to.put(k, from.getString(k));
	}

	private static String phone(String p) {
		p = p == null ? "" : p.trim();
		// Exactly 11 digits, the first being 1.
		if (!p.matches("1\\d{10}")) throw new Refusal("0", "请输入正确的手机号");
		return p;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			// A null or unparsable value gives 0.
			return 0;
		}
	}

	private static String age(JSONObject u) {
		String b = u.optString("birthday");
		if (b.length() < 10) return "";
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - toInt(b.substring(0, 4));
		// One year is taken off when this year's birthday month and day are still ahead.
		if (now.get(Calendar.MONTH) + 1 < toInt(b.substring(5, 7))
				|| now.get(Calendar.MONTH) + 1 == toInt(b.substring(5, 7)) && now.get(Calendar.DAY_OF_MONTH) < toInt(b.substring(8, 10))) age--;
		return String.valueOf(age);
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static Date parse(String t) {
		try {
			return new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t);
		} catch (Exception e) {
			// A date that cannot be parsed becomes the current time.
			return new Date();
		}
	}

	private static String shift(String t, int minutes) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(parse(t).getTime() + minutes * 60000L));
	}

	/** Great-circle distance in metres. */
	private static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// Haversine formula with an Earth radius of 6371000 metres.
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
