/*
 * Declares the Room operations on other_emergency_table: a replace-on-conflict insert returning
 * the row id, a delete of a given entity, a full listing, and a lookup by name and number.
 */
package com.ixnebex.satarkindia.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;

import java.util.List;

@Dao
public interface OtherEmergencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoOtherEmergencyTable(OtherEmergencyEntity otherEmergencyEntity);

    @Delete
    void deleteFromOtherEmergencyTable(OtherEmergencyEntity otherEmergencyEntity);

    @Query("select * from other_emergency_table")
    List<OtherEmergencyEntity> getAllDataFromOtherEmergencyTable();

    /**
     * Both arguments must equal the stored values. An empty list means no match, and duplicate
     * rows return several entries.
     */
    @Query("select * from other_emergency_table where contact_name = :contact_name and contact_number = :contact_number")
    List<OtherEmergencyEntity> checkIfThisContactAlreadyExists(String contact_name, String contact_number);

}
