/*
 * Supplies the brand choices for each product category as lists of GS_Mobile_Brand entries, each
 * built from a name string and a drawable resource id. Each of the eight static methods works
 * alone. It allocates a new ArrayList and new entry objects, fills the list with a fixed run of
 * add calls and returns it, and no state is shared between calls. An entry's position in a
 * returned list comes only from the order of the add calls. An entry that is constructed but never
 * added does not appear in the list.
 */
package com.fenbetia.sellerapp.Other;

import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.R;

import java.util.ArrayList;
import java.util.List;

/*
 *   Title: Other>Brand_List
 *   This class provides the brand lists for all products
 */

public class Brand_List {

    //This method includes all data of Mobile Brands
    public static List<GS_Mobile_Brand> getListMobileData() {
        // A new list is created on every call, so a caller can sort, filter or remove entries
        // without changing what the next call returns.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        // Each entry takes a name string first and an R.drawable id second, and the name is passed
        // exactly as written here, capitalisation included.
        GS_Mobile_Brand brand_apple = new GS_Mobile_Brand("Apple",R.drawable.apple_logo);
        GS_Mobile_Brand brand_htc = new GS_Mobile_Brand("Htc",R.drawable.htc_logo);
        GS_Mobile_Brand brand_sony = new GS_Mobile_Brand("Sony",R.drawable.sony_logo);
        GS_Mobile_Brand brand_lg = new GS_Mobile_Brand("Lg",R.drawable.lg_logo);
        GS_Mobile_Brand brand_samsung = new GS_Mobile_Brand("Samsung",R.drawable.samsung_logo);
        GS_Mobile_Brand brand_motorola = new GS_Mobile_Brand("Motorola",R.drawable.motorola_logo);
        GS_Mobile_Brand brand_xiaomi =new GS_Mobile_Brand("Xiaomi",R.drawable.xiaomi_log__);
        GS_Mobile_Brand brand_nokia = new GS_Mobile_Brand("Nokia",R.drawable.nokia_logo);
        GS_Mobile_Brand brand_micromax = new GS_Mobile_Brand("Micromax",R.drawable.micromax_logo);
        GS_Mobile_Brand brand_intex = new GS_Mobile_Brand("Intex",R.drawable.intex_logo);
        GS_Mobile_Brand brand_karbonn = new GS_Mobile_Brand("Karbonn",R.drawable.karbonn_logo);
        GS_Mobile_Brand brand_gionee = new GS_Mobile_Brand("Gionee",R.drawable.gionee_logo);
        GS_Mobile_Brand brand_huawei = new GS_Mobile_Brand("Huawei",R.drawable.huawei_logo);
        GS_Mobile_Brand brand_vivo = new GS_Mobile_Brand("Vivo",R.drawable.vivo_logo);
        GS_Mobile_Brand brand_leeco = new GS_Mobile_Brand("Leeco",R.drawable.leeco_logo);
        GS_Mobile_Brand brand_google = new GS_Mobile_Brand("Google",R.drawable.google_logo);
        GS_Mobile_Brand brand_oppo = new GS_Mobile_Brand("Oppo",R.drawable.oppo_logo);
        GS_Mobile_Brand brand_blackberry = new GS_Mobile_Brand("Blackberry",R.drawable.blackberry_logo);
        GS_Mobile_Brand brand_asus = new GS_Mobile_Brand("Asus",R.drawable.asus_logo);
        GS_Mobile_Brand brand_panasonic = new GS_Mobile_Brand("Panasonic", R.drawable.panasonic_logo);
        GS_Mobile_Brand brand_lenevo = new GS_Mobile_Brand("Lenovo", R.drawable.lenovo_logo);
        GS_Mobile_Brand brand_xolo = new GS_Mobile_Brand("Xolo", R.drawable.xolo_logo);

        // The add order fixes each entry's index: the first add goes to index 0 and the last to
        // index 21, which gives this list 22 entries.
        brand_list.add(brand_apple);
        brand_list.add(brand_htc);
        brand_list.add(brand_sony);
        brand_list.add(brand_lg);
        brand_list.add(brand_samsung);
        brand_list.add(brand_motorola);
        brand_list.add(brand_xiaomi);
        brand_list.add(brand_nokia);
        brand_list.add(brand_micromax);
        brand_list.add(brand_intex);
        brand_list.add(brand_karbonn);
        brand_list.add(brand_gionee);
        brand_list.add(brand_huawei);
        brand_list.add(brand_vivo);
        brand_list.add(brand_leeco);
        brand_list.add(brand_google);
        brand_list.add(brand_oppo);
        brand_list.add(brand_blackberry);
        brand_list.add(brand_asus);
        brand_list.add(brand_panasonic);
        brand_list.add(brand_lenevo);
        brand_list.add(brand_xolo);
        // Returns the filled list of 22 entries, so a caller never gets an empty list or null from
        // this method.
        return brand_list;
    }

    //This method includes all data of Laptop Brands
    public static List<GS_Mobile_Brand> getListLaptopData() {
        // Follows the same build-then-add pattern as the mobile list and gives 10 entries. Several
        // drawable ids here also appear in the mobile list, so a change to one of those drawables
        // shows up in both categories.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        GS_Mobile_Brand brand_dell = new GS_Mobile_Brand("Dell",R.drawable.dell_logo);
        GS_Mobile_Brand brand_hp = new GS_Mobile_Brand("Hp",R.drawable.hp_logo);
        GS_Mobile_Brand brand_toshiba = new GS_Mobile_Brand("Toshiba",R.drawable.toshiba_logo);
        GS_Mobile_Brand brand_acer = new GS_Mobile_Brand("Acer",R.drawable.acer_logo);
        GS_Mobile_Brand brand_apple = new GS_Mobile_Brand("Apple",R.drawable.apple_logo);
        GS_Mobile_Brand brand_samsung = new GS_Mobile_Brand("Samsung",R.drawable.samsung_logo);
        GS_Mobile_Brand brand_sony = new GS_Mobile_Brand("Sony",R.drawable.sony_logo);
        GS_Mobile_Brand brand_asus =new GS_Mobile_Brand("Asus",R.drawable.asus_logo);
        GS_Mobile_Brand brand_lenovo = new GS_Mobile_Brand("Lenovo",R.drawable.lenovo_logo);
        GS_Mobile_Brand brand_hcl = new GS_Mobile_Brand("Hcl",R.drawable.hcl_logo);

        // Index 0 holds the entry built first, and index 9 holds the last one.
        brand_list.add(brand_dell);
        brand_list.add(brand_hp);
        brand_list.add(brand_toshiba);
        brand_list.add(brand_acer);
        brand_list.add(brand_apple);
        brand_list.add(brand_samsung);
        brand_list.add(brand_sony);
        brand_list.add(brand_asus);
        brand_list.add(brand_lenovo);
        brand_list.add(brand_hcl);
        return brand_list;
    }

    //This method includes all data of Tablet Brands
    public static List<GS_Mobile_Brand> getListTabletData() {
        // Builds a 4-entry list. Each of the four entries also appears, with the same name and
        // drawable, in both the mobile list and the laptop list.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        GS_Mobile_Brand brand_apple = new GS_Mobile_Brand("Apple",R.drawable.apple_logo);
        GS_Mobile_Brand brand_asus = new GS_Mobile_Brand("Asus",R.drawable.asus_logo);
        GS_Mobile_Brand brand_lenovo = new GS_Mobile_Brand("Lenovo",R.drawable.lenovo_logo);
        GS_Mobile_Brand brand_samsung = new GS_Mobile_Brand("Samsung",R.drawable.samsung_logo);

        // Entries are added in construction order, so indices 0 through 3 follow the four
        // constructor lines above.
        brand_list.add(brand_apple);
        brand_list.add(brand_asus);
        brand_list.add(brand_lenovo);
        brand_list.add(brand_samsung);
        return brand_list;
    }

    //This method includes all data of Smart TV Brands
    public static List<GS_Mobile_Brand> getListTvData() {
        // Thirteen entries are built and all thirteen are added, so the returned list has size 13.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        GS_Mobile_Brand brand_samsung = new GS_Mobile_Brand("Samsung",R.drawable.samsung_logo);
        GS_Mobile_Brand brand_sony = new GS_Mobile_Brand("Sony",R.drawable.sony_logo);
        GS_Mobile_Brand brand_lg = new GS_Mobile_Brand("Lg",R.drawable.lg_logo);
        GS_Mobile_Brand brand_philips = new GS_Mobile_Brand("Philips",R.drawable.philips_logo);
        GS_Mobile_Brand brand_panasonic = new GS_Mobile_Brand("Panasonic",R.drawable.panasonic_logo);
        GS_Mobile_Brand brand_onida =new GS_Mobile_Brand("Onida",R.drawable.onida_log);
        GS_Mobile_Brand brand_toshiba = new GS_Mobile_Brand("Toshiba",R.drawable.toshiba_logo);
        GS_Mobile_Brand brand_micromax = new GS_Mobile_Brand("Micromax",R.drawable.micromax_logo);
        GS_Mobile_Brand brand_intex = new GS_Mobile_Brand("Intex",R.drawable.intex_logo);
        GS_Mobile_Brand brand_videocon = new GS_Mobile_Brand("Videocon",R.drawable.videocon_logo);
        GS_Mobile_Brand brand_sansui = new GS_Mobile_Brand("Sansui",R.drawable.sansui_logo);
        GS_Mobile_Brand brand_vu = new GS_Mobile_Brand("Xiaomi",R.drawable.xiaomi_log__);
        GS_Mobile_Brand brand_haier = new GS_Mobile_Brand("haier",R.drawable.haier_logo);

        // The add order matches the construction order. Inserting a new entry takes both a
        // constructor line and an add line placed where the new entry should sit.
        brand_list.add(brand_samsung);
        brand_list.add(brand_sony);
        brand_list.add(brand_lg);
        brand_list.add(brand_philips);
        brand_list.add(brand_panasonic);
        brand_list.add(brand_onida);
        brand_list.add(brand_toshiba);
        brand_list.add(brand_micromax);
        brand_list.add(brand_intex);
        brand_list.add(brand_videocon);
        brand_list.add(brand_sansui);
        brand_list.add(brand_vu);
        brand_list.add(brand_haier);
        return brand_list;
    }

    //This method includes all data of iMac Brands
    public static List<GS_Mobile_Brand> getListiMacData() {
        // Returns a list with a single entry, so a caller handles this category the same way as
        // the categories that have several entries.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        // Uses the same name and drawable as the first entry of the mobile list and of the tablet
        // list.
        GS_Mobile_Brand brand_apple = new GS_Mobile_Brand("Apple",R.drawable.apple_logo);

        brand_list.add(brand_apple);
        return brand_list;
    }

    //This method includes all data of Gaming Console Brands
    public static List<GS_Mobile_Brand> getListGamingConsoleData() {
        // Builds two entries whose names carry a suffix after a space. These names are therefore
        // not equal strings to the plain names in other categories, even when the word before the
        // space is the same.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        // These two entries use drawable ids of their own, which none of the other lists use.
        GS_Mobile_Brand brand_microsoft = new GS_Mobile_Brand("Microsoft GC",R.drawable.microsoft_game_console);
        GS_Mobile_Brand brand_sony = new GS_Mobile_Brand("Sony GC",R.drawable.sony_game_console);

        brand_list.add(brand_microsoft);
        brand_list.add(brand_sony);
        return brand_list;
    }

    //This method includes all data of TwoWheeler Brands
    public static List<GS_Mobile_Brand> getListTwoWheelerData() {
        // Builds fifteen entries in three blank-line groups of 8, 4 and 3. The grouping only
        // affects how the code reads, and the result is one flat list.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        GS_Mobile_Brand brand_hero = new GS_Mobile_Brand("Hero",R.drawable.hero_logo);
        GS_Mobile_Brand brand_honda = new GS_Mobile_Brand("Honda",R.drawable.honda_logo);
        GS_Mobile_Brand brand_tvs = new GS_Mobile_Brand("Tvs", R.drawable.tvs_logo);
        GS_Mobile_Brand brand_suzuki =new GS_Mobile_Brand("Suzuki",R.drawable.suzuki_logo);
        GS_Mobile_Brand brand_bajaj = new GS_Mobile_Brand("Bajaj",R.drawable.bajaj_logo);
        GS_Mobile_Brand brand_Royal = new GS_Mobile_Brand("RoyalEn",R.drawable.royalenfield_logo);
        GS_Mobile_Brand brand_yamaha = new GS_Mobile_Brand("Yamaha",R.drawable.yamaha_logo);
        GS_Mobile_Brand brand_mahindra = new GS_Mobile_Brand("Mahindra",R.drawable.mahindra_logo);

        GS_Mobile_Brand brand_ktm = new GS_Mobile_Brand("Ktm",R.drawable.ktm_logo);
        GS_Mobile_Brand brand_vesta = new GS_Mobile_Brand("Vespa",R.drawable.vespa_logo);
        GS_Mobile_Brand brand_hd = new GS_Mobile_Brand("HarleyDavidson",R.drawable.harley_logo);
        GS_Mobile_Brand brand_kawaski = new GS_Mobile_Brand("Kawaski",R.drawable.kawaski_logo);

        GS_Mobile_Brand brand_um = new GS_Mobile_Brand("Um",R.drawable.um_logo);
        GS_Mobile_Brand brand_ap = new GS_Mobile_Brand("Aprilia",R.drawable.aprilia_logo);
        GS_Mobile_Brand brand_bmw = new GS_Mobile_Brand("Bmw",R.drawable.bmw_logo);

        // The first group takes indices 0 to 7.
        brand_list.add(brand_hero);
        brand_list.add(brand_honda);
        brand_list.add(brand_tvs);
        brand_list.add(brand_suzuki);
        brand_list.add(brand_bajaj);
        brand_list.add(brand_Royal);
        brand_list.add(brand_yamaha);
        brand_list.add(brand_mahindra);

        // The second group continues at indices 8 through 11.
        brand_list.add(brand_ktm);
        brand_list.add(brand_vesta);
        brand_list.add(brand_hd);
        brand_list.add(brand_kawaski);

        // The last group takes indices 12 to 14, which brings the list size to 15.
        brand_list.add(brand_um);
        brand_list.add(brand_ap);
        brand_list.add(brand_bmw);
        return brand_list;
    }

    //This method includes all data of FourWheeler Brands
    public static List<GS_Mobile_Brand> getListFourWheelerData() {
        // Builds sixteen entries in groups of 8, 4 and 4 and adds them in construction order.
        List<GS_Mobile_Brand> brand_list = new ArrayList<>();
        // Three drawable ids in this list, this one included, are shared with the two-wheeler
        // list. This entry's name string differs from the name of the two-wheeler entry that uses
        // the same drawable.
        GS_Mobile_Brand brand_maruti = new GS_Mobile_Brand("MSuzuki",R.drawable.suzuki_logo);
        GS_Mobile_Brand brand_hyundai = new GS_Mobile_Brand("Hyundai",R.drawable.hyundai_logo);
        GS_Mobile_Brand brand_honda = new GS_Mobile_Brand("Honda", R.drawable.honda_logo);
        GS_Mobile_Brand brand_tata =new GS_Mobile_Brand("Tata",R.drawable.tata_logo);
        GS_Mobile_Brand brand_toyoto = new GS_Mobile_Brand("Toyoto",R.drawable.toyota_logo);
        GS_Mobile_Brand brand_chevrolet = new GS_Mobile_Brand("Chevrolet",R.drawable.chevrolet_logo);
        GS_Mobile_Brand brand_ford = new GS_Mobile_Brand("Ford",R.drawable.ford_logo);
        // This entry has the same name as a two-wheeler entry but points at a separate drawable
        // id.
        GS_Mobile_Brand brand_mahindra = new GS_Mobile_Brand("Mahindra",R.drawable.mahindra_four_logo);

        GS_Mobile_Brand brand_skoda = new GS_Mobile_Brand("Skoda",R.drawable.skoda_logo);
        GS_Mobile_Brand brand_volks = new GS_Mobile_Brand("Volkswagen",R.drawable.volkeswagen_logo);
        GS_Mobile_Brand brand_nissan = new GS_Mobile_Brand("Nissan",R.drawable.nissan_logo);
        GS_Mobile_Brand brand_remolt = new GS_Mobile_Brand("Renault",R.drawable.renault_logo);

        GS_Mobile_Brand brand_fiat = new GS_Mobile_Brand("Fiat",R.drawable.fiat_logo);
        GS_Mobile_Brand brand_mb = new GS_Mobile_Brand("MercedesBenz",R.drawable.mercedesbenz_logo);
        GS_Mobile_Brand brand_bmw = new GS_Mobile_Brand("Bmw",R.drawable.bmw_logo);
        GS_Mobile_Brand brand_audi = new GS_Mobile_Brand("Audi",R.drawable.audi_logo);

        // Indices 0 to 7 come from the first group, 8 to 11 from the second group and 12 to 15
        // from the third.
        brand_list.add(brand_maruti);
        brand_list.add(brand_hyundai);
        brand_list.add(brand_honda);
        brand_list.add(brand_tata);
        brand_list.add(brand_toyoto);
        brand_list.add(brand_chevrolet);
        brand_list.add(brand_ford);
        brand_list.add(brand_mahindra);

        brand_list.add(brand_skoda);
        brand_list.add(brand_volks);
        brand_list.add(brand_nissan);
        brand_list.add(brand_remolt);

        brand_list.add(brand_fiat);
        brand_list.add(brand_mb);
        brand_list.add(brand_bmw);
        brand_list.add(brand_audi);
        // Returns the 16-entry list.
        return brand_list;
    }
}
