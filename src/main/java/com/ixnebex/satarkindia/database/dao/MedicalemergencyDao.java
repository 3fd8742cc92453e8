/*
 * Declares the Room operations on medical_emergency_table: an insert that replaces on conflict and
 * returns the row id, a delete of a given entity, a full listing, and a lookup by name and number.
 */
package com.ixnebex.satarkindia.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;

import java.util.List;

@Dao
public interface MedicalemergencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIntoMedicalEmergencyTable(MedicalEmergencyEntity medicalEmergencyEntity);

    @Delete
    void deleteFromMedicalEmergencyTable(MedicalEmergencyEntity medicalEmergencyEntity);

    @Query("select * from medical_emergency_table")
    List<MedicalEmergencyEntity> getAllDataFromMedicalEmergencyTable();

    /**
     * Both values must match exactly. An empty list means no such contact exists, and duplicate
     * rows come back as several entries.
     */
    @Query("select * from medical_emergency_table where contact_name = :contact_name and contact_number = :contact_number")
    List<MedicalEmergencyEntity> checkIfThisContactAlreadyExists(String contact_name, String contact_number);


}
