/*
 * Room row of other_emergency_table: one non-medical emergency contact's name and number, keyed by
 * an id that Room assigns on insert.
 */
package com.ixnebex.satarkindia.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/*
Entity class for an other emergency contact
* */
@Entity(tableName = "other_emergency_table")
public class OtherEmergencyEntity {
    /**
     * With autoGenerate, an id of 0 counts as unset, so a freshly built entity gets the next key
     * when it is inserted.
     */
    @PrimaryKey(autoGenerate = true)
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
