package com.ixnebex.satarkindia.model;

/**
 * One phone contact as listed for selection; checked marks it as ticked in the list, and id is
 * the stored row id when it comes from an emergency table.
 */
public class ContactModel {
    String name, number;
    /**
     * Set from the adapter's tick state.
     */
    boolean checked;
    int id;

    /**
     * Leaves name and number null, checked false and id 0.
     */
    public ContactModel() {
    }

    /**
     * id stays 0 until setId is called.
     */
    public ContactModel(String name, String number, boolean checked) {
        this.name = name;
        this.number = number;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
