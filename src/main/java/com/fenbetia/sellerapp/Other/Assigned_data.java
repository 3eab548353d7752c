/*
 * Supplies fixed catalog data for 23 phone brands through pairs of static factory methods. A name
 * method returns the display labels of a brand's models or series, and the matching icon method
 * returns Android drawable resource IDs. In every pair the two lists have equal length, so
 * position i of the names lines up with position i of the icons, and a caller can read both by
 * index. Each call builds a fresh ArrayList, so calls share no state and can run in any order.
 * Nothing is sorted; insertion order is the only order.
 */
package com.fenbetia.sellerapp.Other;

import com.fenbetia.sellerapp.R;

import java.util.ArrayList;

/**
 * Has no fields and no instance state; every member is static, so callers use the class name
 * directly. Every icon list repeats a single drawable ID, so the icon varies only by brand, never
 * by entry.
 */
public class Assigned_data {

    /**
     * Builds the 17 Apple model labels in insertion order. Index 0 is "Apple iPhone 4" and index
     * 16 is "Apple iPhone XR", and these positions must stay aligned with Apple_icon. Because the
     * list is new on each call, a caller that adds or removes items changes only its own copy.
     */
    public static ArrayList<String> Apple_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Apple iPhone 4");
        temp.add("Apple iPhone 4S");
        temp.add("Apple iPhone 5");
        temp.add("Apple iPhone 5C");
        temp.add("Apple iPhone 5S");
        temp.add("Apple iPhone 6");
        temp.add("Apple iPhone 6 Plus");
        temp.add("Apple iPhone 6S");
        temp.add("Apple iPhone 6S Plus");
        temp.add("Apple iPhone SE");
        temp.add("Apple iPhone 7");
        temp.add("Apple iPhone 8");
        temp.add("Apple iPhone 8 Plus");
        temp.add("Apple iPhone X");
        temp.add("Apple iPhone XS");
        temp.add("Apple iPhone XS Max");
        temp.add("Apple iPhone XR");
        return temp;
    }

    /**
     * Returns 17 copies of the same drawable ID, one per Apple_name entry, autoboxed from the int
     * fields of the generated R class. If a name were added without a matching icon here, the
     * lists would differ in size, and reading index 17 from this list would throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Integer> Apple_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        temp.add(R.drawable.apple_logo);
        return temp;
    }

    /**
     * Lists nine Samsung entries, mostly series groupings rather than single models, with the
     * catch-all "Other Samsung Smartphones" last at index 8.
     */
    public static ArrayList<String> Samsung_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Galaxy A Series");
        temp.add("Galaxy Core Series");
        temp.add("Galaxy E Series");
        temp.add("Galaxy Grand Series");
        temp.add("Galaxy J Series");
        temp.add("Galaxy Note Series");
        temp.add("Galaxy On Series");
        temp.add("Galaxy S Series");
        temp.add("Other Samsung Smartphones");
        return temp;
    }

    /**
     * Nine samsung_logo IDs, matching the nine entries of Samsung_name one to one.
     */
    public static ArrayList<Integer> Samsung_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        temp.add(R.drawable.samsung_logo);
        return temp;
    }

    /**
     * Seven Sony entries. The catch-all sits at index 4, and two specific models follow it at
     * indexes 5 and 6, so the last entry here is "Sony Xperia XZs G8232", not the catch-all.
     */
    public static ArrayList<String> Sony_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Xperia T Series");
        temp.add("Xperia E Series");
        temp.add("Xperia M Series");
        temp.add("Xperia Z Series");
        temp.add("Other Sony Smartphones");
        temp.add("Sony Xperia XA1");
        temp.add("Sony Xperia XZs G8232");
        return temp;
    }

    /**
     * Seven sony_logo IDs; index 4 pairs with "Other Sony Smartphones".
     */
    public static ArrayList<Integer> Sony_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.sony_logo);
        temp.add(R.drawable.sony_logo);
        temp.add(R.drawable.sony_logo);
        temp.add(R.drawable.sony_logo);
        temp.add(R.drawable.sony_logo);
        temp.add(R.drawable.sony_logo);
        temp.add(R.drawable.sony_logo);
        return temp;
    }

    /**
     * Single-entry list, so a caller iterating it gets exactly one row, "Android Series".
     */
    public static ArrayList<String> Nokia_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Android Series");
        return temp;
    }

    /**
     * One nokia_logo ID, keeping the same length as Nokia_name.
     */
    public static ArrayList<Integer> Nokia_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.nokia_logo);
        return temp;
    }

    /**
     * Four HTC entries, with the catch-all at the end, index 3.
     */
    public static ArrayList<String> HTC_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Desire 6 Series");
        temp.add("Desire 8 Series");
        temp.add("One Series");
        temp.add("Other HTC Smartphones");
        return temp;
    }

    /**
     * Four htc_logo IDs aligned with HTC_name.
     */
    public static ArrayList<Integer> HTC_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.htc_logo);
        temp.add(R.drawable.htc_logo);
        temp.add(R.drawable.htc_logo);
        temp.add(R.drawable.htc_logo);
        return temp;
    }

    /**
     * Eight Motorola entries. "Moto C Series" sits at index 6 after "Motorola M Series", and the
     * catch-all label is at index 7.
     */
    public static ArrayList<String> Motorola_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Moto E Series");
        temp.add("Moto G Series");
        temp.add("Moto Turbo Series");
        temp.add("Moto X Series");
        temp.add("Moto Z Series");
        temp.add("Motorola M Series");
        temp.add("Moto C Series");
        temp.add("Other Motorol Smartphones");
        return temp;
    }

    /**
     * Eight motorola_logo IDs, one per Motorola_name entry.
     */
    public static ArrayList<Integer> Motorola_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        temp.add(R.drawable.motorola_logo);
        return temp;
    }

    /**
     * The second-longest list, with 14 Micromax entries. It holds two catch-alls, "Other Canvas
     * Series" at index 4 and "Other Micromax Smartphones" at index 13, so more than one entry acts
     * as an "other" bucket.
     */
    public static ArrayList<String> Micromax_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Canvas Doodle Series");
        temp.add("Canvas F Series");
        temp.add("Canvas Nitro Series");
        temp.add("Yu Smartphone Series");
        temp.add("Other Canvas Series");
        temp.add("Unite Series");
        temp.add("Micromax Canvas juice Series");
        temp.add("Canvas 5 Series");
        temp.add("Canvas 4 Series");
        temp.add("Canvas Knight Series");
        temp.add("Canvas Mega/HD/Selfie Series");
        temp.add("Canvas A1/Hue Series");
        temp.add("Micromax Canvas 6");
        temp.add("Other Micromax Smartphones");
        return temp;
    }

    /**
     * Fourteen micromax_logo IDs; index 13 pairs with "Other Micromax Smartphones".
     */
    public static ArrayList<Integer> Micromax_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        temp.add(R.drawable.micromax_logo);
        return temp;
    }

    /**
     * Six LG entries. The catch-all is at index 3, with "LG XSeries" and "LG K Series" after it at
     * 4 and 5.
     */
    public static ArrayList<String> LG_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("G Series");
        temp.add("L Series");
        temp.add("Optimus Series");
        temp.add("Other LG Smartphones");
        temp.add("LG XSeries");
        temp.add("LG K Series");
        return temp;
    }

    /**
     * Six lg_logo IDs aligned with LG_name.
     */
    public static ArrayList<Integer> LG_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.lg_logo);
        temp.add(R.drawable.lg_logo);
        temp.add(R.drawable.lg_logo);
        temp.add(R.drawable.lg_logo);
        temp.add(R.drawable.lg_logo);
        temp.add(R.drawable.lg_logo);
        return temp;
    }

    /**
     * Three Xiaomi series labels, with no catch-all entry.
     */
    public static ArrayList<String> Xiaomi_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Mi Series");
        temp.add("Redmi Series");
        temp.add("POCO Series");
        return temp;
    }

    /**
     * Three copies of the xiaomi_log__ drawable. Android generates R field names from resource
     * file names, so renaming that asset means editing these three lines to match.
     */
    public static ArrayList<Integer> Xiaomi_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.xiaomi_log__);
        temp.add(R.drawable.xiaomi_log__);
        temp.add(R.drawable.xiaomi_log__);
        return temp;
    }

    /**
     * Three Gionee entries, with the catch-all last at index 2.
     */
    public static ArrayList<String> Gionee_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Elife Series");
        temp.add("Poineer Series");
        temp.add("Other Gionee Smartphones");
        return temp;
    }

    /**
     * Three gionee_logo IDs matching Gionee_name.
     */
    public static ArrayList<Integer> Gionee_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.gionee_logo);
        temp.add(R.drawable.gionee_logo);
        temp.add(R.drawable.gionee_logo);
        return temp;
    }

    /**
     * Single Karbonn entry; Nokia and Asus are the other one-item brands.
     */
    public static ArrayList<String> Karbonn_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Karbonn T Series");
        return temp;
    }

    /**
     * One karbonn_logo ID, keeping this list at size 1 like its name list.
     */
    public static ArrayList<Integer> Karbonn_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.karbonn_logo);
        return temp;
    }

    /**
     * Three Intex series labels, with no catch-all.
     */
    public static ArrayList<String> Intex_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Intex A Series");
        temp.add("Intex C Series");
        temp.add("Intex E Series");
        return temp;
    }

    /**
     * Three intex_logo IDs, index-aligned with Intex_name.
     */
    public static ArrayList<Integer> Intex_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.intex_logo);
        temp.add(R.drawable.intex_logo);
        temp.add(R.drawable.intex_logo);
        return temp;
    }

    /**
     * Four Huawei entries: index 0 is "Honor Series" and the catch-all is at index 3.
     */
    public static ArrayList<String> Huawei_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Honor Series");
        temp.add("Huawei P Series");
        temp.add("Huawei Y Series");
        temp.add("Other Huawei Smartphones");
        return temp;
    }

    /**
     * Four huawei_logo IDs, one per Huawei_name entry.
     */
    public static ArrayList<Integer> Huawei_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.huawei_logo);
        temp.add(R.drawable.huawei_logo);
        temp.add(R.drawable.huawei_logo);
        temp.add(R.drawable.huawei_logo);
        return temp;
    }

    /**
     * Three Vivo series labels, with no catch-all.
     */
    public static ArrayList<String> Vivo_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Vivo X Series");
        temp.add("Vivo Y Series");
        temp.add("Vivo V Series");
        return temp;
    }

    /**
     * Three vivo_logo IDs aligned with Vivo_name.
     */
    public static ArrayList<Integer> Vivo_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.vivo_logo);
        temp.add(R.drawable.vivo_logo);
        temp.add(R.drawable.vivo_logo);
        return temp;
    }

    /**
     * Three LeEco series labels.
     */
    public static ArrayList<String> LeEco_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Le 1 Series");
        temp.add("Le 2 Series");
        temp.add("Le Max Series");
        return temp;
    }

    /**
     * Three leeco_logo IDs matching LeEco_name.
     */
    public static ArrayList<Integer> LeEco_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.leeco_logo);
        temp.add(R.drawable.leeco_logo);
        temp.add(R.drawable.leeco_logo);
        return temp;
    }

    /**
     * Four Google entries, including "Moto Nexus Series" at index 0. Its icon comes from
     * Google_icon, so it shows google_logo, not motorola_logo.
     */
    public static ArrayList<String> Google_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Moto Nexus Series");
        temp.add("Nexus Series");
        temp.add("Pixel Series");
        temp.add("Pixel 2 Series");
        return temp;
    }

    /**
     * Four google_logo IDs, one per Google_name entry.
     */
    public static ArrayList<Integer> Google_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.google_logo);
        temp.add(R.drawable.google_logo);
        temp.add(R.drawable.google_logo);
        temp.add(R.drawable.google_logo);
        return temp;
    }

    /**
     * Nine OnePlus model labels, not sorted: "OnePlus One" is at index 5 and "OnePlus 2" at index
     * 6, both after "OnePlus 5T" at index 4.
     */
    public static ArrayList<String> OnePlus_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("OnePlus X");
        temp.add("OnePlus 3");
        temp.add("OnePlus 3T");
        temp.add("OnePlus 5");
        temp.add("OnePlus 5T");
        temp.add("OnePlus One");
        temp.add("OnePlus 2");
        temp.add("OnePlus 6");
        temp.add("OnePlus 6T");
        return temp;
    }

    /**
     * Nine oneplus_logo IDs matching the nine OnePlus labels.
     */
    public static ArrayList<Integer> OnePlus_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        temp.add(R.drawable.oneplus_logo);
        return temp;
    }

    /**
     * Five Oppo series labels; "OPPO A Series" is last, at index 4.
     */
    public static ArrayList<String> Oppo_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("F Series");
        temp.add("Mirror Series");
        temp.add("N Series");
        temp.add("R Series");
        temp.add("OPPO A Series");
        return temp;
    }

    /**
     * Five oppo_logo IDs aligned with Oppo_name.
     */
    public static ArrayList<Integer> Oppo_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.oppo_logo);
        temp.add(R.drawable.oppo_logo);
        temp.add(R.drawable.oppo_logo);
        temp.add(R.drawable.oppo_logo);
        temp.add(R.drawable.oppo_logo);
        return temp;
    }

    /**
     * Two BlackBerry entries; the second, at index 1, is the catch-all.
     */
    public static ArrayList<String> BlackBerry_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("BlackBerry Porsche Series");
        temp.add("Others BlackBerry Phones");
        return temp;
    }

    /**
     * Two blackberry_logo IDs.
     */
    public static ArrayList<Integer> BlackBerry_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.blackberry_logo);
        temp.add(R.drawable.blackberry_logo);
        return temp;
    }

    /**
     * Single Asus entry, "Zenfone Series".
     */
    public static ArrayList<String> Asus_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Zenfone Series");
        return temp;
    }

    /**
     * One asus_logo ID, matching the one-item Asus_name list.
     */
    public static ArrayList<Integer> Asus_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.asus_logo);
        return temp;
    }

    /**
     * Three Panasonic series labels.
     */
    public static ArrayList<String> Panasonic_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Eluga Series");
        temp.add("P Series");
        temp.add("T Series");
        return temp;
    }

    /**
     * Three panasonic_logo IDs aligned with Panasonic_name.
     */
    public static ArrayList<Integer> Panasonic_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.panasonic_logo);
        temp.add(R.drawable.panasonic_logo);
        temp.add(R.drawable.panasonic_logo);
        return temp;
    }

    /**
     * Seven Lenovo entries. The catch-all sits at index 5 and "Lenovo P Series" follows it at
     * index 6.
     */
    public static ArrayList<String> Lenovo_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Lenovo A Series");
        temp.add("Lenovo K Series");
        temp.add("Lenovo S Series");
        temp.add("Lenovo Vibe Series");
        temp.add("Lenovo X Series");
        temp.add("Lenovo other Smartphones");
        temp.add("Lenovo P Series");
        return temp;
    }

    /**
     * Seven lenovo_logo IDs aligned with Lenovo_name.
     */
    public static ArrayList<Integer> Lenovo_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.lenovo_logo);
        temp.add(R.drawable.lenovo_logo);
        temp.add(R.drawable.lenovo_logo);
        temp.add(R.drawable.lenovo_logo);
        temp.add(R.drawable.lenovo_logo);
        temp.add(R.drawable.lenovo_logo);
        temp.add(R.drawable.lenovo_logo);
        return temp;
    }

    /**
     * Three Xolo entries, with the catch-all last at index 2.
     */
    public static ArrayList<String> Xolo_name() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("Xolo Play Series");
        temp.add("Xolo Q Series");
        temp.add("Others Xolo Smartphones");
        return temp;
    }

    /**
     * Three xolo_logo IDs, the last icon list in the class, matching Xolo_name.
     */
    public static ArrayList<Integer> Xolo_icon() {
        ArrayList<Integer> temp = new ArrayList<>();
        temp.add(R.drawable.xolo_logo);
        temp.add(R.drawable.xolo_logo);
        temp.add(R.drawable.xolo_logo);
        return temp;
    }
}
