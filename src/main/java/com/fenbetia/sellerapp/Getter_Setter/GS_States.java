/*
 * Holds a state's id and name; the three constructors set none, only the name, or both, and only
 * the name can later be changed through the setter.
 */
package com.fenbetia.sellerapp.Getter_Setter;

public class GS_States {
    private String states_id;
    private String states;

    public GS_States() {
    }

    public GS_States(String states) {
        this.states=states;
    }

    public GS_States(String states_id,String states) {
        this.states=states;
        this.states_id=states_id;
    }

    public String getStates_id() {
        return states_id;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states=states;
    }
}
