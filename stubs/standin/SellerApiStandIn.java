// Stand-in for the seller API server: a small HTTP server on 127.0.0.1 that serves every path the
// app calls (under /New-Web-Services/es-android-api/, its Admin/ and otp_test/ parts, and the older
// /web_services/customer/), keeps sellers, OTPs and orders in memory, and serves a placeholder
// PNG for every image it names: one solid square whose colour comes from the image's name, so
// different brands, cities and devices look different. This is not the real server. OTPs and
// mails it would send go to its log (stdout and the file named by -Dstandin.log, default
// target/stand-in.log).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The constructor binds an HttpServer to the loopback address, fills the routes map keyed by exact
 * request path, seeds one seller with four orders, then starts serving. Every request passes
 * through handle: a fault keyed by the path's last segment comes first, paths under /img/ get a
 * cached generated PNG, and any other path runs its route on the query and body form fields
 * merged, with body values replacing query ones. Routes run one at a time under this object's
 * lock, as they share the sellers, orders, OTPs and id counters. Placing an order and showing its
 * details both price through Catalogue.quote.
 */
public final class SellerApiStandIn {
    static final String NS = "/New-Web-Services/es-android-api/";
    static final String ADM = NS + "Admin/";
    static final String OTP = NS + "otp_test/";
    static final String LEG = "/web_services/customer/";

    static final String ASSIGNED = "Order Assigned", ON_PROGRESS = "On Progress", COMPLETED = "Completed", CANCEL = "Cancel";
    /** "No date" sentinels the app tests for. */
    static final String NO_ORDER_DATE = "Nov 30,-0001 / 12:00 AM", NO_DT = "Nov 30, -0001 / 12:00 AM";

    private static final DateTimeFormatter SQL = fmt("yyyy-MM-dd HH:mm:ss"), LIST_DATE = fmt("MMM dd,yyyy/hh:mm a"),
            ORDER_DATE = fmt("MMM dd,yyyy / hh:mm a"), DT = fmt("MMM dd, yyyy / hh:mm a");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, byte[]> PNGS = new HashMap<>();

    private final HttpServer server;
    private final String base;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    /**
     * Faults a test sets: a request whose file name is a key answers with that HTTP status, or
     * drops its connection for 0.
     */
    public final Map<String, Integer> faults = new java.util.concurrent.ConcurrentHashMap<>();

    static final class Seller {
        String id, name, email, mobile, password, state, city;
    }

    static final class Order {
        String id, sellerId, itemId, defects, accessories, periodId, conditionId, promoCode = "0", source;
        long devicePrice, finalPrice, promoValue;
        String name, phone, email, address, city, state, pincode, pickupTime;
        String status = ON_PROGRESS, requote = "0", rescheduleFlag = "0", reason = "", vendorId = "0", vendorName = "";
        LocalDateTime orderedAt, assignedAt, completedAt, rescheduleAt;
    }

    private final List<Seller> sellers = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private int nextSellerId = 2, nextOrderId = 1001;

    private SellerApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        registerRoutes();
        sampleData();
        server.createContext("/", this::handle);
        server.start();
    }

    public static SellerApiStandIn start(int port) {
        try {
            return new SellerApiStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the seller API stand-in on port " + port, e);
        }
    }

    public static void main(String[] args) {
        SellerApiStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- HTTP ----------------------------------------------------------------------------
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Integer fault = faults.get(path.substring(path.lastIndexOf('/') + 1));
            if (fault != null) {
                if (fault != 0) send(ex, fault, "text/html", "Server error".getBytes(StandardCharsets.UTF_8));
                else ex.sendResponseHeaders(200, 1);   // and the connection drops before the body
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else {
                Function<Map<String, String>, Object> route = routes.get(path);
                if (route == null) {
                    send(ex, 404, "application/json; charset=utf-8", json(obj("status", "0", "msg", "Not found: " + path)));
                } else {
                    Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                    form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    Object reply;
                    synchronized (this) {
                        reply = route.apply(form);
                    }
                    send(ex, 200, "application/json; charset=utf-8", json(reply));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(obj("status", "0", "msg", "Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One solid-colour 96x96 RGB PNG, built by hand; the same name always gives the same colour. */
    private static synchronized byte[] png(String name) throws IOException {
        byte[] png = PNGS.get(name);
        if (png == null) {
            CRC32 c = new CRC32();
            c.update(name.getBytes(StandardCharsets.UTF_8));
            long v = c.getValue(); // hue, saturation and brightness from different bits of the name's checksum
            int w = 96, h = 96, rgb = java.awt.Color.HSBtoRGB((v & 0xFFF) / 4096f, 0.45f + 0.45f * ((v >> 12) & 0xFF) / 255,
                    0.5f + 0.4f * ((v >> 20) & 0xFF) / 255);
            byte[] raw = new byte[h * (1 + 3 * w)];
            for (int y = 0, i = 0; y < h; y++) {
                raw[i++] = 0; // filter: none
                for (int x = 0; x < w; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                    .put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
            PNGS.put(name, png);
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Writes one line to stdout and appends it to the log file. */
    static synchronized void log(String line) {
        System.out.println(line);
        try {
            Path p = Paths.get(System.getProperty("standin.log", "target/stand-in.log"));
            if (p.getParent() != null) Files.createDirectories(p.getParent());
            Files.writeString(p, line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("stand-in: cannot write log: " + e);
        }
    }

    // ---- helpers -------------------------------------------------------------------------
    private static DateTimeFormatter fmt(String p) {
        return DateTimeFormatter.ofPattern(p, Locale.ENGLISH);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        return obj("status", "0", "msg", msg);
    }

    private static String f(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    /** Digits only, without leading zeros (the app sends the sign-up number as a long). */
    private static String phone(String s) {
        return s == null ? "" : s.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Seller seller(String id) {
        for (Seller s : sellers) if (s.id.equals(id)) return s;
        return null;
    }

    private Seller sellerByEmail(String email) {
        for (Seller s : sellers) if (s.email.equalsIgnoreCase(email)) return s;
        return null;
    }

    private Seller sellerByMobile(String mobile) {
        for (Seller s : sellers) if (!mobile.isEmpty() && phone(s.mobile).equals(phone(mobile))) return s;
        return null;
    }

    private Map<String, Object> sellerFields(Seller s, String status, String msg) {
        return obj("status", status, "msg", msg, "seller_id", s.id, "name", s.name, "email", s.email,
                "mobile_number", s.mobile, "city", s.city, "state", s.state);
    }

    private Map<String, Object> itemInfo(String[] it, String msg) {
        return obj("status", "1", "msg", msg, "item_id", it[0], "item_name", Catalogue.name(it),
                "brand_name", Catalogue.brandOf(it), "get_upto_price", it[4], "item_img", img(Catalogue.modelImage(it)));
    }

    private static List<String> col(String[][] table, int c) {
        List<String> l = new ArrayList<>();
        for (String[] r : table) l.add(r[c]);
        return l;
    }

    private List<String> imgs(String prefix, String[][] table) {
        List<String> l = new ArrayList<>();
        for (String[] r : table) l.add(img(prefix + r[0]));
        return l;
    }

    // ---- routes --------------------------------------------------------------------------
    private void route(String path, Function<Map<String, String>, Object> h) {
        routes.put(path, h);
    }

    private void registerRoutes() {
        // Location
        route(NS + "es-seller/Location/city_list.php", f -> {
            List<Object> l = new ArrayList<>();
            for (String[] c : Catalogue.CITIES)
                l.add(obj("city_id", c[0], "city_name", c[1], "city_img", img(c[2]), "active_status", "1"));
            return l;
        });
        route(NS + "es-seller/Location/stateList.php", f -> {
            List<Object> l = new ArrayList<>();
            for (String[] s : Catalogue.STATES) l.add(obj("state_id", s[0], "state_name", s[1]));
            return l;
        });
        route(NS + "es-seller/Location/districtList.php", f -> districts(f(f, "state_id"), false));
        route(ADM + "wallet_commission_amount/region_state_list.php", f -> {
            List<Object> l = new ArrayList<>();
            for (String[] s : Catalogue.STATES) l.add(obj("state_code", s[2], "state_code_id", s[0], "state_name", s[1]));
            return l;
        });
        route(ADM + "wallet_commission_amount/region_city_list.php", f -> districts(f(f, "state_code_id"), true));

        // Sellers
        String sp = NS + "es-seller/SellerProfile/";
        route(sp + "checkMobileAndEmail.php", f -> {
            String email = f(f, "email"), mobile = f(f, "mobile_number");
            if (email.isEmpty() || mobile.isEmpty()) return fail("Please enter email and mobile number!");
            if (sellerByEmail(email) != null) return fail("Email already registered!");
            if (sellerByMobile(mobile) != null) return fail("Mobile number already registered!");
            return obj("status", "1", "msg", "Email and mobile number are available");
        });
        route(sp + "sellerSignUp.php", this::signUp);
        route(sp + "sellerSignIn.php", f -> {
            Seller s = sellerByEmail(f(f, "email"));
            if (s == null || !s.password.equals(f.getOrDefault("password", "")))
                return fail("Invalid email or password!");
            return sellerFields(s, "1", "Login successfully!");
        });
        route(sp + "forgotPassword.php", f -> {
            Seller s = sellerByEmail(f(f, "email"));
            if (s == null) return fail("Email not registered!");
            log("Reset mail to " + s.email + ": Hello " + s.name + ", your password is " + s.password);
            return obj("status", "1", "msg", "Your password has been sent to your registered email!");
        });
        route(sp + "sellerProfileDetails.php", f -> {
            Seller s = seller(f(f, "seller_id"));
            return s == null ? fail("Seller not found!") : sellerFields(s, "1", "Seller Details");
        });
        route(sp + "updateProfile.php", this::updateProfile);
        route(NS + "es-seller/es-count-of-orders-api.php", f -> {
            String id = f(f, "seller_id");
            if (id.isEmpty()) return fail("Seller not found!");
            int[] n = new int[4];
            for (Order o : orders) {
                if (!o.sellerId.equals(id)) continue;
                n[o.status.equals(ASSIGNED) ? 0 : o.status.equals(ON_PROGRESS) ? 1 : o.status.equals(COMPLETED) ? 2 : 3]++;
            }
            return obj("status", "1", "msg", "Order counts", "assign_orders", "" + n[0], "onpro_orders", "" + n[1],
                    "com_orders", "" + n[2], "cancel_orders", "" + n[3]);
        });

        // OTP
        route(OTP + "guest-login-and-signup-OTP.php", f -> sendOtp(f(f, "phone")));
        route(OTP + "check_guest-login-and-signup-OTP.php", f -> {
            String m = phone(f(f, "mobile")), code = otps.get(m);
            if (code == null) return fail("OTP not sent or already used. Please try again!");
            if (!code.equals(f(f, "otp"))) return fail("Invalid OTP!");
            otps.remove(m);
            return obj("status", "1", "msg", "success");
        });

        // Home
        route(NS + "es-seller/item-get-upto-price-api.php", f -> {
            String[] it = Catalogue.itemByName(f.get("item_name"));
            return it == null ? fail("Item not found!") : itemInfo(it, "success");
        });
        route(NS + "Ads/getAdsImageUrl.php", f -> {
            List<Object> l = new ArrayList<>();
            for (String[] a : Catalogue.ADS) l.add(obj("image_url", img(a[0]), "page_link", base + "/offers/" + a[1]));
            return l;
        });
        route(NS + "es-seller/category-api.php", f -> {
            List<Object> l = new ArrayList<>();
            for (String[] c : Catalogue.CATEGORIES) l.add(obj("cat_id", c[0], "cat_name", c[1], "cat_image", img(c[2])));
            return l;
        });
        route(NS + "es-seller/user_review.php", f -> obj("status", "1", "user_name", col(Catalogue.REVIEWS, 0),
                "user_rating", col(Catalogue.REVIEWS, 1), "user_review", col(Catalogue.REVIEWS, 2)));

        registerCatalogue();
        registerQuote();
        registerOrders();
    }

    private List<Object> districts(String stateId, boolean region) {
        List<Object> l = new ArrayList<>();
        String[] s = Catalogue.state(stateId);
        if (s == null) return l;
        for (int i = 3; i < s.length; i++) {
            String id = Catalogue.districtId(s[0], i - 3);
            l.add(region ? obj("district_name", s[i], "district_code_id", id, "state_code_id", s[0])
                    : obj("state_id", s[0], "district_id", id, "district_name", s[i]));
        }
        return l;
    }

    private Object signUp(Map<String, String> f) {
        String name = f(f, "name"), email = f(f, "email"), mobile = phone(f(f, "mobile_number"));
        String password = f.getOrDefault("password", "");
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || password.isEmpty()) return fail("Please fill in all the details!");
        if (sellerByEmail(email) != null) return fail("Email already registered!");
        if (sellerByMobile(mobile) != null) return fail("Mobile number already registered!");
        Seller s = new Seller();
        s.id = String.valueOf(nextSellerId++);
        s.name = name;
        s.email = email;
        s.mobile = mobile;
        s.password = password;
        s.state = f(f, "state");
        s.city = f(f, "city");
        sellers.add(s);
        log("Seller " + s.id + " signed up: " + s.email + ", " + s.mobile);
        return obj("status", "1", "msg", "Registered successfully! Please login to continue.");
    }

    private Object updateProfile(Map<String, String> f) {
        Seller s = seller(f(f, "seller_id"));
        if (s == null) return fail("Seller not found!");
        String email = f(f, "email"), mobile = f(f, "mobile_number");
        Seller other = email.isEmpty() ? null : sellerByEmail(email);
        if (other != null && other != s) return fail("Email already registered!");
        other = mobile.isEmpty() ? null : sellerByMobile(mobile);
        if (other != null && other != s) return fail("Mobile number already registered!");
        if (!f(f, "name").isEmpty()) s.name = f(f, "name");
        if (!email.isEmpty()) s.email = email;
        if (!mobile.isEmpty()) s.mobile = phone(mobile);
        if (!f.getOrDefault("password", "").isEmpty()) s.password = f.get("password");
        if (!f(f, "state").isEmpty()) s.state = f(f, "state");
        if (!f(f, "city").isEmpty()) s.city = f(f, "city");
        return obj("status", "1", "msg", "Successfully updated your profile!", "seller_id", s.id, "name", s.name,
                "email", s.email, "mobile_number", s.mobile);
    }

    private Object sendOtp(String number) {
        String m = phone(number);
        if (m.isEmpty()) return fail("Please enter a valid mobile number!");
        String code = String.valueOf(100000 + random.nextInt(900000));
        otps.put(m, code);
        log("OTP for " + m + ": " + code);
        return obj("status", "1", "msg", "success");
    }

    // ---- catalogue -----------------------------------------------------------------------
    private void registerCatalogue() {
        route(NS + "es-seller/mobile-api.php", f -> {
            List<String> names = new ArrayList<>(), logos = new ArrayList<>(), ids = new ArrayList<>();
            if (f(f, "c_id").equals("1")) {
                for (String[] b : Catalogue.BRANDS) {
                    names.add(b[1]);
                    logos.add(img(Catalogue.brandLogo(b[1])));
                    ids.add(b[0]);
                }
            }
            return obj("status", names.isEmpty() ? "0" : "1", "brand_Item", names, "brand_item_image", logos, "brand_item_id", ids);
        });
        route(NS + "es-seller/brand-api.php", f -> {
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            for (String[] s : Catalogue.SERIES) {
                if (s[1].equals(f(f, "b_id"))) {
                    names.add(s[2]);
                    ids.add(s[0]);
                }
            }
            return obj("status", names.isEmpty() ? "0" : "1", "msg", names.isEmpty() ? "No series found" : "success",
                    "series_Item", names, "series_item_id", ids);
        });
        route(NS + "es-seller/series-api.php", f -> {
            List<String> models = new ArrayList<>();
            for (String[] it : Catalogue.ITEMS) if (it[1].equals(f(f, "s_id")) && !models.contains(it[2])) models.add(it[2]);
            return obj("status", models.isEmpty() ? "0" : "1", "msg", models.isEmpty() ? "No models found" : "success",
                    "model_Item", models, "model_name", new ArrayList<>(models));
        });
        route(NS + "es-seller/model-variant-api.php", f -> {
            String model = f(f, "m_name"), brand = f(f, "brand_name");
            List<String> variants = new ArrayList<>(), images = new ArrayList<>();
            String title = null;
            for (String[] it : Catalogue.ITEMS) {
                if (it[2].equalsIgnoreCase(model) && (brand.isEmpty() || Catalogue.brandOf(it).equalsIgnoreCase(brand))) {
                    title = Catalogue.modelTitle(it);
                    variants.add(it[3]);
                    images.add(img(Catalogue.modelImage(it)));
                }
            }
            if (title == null) return obj("status", "0", "msg", "No variants found", "m_variant", variants, "m_img", images);
            return obj("status", "1", "msg", "success", "c_name", title, "m_img", images, "m_variant", variants);
        });
        route(NS + "es-seller/model-spec-api.php", f -> {
            String[] it = Catalogue.itemByName(f.get("v_name"));
            if (it == null) return obj("status", "0", "msg", "No data found", "spec_name", List.of(), "spec_value", List.of());
            Map<String, String> specs = Catalogue.specs(it);
            return obj("status", "1", "msg", "success", "item_id", it[0], "final_item_name", Catalogue.name(it),
                    "brand_name", Catalogue.brandOf(it), "get_upto_price", it[4], "item_img", img(Catalogue.modelImage(it)),
                    "spec_name", new ArrayList<>(specs.keySet()), "spec_value", new ArrayList<>(specs.values()));
        });
        route(NS + "es-seller/item-search-api.php", f -> {
            List<String> ids = new ArrayList<>(), names = new ArrayList<>(), images = new ArrayList<>();
            for (String[] it : Catalogue.ITEMS) {
                ids.add(it[0]);
                names.add(Catalogue.name(it));
                images.add(img(Catalogue.modelImage(it)));
            }
            return obj("status", "1", "item_id", ids, "item_name", names, "item_image", images);
        });
        // Older paths (getClient): same items, same ids.
        route(LEG + "Brand/getUpTo-Amount.php", f -> {
            String[] it = Catalogue.item(f.get("item_specification_id"));
            if (it == null) it = Catalogue.itemByName(f.get("item_specification_name"));
            return it == null ? obj("status", "0", "msg", "Device not found!", "item_id", "0")
                    : obj("status", "1", "msg", "success", "getupto", it[4], "item_id", it[0]);
        });
        route(LEG + "Brand/brandName-logo.php", f -> {
            String[] it = Catalogue.item(f.get("specification_item_id"));
            if (it == null) return fail("Device not found!");
            String brand = Catalogue.brandOf(it);
            return obj("status", "1", "brand_name", brand, "model_name", it[2] + " " + it[3], "image_path", img(Catalogue.brandLogo(brand)));
        });
    }

    // ---- quote ---------------------------------------------------------------------------
    private void registerQuote() {
        route(NS + "es-seller/switched-on-off-status.php", f -> {
            String[] it = Catalogue.item(f.get("ele_item_id"));
            return it == null ? fail("No data found!") : itemInfo(it, "success");
        });
        route(NS + "es-seller/defect-api.php", f -> Catalogue.item(f.get("ele_item_id")) == null ? fail("No data found!")
                : obj("status", "1", "defect_id", col(Catalogue.DEFECTS, 0), "defect_name", col(Catalogue.DEFECTS, 1),
                "defect_image", imgs("defect_", Catalogue.DEFECTS)));
        route(NS + "es-seller/acc-api.php", f -> Catalogue.item(f.get("ele_item_id")) == null ? fail("No data found!")
                : obj("status", "1", "accessories_id", col(Catalogue.ACCESSORIES, 0), "accessories_name", col(Catalogue.ACCESSORIES, 1),
                "accessories_image", imgs("acc_", Catalogue.ACCESSORIES)));
        route(NS + "es-seller/period-api.php", f -> {
            String[] it = Catalogue.item(f.get("ele_item_id"));
            return it == null ? fail("No data found!") : obj("status", "1", "item_id", it[0],
                    "period_id", col(Catalogue.PERIODS, 0), "period_name", col(Catalogue.PERIODS, 1));
        });
        route(NS + "es-seller/condition-api.php", f -> {
            if (Catalogue.item(f.get("ele_item_id")) == null) return fail("No data found!");
            boolean noDefect = Catalogue.ids(f.get("defect_id")).isEmpty();
            List<String> ids = new ArrayList<>(), names = new ArrayList<>(), images = new ArrayList<>();
            for (String[] c : Catalogue.CONDITIONS) {
                if (c[0].equals("1") && !noDefect) continue;
                ids.add(c[0]);
                names.add(c[1]);
                images.add(img("cond_" + c[0]));
            }
            return obj("status", "1", "condition_id", ids, "condition_name", names, "condition_image", images);
        });
        route(NS + "es-seller/calculate-price-api.php", f -> {
            Catalogue.Quote q = Catalogue.quote(f.get("ele_item_id"), f.get("def_id"), f.get("acc_id"), f.get("per_id"), f.get("con_id"));
            if (q.error != null) return fail(q.error);
            return obj("status", "1", "msg", "success", "Device_price", String.valueOf(q.price), "item_id", q.item[0],
                    "item_name", Catalogue.name(q.item), "brand_name", Catalogue.brandOf(q.item), "item_img", img(Catalogue.modelImage(q.item)),
                    "def_name", q.defectNames, "acc_name", q.accessoryNames, "per_name", q.period[1], "cndn_name", q.condition[1],
                    "get_upto_price", q.item[4]);
        });
        route(NS + "es-seller/check_promocode_v3.2.3.php", f -> {
            String[] p = Catalogue.promo(f.get("promocode"));
            if (p == null) return fail("Invalid Promocode!");
            LocalDateTime now = LocalDateTime.now();
            return obj("status", "1", "msg", "success", "promo_id", p[0], "promo_name", p[1], "promo_code", p[2],
                    "promo_percentage", p[3], "start_date", "2024-01-01", "end_date", "2030-12-31",
                    "promo_given_date", now.format(SQL));
        });
    }

    // ---- orders --------------------------------------------------------------------------
    private void registerOrders() {
        route(NS + "es-seller/orders-api.php", this::placeOrder);
        route(NS + "es-seller/seller-orders-api.php", f -> {
            String id = f(f, "seller_id");
            List<String> oid = new ArrayList<>(), name = new ArrayList<>(), item = new ArrayList<>(), price = new ArrayList<>(),
                    status = new ArrayList<>(), ordered = new ArrayList<>(), date = new ArrayList<>(), requote = new ArrayList<>(),
                    flag = new ArrayList<>(), resched = new ArrayList<>(), images = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) { // newest first
                Order o = orders.get(i);
                if (!o.sellerId.equals(id)) continue;
                String[] it = Catalogue.item(o.itemId);
                oid.add(o.id);
                name.add(Catalogue.name(it));
                item.add(o.itemId);
                price.add(String.valueOf(o.finalPrice));
                status.add(o.status);
                ordered.add(o.orderedAt.format(SQL));
                date.add(o.orderedAt.format(LIST_DATE));
                requote.add(o.requote);
                flag.add(o.rescheduleFlag);
                resched.add((o.rescheduleAt != null ? o.rescheduleAt : o.orderedAt).format(SQL));
                images.add(img(Catalogue.modelImage(it)));
            }
            if (oid.isEmpty()) return fail("No orders found");
            return obj("status", "1", "msg", "success", "orderID", oid, "ItemName", name, "itemId", item, "final_price", price,
                    "order_status", status, "orderedDate", ordered, "date", date, "requote_amount", requote,
                    "reschedule_flag", flag, "reschedule_date", resched, "item_images", images);
        });
        route(NS + "es-seller/seller-single-order-details-api.php", f -> {
            for (Order o : orders) {
                if (o.id.equals(f(f, "orderID")) && o.sellerId.equals(f(f, "seller_id"))
                        && (f(f, "item_id").isEmpty() || o.itemId.equals(f(f, "item_id")))) return orderDetails(o);
            }
            return fail("No order found");
        });
    }

    private Object placeOrder(Map<String, String> f) {
        String[] required = {"item_id", "seller_id", "seller_name", "seller_phone_number", "pickup_address", "city", "state", "pickup_time",
                "device_price", "final_selling_price"};
        for (String k : required) if (f(f, k).isEmpty()) return fail("Please fill in all the details! (" + k + " missing)");
        Catalogue.Quote q = Catalogue.quote(f(f, "item_id"), f.get("defects"), f.get("accesoriess"), f.get("period"), f.get("quality"));
        if (q.error != null) return fail(q.error);
        if (q.price == 0) return fail("This device cannot be sold!");
        if (num(f(f, "device_price")) != q.price) return fail("Price mismatch: the quoted price is " + q.price);
        String promoName = f(f, "promo_code");
        String[] p = null;
        if (!promoName.isEmpty() && !promoName.equals("0")) {
            p = Catalogue.promo(promoName);
            if (p == null) return fail("Invalid Promocode!");
        }
        Order o = priced(q, p);
        if (num(f(f, "final_selling_price")) != o.finalPrice)
            return fail("Price mismatch: the final selling price is " + o.finalPrice);
        o.sellerId = f(f, "seller_id");
        o.defects = String.join(",", Catalogue.ids(f.get("defects")));
        o.accessories = String.join(",", Catalogue.ids(f.get("accesoriess")));
        o.name = f(f, "seller_name");
        o.phone = f(f, "seller_phone_number");
        o.email = f(f, "email");
        o.address = f(f, "pickup_address");
        o.city = f(f, "city");
        o.state = f(f, "state");
        o.pincode = f(f, "pincode").isEmpty() ? "0" : f(f, "pincode");
        o.pickupTime = f(f, "pickup_time");
        o.source = f(f, "source");
        o.orderedAt = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        add(o);
        log("Order " + o.id + " placed: seller " + o.sellerId + ", item " + o.itemId + ", device_price " + o.devicePrice
                + ", final_selling_price " + o.finalPrice + ", promo " + o.promoCode);
        return obj("status", "1", "msg", "Your order has been placed successfully!", "order_id", o.id);
    }

    /** An order for this quote, priced as the app prices it with this promo (or none). */
    private static Order priced(Catalogue.Quote q, String[] promo) {
        Order o = new Order();
        o.itemId = q.item[0];
        o.periodId = q.period[0];
        o.conditionId = q.condition[0];
        o.devicePrice = q.price;
        o.promoValue = promo == null ? 0 : Catalogue.promoBonus(promo, q.price);
        o.promoCode = promo == null ? "0" : promo[1];
        o.finalPrice = q.price + o.promoValue;
        return o;
    }

    private void add(Order o) {
        o.id = String.valueOf(nextOrderId++);
        orders.add(o);
    }

    private Object orderDetails(Order o) {
        String[] it = Catalogue.item(o.itemId);
        Catalogue.Quote q = Catalogue.quote(o.itemId, o.defects, o.accessories, o.periodId, o.conditionId);
        return obj("status", "1", "msg", "success", "order_id", o.id, "item_name", Catalogue.name(it), "item_img", img(Catalogue.modelImage(it)),
                "quality", q.condition[1], "finalPrice", String.valueOf(o.finalPrice), "requote", o.requote, "orderStatus", o.status,
                "ordered_Date", o.orderedAt == null ? NO_ORDER_DATE : o.orderedAt.format(ORDER_DATE),
                "name", o.name, "mobile", o.phone, "email", o.email, "address", o.address, "city", o.city, "state", o.state,
                "pincode", o.pincode, "mobile_age", q.period[1], "scheduledDT", o.pickupTime,
                "assignedDT", o.assignedAt == null ? NO_DT : o.assignedAt.format(DT),
                "completedDT", o.completedAt == null ? NO_DT : o.completedAt.format(DT),
                "v_reschedule_flag", o.rescheduleFlag, "v_reschedule_date", o.rescheduleAt == null ? "" : o.rescheduleAt.format(DT),
                "v_reason", o.reason, "v_name", o.vendorName, "vendor_id", o.vendorId, "promo_code", o.promoCode,
                "promo_value", String.valueOf(o.promoValue), "device_price", String.valueOf(o.devicePrice),
                "defectsName", q.defectNames, "accessoriesName", q.accessoryNames);
    }

    // ---- sample data ---------------------------------------------------------------------
    private void sampleData() {
        Seller s = new Seller();
        s.id = "1";
        s.name = "Demo Seller";
        s.email = "demo@seller.test";
        s.mobile = "9876543210";
        s.password = "demo1234";
        s.state = "Karnataka";
        s.city = "Bengaluru";
        sellers.add(s);
        LocalDateTime today = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS);

        // Oldest first, so order ids follow the dates.
        Order cancelled = sampleOrder(s, "401", "1", "1,2", "2", "3", "EXTRA10", today.minusDays(20).withHour(12).withMinute(40));
        cancelled.status = CANCEL;

        Order done = sampleOrder(s, "101", "0", "1,2", "3", "2", null, today.minusDays(12).withHour(10).withMinute(15));
        done.status = COMPLETED;
        done.requote = String.valueOf(done.devicePrice - 400);
        done.vendorId = "7";
        done.vendorName = "QuickPick Logistics";
        done.assignedAt = today.minusDays(11).withHour(9).withMinute(30);
        done.completedAt = today.minusDays(10).withHour(16).withMinute(45);

        Order assigned = sampleOrder(s, "201", "5", "1", "4", "3", null, today.minusDays(2).withHour(14).withMinute(5));
        assigned.status = ASSIGNED;
        assigned.vendorId = "7";
        assigned.vendorName = "QuickPick Logistics";
        assigned.assignedAt = today.minusDays(1).withHour(18).withMinute(20);
        assigned.rescheduleFlag = "1";
        assigned.rescheduleAt = today.plusDays(1).withHour(11);
        assigned.reason = "Seller asked for a later pickup";

        sampleOrder(s, "303", "0", "1,2,3,4", "2", "2", "WELCOME200", LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).minusHours(1));
    }

    private Order sampleOrder(Seller s, String itemId, String defects, String accs, String period, String cond, String promo, LocalDateTime at) {
        Order o = priced(Catalogue.quote(itemId, defects, accs, period, cond), Catalogue.promo(promo));
        o.sellerId = s.id;
        o.defects = defects;
        o.accessories = accs;
        o.name = s.name;
        o.phone = s.mobile;
        o.email = s.email;
        o.address = "12, MG Road";
        o.city = s.city;
        o.state = s.state;
        o.pincode = "560001";
        o.pickupTime = at.plusDays(1).withHour(10).withMinute(0).format(DT);
        o.source = "android";
        o.orderedAt = at;
        add(o);
        return o;
    }
}
