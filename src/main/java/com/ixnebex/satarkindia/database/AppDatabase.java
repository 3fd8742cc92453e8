/*
 * Declares the app's Room database over six entity tables at schema version 4, and exposes one DAO
 * per table through abstract accessors that Room implements.
 */
package com.ixnebex.satarkindia.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.NotificationEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity;

/**
 * A change to any listed entity's fields changes the schema Room checks on open, so the version
 * here has to be raised along with it and kept equal to the version the open helper uses.
 */
@Database(entities = {OtherEmergencyEntity.class, MedicalEmergencyEntity.class, NotificationEntity.class,
        TrackingSessionFollowingEntity.class, TrackingSessionFollowerEntity.class, TrackingSessionMasterEntity.class}, version = 4)
public abstract class AppDatabase extends RoomDatabase {

    public abstract OtherEmergencyDao otherEmergencyDao();
    public abstract MedicalemergencyDao medicalemergencyDao();
    public abstract NotificationDao notificationDao();
    public abstract FollowerDao followerDao();
    public abstract FollowingDao followingDao();
    public abstract MasterDao masterDao();
}
