/*
 * Declares the Room operations on notification_table: a replace-on-conflict insert returning the
 * row id, a delete of one entity by its id, a bulk delete by contact number, and a full listing.
 */
package com.ixnebex.satarkindia.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnebex.satarkindia.database.entity.NotificationEntity;

import java.util.List;

@Dao
public interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoNotificationTable(NotificationEntity notificationEntity);

    @Delete
    void deleteFromNotificationTable(NotificationEntity notificationEntity);

    /**
     * Matches contact_number and returns how many rows were removed.
     */
    @Query("delete from notification_table where contact_number = :ph")
    int deleteFromNotificationTableByNumber(String ph);

    /**
     * Returns every row with no filter or ordering clause. An empty table gives an empty list.
     */
    @Query("select * from notification_table")
    List<NotificationEntity> getAllNotifications();

}
