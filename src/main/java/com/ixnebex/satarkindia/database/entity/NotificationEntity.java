/*
 * Room row of notification_table for one received tracking request: the sender's name and number,
 * a token, a gender and an upload flag kept as text. The fields name and number are stored under
 * the column names contact_name and contact_number, so queries must use those column names.
 */
package com.ixnebex.satarkindia.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/*
Entity class for a stored tracking request notification
* */
@Entity(tableName = "notification_table")
public class NotificationEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "contact_name")
    String name;                            //stored as contact_name
    @ColumnInfo(name = "contact_number")
    String number;                          //stored as contact_number
    String token;
    /**
     * Stored as text, so readers compare it with the string "true" or "false"; null or any other
     * text matches neither.
     */
    String upload_flag;                     //master flag, "true" or "false"
    String gender;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpload_flag() {
        return upload_flag;
    }

    public void setUpload_flag(String upload_flag) {
        this.upload_flag = upload_flag;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
