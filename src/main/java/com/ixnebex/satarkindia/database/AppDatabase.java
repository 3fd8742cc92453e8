package com.ixnebex.satarkindia.database;

import androidx.room.RoomDatabase;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;

/**
 * Room database with one DAO accessor per table; the generated subclass supplies the bodies.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract OtherEmergencyDao otherEmergencyDao();
    public abstract MedicalemergencyDao medicalemergencyDao();
    public abstract NotificationDao notificationDao();
    public abstract FollowerDao followerDao();
    public abstract FollowingDao followingDao();
    public abstract MasterDao masterDao();
}
