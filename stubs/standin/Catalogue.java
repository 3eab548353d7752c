// Stand-in for the seller API server: the fixed data it serves (locations, the mobile catalogue,
// defects, accessories, age periods, conditions, promo codes) and the quote price it computes.
// This is not the real server; it only gives the app something true to talk to.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    private Catalogue() {
    }

    // ---- Location ------------------------------------------------------------------------
    /** city_id, city_name, image name. */
    static final String[][] CITIES = {
            {"1", "Bengaluru", "city_bengaluru"}, {"2", "Chennai", "city_chennai"},
            {"3", "Hyderabad", "city_hyderabad"}, {"4", "Mumbai", "city_mumbai"},
            {"5", "Delhi", "city_delhi"}, {"6", "Kochi", "city_kochi"}};

    /** state id (as State_Location's title map), name (same text), state code, districts. */
    static final String[][] STATES = {
            {"1", "Tamil Nadu", "TN", "Chennai", "Coimbatore", "Madurai", "Salem"},
            {"2", "Kerala", "KL", "Ernakulam", "Thiruvananthapuram", "Kozhikode"},
            {"3", "Andhra pradesh", "AP", "Visakhapatnam", "Vijayawada", "Guntur"},
            {"4", "Karnataka", "KA", "Bengaluru", "Mysuru", "Mangaluru", "Hubballi"},
            {"5", "Puducherry", "PY", "Puducherry", "Karaikal"},
            {"6", "Telungana", "TG", "Hyderabad", "Warangal"},
            {"7", "Maharashtra", "MH", "Mumbai", "Pune", "Nagpur"},
            {"8", "Rajasthan", "RJ", "Jaipur", "Jodhpur", "Udaipur"},
            {"9", "Gujarat", "GJ", "Ahmedabad", "Surat", "Vadodara"},
            {"10", "Haryana", "HR", "Gurugram", "Faridabad"},
            {"11", "Uttar Pradesh", "UP", "Lucknow", "Noida", "Kanpur"},
            {"12", "Delhi", "DL", "New Delhi", "South Delhi"}};

    /** District id of the n-th (0-based) district of a state: state id * 100 + n + 1. */
    static String districtId(String stateId, int n) {
        return String.valueOf(Integer.parseInt(stateId) * 100 + n + 1);
    }

    static String[] state(String id) {
        for (String[] s : STATES) if (s[0].equals(id)) return s;
        return null;
    }

    // ---- Home ----------------------------------------------------------------------------
    /** cat_id, cat_name (the labels More_Gadgets tests), image name. */
    static final String[][] CATEGORIES = {
            {"1", "Mobile", "cat_mobile"}, {"2", "Laptop", "cat_laptop"}, {"3", "Tablet", "cat_tablet"},
            {"4", "TV", "cat_tv"}, {"5", "iMac", "cat_imac"}, {"6", "Gaming Console", "cat_gaming"},
            {"7", "Two Wheeler", "cat_two_wheeler"}, {"8", "Four Wheeler", "cat_four_wheeler"}};

    /** Ad image name, offer page name. */
    static final String[][] ADS = {{"ad_exchange", "exchange"}, {"ad_pickup", "pickup"}, {"ad_promo", "promo"}};

    /** user_name, user_rating, user_review. */
    static final String[][] REVIEWS = {
            {"Priya S", "5", "Got a fair price and the pickup was on time."},
            {"Rahul M", "4", "Easy to use. The quote matched what I was paid."},
            {"Anita K", "4", "Sold my old phone in two days without any hassle."}};

    // ---- Mobile catalogue (category c_id "1") --------------------------------------------
    /** brand id, name. Nokia has no series. */
    static final String[][] BRANDS = {{"1", "Apple"}, {"2", "Samsung"}, {"3", "Xiaomi"}, {"4", "OnePlus"}, {"5", "Nokia"}};

    /** series id, brand id, name. */
    static final String[][] SERIES = {
            {"11", "1", "iPhone"}, {"21", "2", "Galaxy S"}, {"22", "2", "Galaxy M"},
            {"31", "3", "Redmi Note"}, {"32", "3", "Redmi"}, {"41", "4", "T Series"}};

    /** item id, series id, model, variant, top ("get up to") price. One id space for old and new paths. */
    static final String[][] ITEMS = {
            {"101", "11", "iPhone 8", "(2GB/64GB)", "15000"},
            {"102", "11", "iPhone 8", "(2GB/256GB)", "18000"},
            {"103", "11", "iPhone 11", "(4GB/64GB)", "32000"},
            {"104", "11", "iPhone 11", "(4GB/128GB)", "36000"},
            {"201", "21", "Galaxy S9", "(4GB/64GB)", "14000"},
            {"202", "22", "Galaxy M31", "(6GB/64GB)", "9000"},
            {"203", "22", "Galaxy M31", "(6GB/128GB)", "10500"},
            {"301", "31", "Redmi Note 8", "(4GB/64GB)", "6500"},
            {"302", "31", "Redmi Note 8", "(6GB/128GB)", "8000"},
            {"303", "32", "Redmi 6A", "(2GB/16GB)", "2400"},
            {"401", "41", "7T", "(8GB/128GB)", "21000"},
            {"402", "41", "7T", "(8GB/256GB)", "24000"}};

    static String[] brand(String id) {
        for (String[] b : BRANDS) if (b[0].equals(id)) return b;
        return null;
    }

    static String[] series(String id) {
        for (String[] s : SERIES) if (s[0].equals(id)) return s;
        return null;
    }

    static String[] item(String id) {
        for (String[] i : ITEMS) if (i[0].equals(id == null ? "" : id.trim())) return i;
        return null;
    }

    static String brandOf(String[] item) {
        return brand(series(item[1])[1])[1];
    }

    /** c_name of a model: "<brand> <model>". */
    static String modelTitle(String[] item) {
        return brandOf(item) + " " + item[2];
    }

    /** The item's name everywhere (v_name, item_name): c_name + " " + m_variant. */
    static String name(String[] item) {
        return modelTitle(item) + " " + item[3];
    }

    static String slug(String s) {
        return s.toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    }

    static String modelImage(String[] item) {
        return "phone_" + slug(item[2]);
    }

    static String brandLogo(String brandName) {
        return "brand_" + slug(brandName);
    }

    /** An item by name, ignoring case and extra spaces: its full name, or "<model> <variant>". */
    static String[] itemByName(String name) {
        if (name == null) return null;
        String n = name.trim().replaceAll("\\s+", " ");
        for (String[] i : ITEMS) {
            if (n.equalsIgnoreCase(name(i)) || n.equalsIgnoreCase(i[2] + " " + i[3])) return i;
        }
        return null;
    }

    /** Specification rows of an item, computed from its variant. */
    static Map<String, String> specs(String[] item) {
        Map<String, String> m = new LinkedHashMap<>();
        String[] mem = item[3].replaceAll("[()]", "").split("/");
        m.put("Brand", brandOf(item));
        m.put("Model", item[2]);
        m.put("RAM", mem[0].replace("GB", " GB"));
        m.put("Internal Storage", mem.length > 1 ? mem[1].replace("GB", " GB") : "-");
        m.put("Operating System", brandOf(item).equals("Apple") ? "iOS" : "Android");
        return m;
    }

    // ---- Quote ---------------------------------------------------------------------------
    /** id, name, deduction in percent of the top price. 1 + 2 + 9 together give 0. */
    static final String[][] DEFECTS = {
            {"1", "Screen Glass Broken", "25"}, {"2", "Display Spot / Lines", "35"},
            {"3", "Front Camera Not Working", "8"}, {"4", "Back Camera Not Working", "10"},
            {"5", "Battery Faulty", "10"}, {"6", "Speaker Faulty", "6"},
            {"7", "Charging Port Faulty", "8"}, {"8", "Body Damaged", "12"},
            {"9", "Touch Not Working", "40"}};

    /** id, name, deduction in percent of the top price when the seller does NOT have it. */
    static final String[][] ACCESSORIES = {{"1", "Charger", "3"}, {"2", "Box", "2"}, {"3", "Earphones", "2"}, {"4", "Bill", "3"}};

    /** id, name, factor in percent. */
    static final String[][] PERIODS = {
            {"1", "Below 3 months", "100"}, {"2", "3 - 6 months", "92"},
            {"3", "6 - 11 months", "85"}, {"4", "Above 11 months", "75"}};

    /** id, name, factor in percent. Flawless is offered only when there is no defect. */
    static final String[][] CONDITIONS = {{"1", "Flawless", "100"}, {"2", "Good", "90"}, {"3", "Average", "80"}, {"4", "Below Average", "65"}};

    static String[] find(String[][] table, String id) {
        for (String[] r : table) if (r[0].equals(id == null ? "" : id.trim())) return r;
        return null;
    }

    /** "3,7" → [3, 7]; "0", "" or null → []. */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        for (String s : list.split(",")) {
            s = s.trim();
            if (!s.isEmpty() && !s.equals("0") && !out.contains(s)) out.add(s);
        }
        return out;
    }

    /** A computed quote, or an error message. */
    static final class Quote {
        String error;
        String[] item, period, condition;
        final List<String> defectNames = new ArrayList<>(), accessoryNames = new ArrayList<>();
        long price;
    }

    /**
     * Price = floor(top × (100 − Σ defect % − Σ % of each accessory the seller lacks) / 100
     * × age % / 100 × condition % / 100), never below 0. hasAccessories lists the ones he HAS.
     */
    static Quote quote(String itemId, String defects, String hasAccessories, String periodId, String conditionId) {
        Quote q = new Quote();
        q.item = item(itemId);
        if (q.item == null) { q.error = "Item not found!"; return q; }
        int pct = 100;
        for (String id : ids(defects)) {
            String[] d = find(DEFECTS, id);
            if (d == null) { q.error = "Unknown defect " + id; return q; }
            pct -= Integer.parseInt(d[2]);
            q.defectNames.add(d[1]);
        }
        List<String> has = ids(hasAccessories);
        for (String id : has) {
            String[] a = find(ACCESSORIES, id);
            if (a == null) { q.error = "Unknown accessory " + id; return q; }
            q.accessoryNames.add(a[1]);
        }
        for (String[] a : ACCESSORIES) if (!has.contains(a[0])) pct -= Integer.parseInt(a[2]);
        q.period = find(PERIODS, periodId);
        if (q.period == null) { q.error = "Please select the age of the device!"; return q; }
        q.condition = find(CONDITIONS, conditionId);
        if (q.condition == null) { q.error = "Please select the condition of the device!"; return q; }
        long top = Long.parseLong(q.item[4]);
        q.price = Math.max(0, top * Math.max(0, pct) * Long.parseLong(q.period[2]) * Long.parseLong(q.condition[2]) / 1_000_000L);
        return q;
    }

    // ---- Promo codes ---------------------------------------------------------------------
    /** id, name, promo_code (flat amount, or the cap of a percentage promo), percentage (null = flat). */
    static final String[][] PROMOS = {{"4", "WELCOME200", "200", null}, {"7", "EXTRA10", "500", "10"}};

    static String[] promo(String name) {
        if (name == null) return null;
        for (String[] p : PROMOS) if (p[1].equalsIgnoreCase(name.trim())) return p;
        return null;
    }

    /** The bonus the app adds to price P, by its own rules (Fragment_final_price). */
    static long promoBonus(String[] promo, long p) {
        int amount = Integer.parseInt(promo[2]);
        if (promo[3] == null) return (p >= 1000 && p <= 2000) ? 100 : amount;
        int bonus = (int) Math.round((double) p / 100 * Double.parseDouble(promo[3]));
        return Math.min(bonus, amount);
    }
}
