/*
 * Declares the Room operations on tracking_sessions_follower_table: a replacing insert, a delete
 * of one entity, a delete of every row and a read of every row.
 */
package com.ixnebex.satarkindia.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;

import java.util.List;

@Dao
public interface FollowerDao {

    /**
     * Returns the row ID SQLite reports; a row that clashes on a unique key is replaced rather
     * than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoFollowerTable(TrackingSessionFollowerEntity entity);

    @Delete
    void deleteFollowerEntity(TrackingSessionFollowerEntity entity);

    @Query("delete from tracking_sessions_follower_table")
    void deleteFromFollowerTable();

    @Query("select * from tracking_sessions_follower_table")
    List<TrackingSessionFollowerEntity> getAllDataFromFollowerTable();
}
