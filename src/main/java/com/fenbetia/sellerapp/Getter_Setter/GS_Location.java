package com.fenbetia.sellerapp.Getter_Setter;

/**
 * One district row of the location search, filled through the setters.
 */
public class GS_Location {
    private String name;
    private String district_id;
    private String state_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }
}
