/*
 * Declares the Room operations on tracking_sessions_master_table: an insert that replaces a
 * conflicting row and returns the new row ID, a delete of every row, and a read of every row.
 */
package com.ixnebex.satarkindia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity;

import java.util.List;

@Dao
public interface MasterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMasterTable(TrackingSessionMasterEntity entity);

    @Query("delete from tracking_sessions_master_table")
    void deleteFromMasterTable();

    @Query("select * from tracking_sessions_master_table")
    List<TrackingSessionMasterEntity> getAllDataFromMasterTable();
}
