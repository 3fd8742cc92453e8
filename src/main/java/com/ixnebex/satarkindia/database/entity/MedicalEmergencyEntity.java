package com.ixnebex.satarkindia.database.entity;

/*
Entity class for a medical emergency contact
* */
public class MedicalEmergencyEntity {
    private int id;

    String contact_name;
    String contact_number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }
}
