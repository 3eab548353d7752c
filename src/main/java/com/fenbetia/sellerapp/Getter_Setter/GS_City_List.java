/*
 * Holds a city's id, name and image string, set once by the constructor and read through getters,
 * with no setters.
 */
package com.fenbetia.sellerapp.Getter_Setter;

public class GS_City_List {
    private String city_id,city_name,city_img;

    /**
     * Arguments go in id, name, image order; all three are Strings, so swapping them still
     * compiles.
     */
    public GS_City_List(String city_id,String city_name,String city_img) {
        this.city_name=city_name;
        this.city_id=city_id;
        this.city_img=city_img;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_img() {
        return city_img;
    }
}
