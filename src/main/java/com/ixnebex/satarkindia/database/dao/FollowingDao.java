/*
 * Declares the Room operations on tracking_sessions_following_table: a replacing insert, a delete
 * of one entity, a delete of every row, a full read, and an in-place update of lat, lng and
 * address.
 */
package com.ixnebex.satarkindia.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;

import java.util.List;

@Dao
public interface FollowingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoFollowingTable(TrackingSessionFollowingEntity entity);

    @Delete
    void deleteAnEntity(TrackingSessionFollowingEntity entity);

    @Query("delete from tracking_sessions_following_table")
    void deleteFromFollowingTable();

    @Query("select * from tracking_sessions_following_table")
    List<TrackingSessionFollowingEntity> getAllDataFromFollowingTable();

    /**
     * Changes every row whose user_mobile_no matches. No match changes nothing, and a null number
     * matches no row, since SQL equality with NULL is never true.
     */
    @Query("update tracking_sessions_following_table set lat = :lat, lng = :lng, address = :address where user_mobile_no = :userMobileNo")
    void updateFollowing(double lat,double lng,String address,String userMobileNo);
}
