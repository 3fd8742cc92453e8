/*
 * Implements AppDatabase on Room: it builds the SQLite open helper, creates or drops the six
 * tables, checks their shape after a migration, clears them, and creates DAO instances on first
 * use. createOpenHelper plugs a RoomOpenHelper delegate into the configured open-helper factory.
 * Room then calls createAllTables when the file is first created, validateMigration after an
 * upgrade, and onOpen each time the file is opened. onOpen stores the database and starts the
 * invalidation tracker over the tables named in createInvalidationTracker, so every table created
 * here must also be listed there.
 */
package com.ixnebex.satarkindia.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowerDao_Impl;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao_Impl;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.MasterDao_Impl;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao_Impl;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao_Impl;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile, so a DAO built inside the synchronized block is fully visible to
   * threads that read it on the unlocked fast path.
   */
  private volatile OtherEmergencyDao _otherEmergencyDao;

  private volatile MedicalemergencyDao _medicalemergencyDao;

  private volatile NotificationDao _notificationDao;

  private volatile FollowerDao _followerDao;

  private volatile FollowingDao _followingDao;

  private volatile MasterDao _masterDao;

  /**
   * Room calls this when the database is built; the returned helper opens the file named in the
   * configuration and runs the delegate below on create, upgrade and open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 given to the delegate is the schema version written to and compared with the file, and
    // it must equal the version in AppDatabase's annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run on a file that already holds some of the tables
        // without failing; in the two contact tables only id is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `other_emergency_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `contact_number` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medical_emergency_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `contact_number` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `contact_number` TEXT, `token` TEXT, `upload_flag` TEXT, `gender` TEXT)");
        // Only this session table has lat, lng and address, and lat and lng are NOT NULL REAL
        // columns, so every row inserted here needs numeric values for both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_sessions_following_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_mobile_no` TEXT, `tracker_mobile_no` TEXT, `user_fcm_id` TEXT, `tracker_fcm_id` TEXT, `request_ts` TEXT, `request_timeout` TEXT, `end_ts` TEXT, `tracker_accepted_status` TEXT, `is_tracking_on` TEXT, `stopped` TEXT, `display_name_user` TEXT, `display_name_tracker` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_sessions_follower_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_mobile_no` TEXT, `tracker_mobile_no` TEXT, `user_fcm_id` TEXT, `tracker_fcm_id` TEXT, `request_ts` TEXT, `request_timeout` TEXT, `end_ts` TEXT, `tracker_accepted_status` TEXT, `is_tracking_on` TEXT, `stopped` TEXT, `display_name_user` TEXT, `display_name_tracker` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_sessions_master_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_mobile_no` TEXT, `tracker_mobile_no` TEXT, `user_fcm_id` TEXT, `tracker_fcm_id` TEXT, `request_ts` TEXT, `request_timeout` TEXT, `end_ts` TEXT, `tracker_accepted_status` TEXT, `is_tracking_on` TEXT, `stopped` TEXT, `display_name_user` TEXT, `display_name_tracker` TEXT)");
        // room_master_table keeps the identity hash in one fixed row, and Room compares it on each
        // open with the hash passed at the end of createOpenHelper to catch a schema that changed
        // without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0f4c12cfed31b70a5b33f50f151c3024\")");
      }

      // Drops the six data tables but keeps room_master_table; RoomOpenHelper calls this before
      // createAllTables when it rebuilds the schema destructively.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `other_emergency_table`");
        _db.execSQL("DROP TABLE IF EXISTS `medical_emergency_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tracking_sessions_following_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tracking_sessions_follower_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tracking_sessions_master_table`");
      }

      // Runs only when the file is first created, after the tables exist, and forwards to the
      // callbacks registered on the builder in their list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
      // that queries or observes through this database finds it ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations: for each table it builds the expected TableInfo from the entity
      // definitions, reads the real one from SQLite, and throws IllegalStateException with both on
      // the first mismatch, so a migration that leaves a wrong column set fails the open instead
      // of surfacing later as bad reads.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOtherEmergencyTable = new HashMap<String, TableInfo.Column>(3);
        // TableInfo.Column takes the name, SQL type, not-null flag and primary-key position; id is
        // position 1, and every other column has 0, meaning it is not part of the key.
        _columnsOtherEmergencyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOtherEmergencyTable.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0));
        _columnsOtherEmergencyTable.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0));
        // The empty foreign-key and index sets mean the real table must have none either, since
        // TableInfo equality covers these sets too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtherEmergencyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtherEmergencyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtherEmergencyTable = new TableInfo("other_emergency_table", _columnsOtherEmergencyTable, _foreignKeysOtherEmergencyTable, _indicesOtherEmergencyTable);
        final TableInfo _existingOtherEmergencyTable = TableInfo.read(_db, "other_emergency_table");
        if (! _infoOtherEmergencyTable.equals(_existingOtherEmergencyTable)) {
          throw new IllegalStateException("Migration didn't properly handle other_emergency_table(com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity).\n"
                  + " Expected:\n" + _infoOtherEmergencyTable + "\n"
                  + " Found:\n" + _existingOtherEmergencyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMedicalEmergencyTable = new HashMap<String, TableInfo.Column>(3);
        _columnsMedicalEmergencyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMedicalEmergencyTable.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0));
        _columnsMedicalEmergencyTable.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicalEmergencyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicalEmergencyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicalEmergencyTable = new TableInfo("medical_emergency_table", _columnsMedicalEmergencyTable, _foreignKeysMedicalEmergencyTable, _indicesMedicalEmergencyTable);
        final TableInfo _existingMedicalEmergencyTable = TableInfo.read(_db, "medical_emergency_table");
        if (! _infoMedicalEmergencyTable.equals(_existingMedicalEmergencyTable)) {
          throw new IllegalStateException("Migration didn't properly handle medical_emergency_table(com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity).\n"
                  + " Expected:\n" + _infoMedicalEmergencyTable + "\n"
                  + " Found:\n" + _existingMedicalEmergencyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationTable.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0));
        _columnsNotificationTable.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0));
        _columnsNotificationTable.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsNotificationTable.put("upload_flag", new TableInfo.Column("upload_flag", "TEXT", false, 0));
        _columnsNotificationTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTable = new TableInfo("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final TableInfo _existingNotificationTable = TableInfo.read(_db, "notification_table");
        if (! _infoNotificationTable.equals(_existingNotificationTable)) {
          throw new IllegalStateException("Migration didn't properly handle notification_table(com.ixnebex.satarkindia.database.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        // The following-table check expects 16 columns, three more than the follower and master
        // tables, with lat and lng not null, so a migration that adds them as nullable fails here.
        final HashMap<String, TableInfo.Column> _columnsTrackingSessionsFollowingTable = new HashMap<String, TableInfo.Column>(16);
        _columnsTrackingSessionsFollowingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTrackingSessionsFollowingTable.put("user_mobile_no", new TableInfo.Column("user_mobile_no", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("tracker_mobile_no", new TableInfo.Column("tracker_mobile_no", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("user_fcm_id", new TableInfo.Column("user_fcm_id", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("tracker_fcm_id", new TableInfo.Column("tracker_fcm_id", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("request_ts", new TableInfo.Column("request_ts", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("request_timeout", new TableInfo.Column("request_timeout", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("end_ts", new TableInfo.Column("end_ts", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("tracker_accepted_status", new TableInfo.Column("tracker_accepted_status", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("is_tracking_on", new TableInfo.Column("is_tracking_on", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("stopped", new TableInfo.Column("stopped", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("display_name_user", new TableInfo.Column("display_name_user", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("display_name_tracker", new TableInfo.Column("display_name_tracker", "TEXT", false, 0));
        _columnsTrackingSessionsFollowingTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsTrackingSessionsFollowingTable.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsTrackingSessionsFollowingTable.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingSessionsFollowingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingSessionsFollowingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingSessionsFollowingTable = new TableInfo("tracking_sessions_following_table", _columnsTrackingSessionsFollowingTable, _foreignKeysTrackingSessionsFollowingTable, _indicesTrackingSessionsFollowingTable);
        final TableInfo _existingTrackingSessionsFollowingTable = TableInfo.read(_db, "tracking_sessions_following_table");
        if (! _infoTrackingSessionsFollowingTable.equals(_existingTrackingSessionsFollowingTable)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_sessions_following_table(com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity).\n"
                  + " Expected:\n" + _infoTrackingSessionsFollowingTable + "\n"
                  + " Found:\n" + _existingTrackingSessionsFollowingTable);
        }
        // The follower and master checks expect the same 13 columns as the following table,
        // without lat, lng and address.
        final HashMap<String, TableInfo.Column> _columnsTrackingSessionsFollowerTable = new HashMap<String, TableInfo.Column>(13);
        _columnsTrackingSessionsFollowerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTrackingSessionsFollowerTable.put("user_mobile_no", new TableInfo.Column("user_mobile_no", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("tracker_mobile_no", new TableInfo.Column("tracker_mobile_no", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("user_fcm_id", new TableInfo.Column("user_fcm_id", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("tracker_fcm_id", new TableInfo.Column("tracker_fcm_id", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("request_ts", new TableInfo.Column("request_ts", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("request_timeout", new TableInfo.Column("request_timeout", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("end_ts", new TableInfo.Column("end_ts", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("tracker_accepted_status", new TableInfo.Column("tracker_accepted_status", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("is_tracking_on", new TableInfo.Column("is_tracking_on", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("stopped", new TableInfo.Column("stopped", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("display_name_user", new TableInfo.Column("display_name_user", "TEXT", false, 0));
        _columnsTrackingSessionsFollowerTable.put("display_name_tracker", new TableInfo.Column("display_name_tracker", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingSessionsFollowerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingSessionsFollowerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingSessionsFollowerTable = new TableInfo("tracking_sessions_follower_table", _columnsTrackingSessionsFollowerTable, _foreignKeysTrackingSessionsFollowerTable, _indicesTrackingSessionsFollowerTable);
        final TableInfo _existingTrackingSessionsFollowerTable = TableInfo.read(_db, "tracking_sessions_follower_table");
        if (! _infoTrackingSessionsFollowerTable.equals(_existingTrackingSessionsFollowerTable)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_sessions_follower_table(com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity).\n"
                  + " Expected:\n" + _infoTrackingSessionsFollowerTable + "\n"
                  + " Found:\n" + _existingTrackingSessionsFollowerTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackingSessionsMasterTable = new HashMap<String, TableInfo.Column>(13);
        _columnsTrackingSessionsMasterTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTrackingSessionsMasterTable.put("user_mobile_no", new TableInfo.Column("user_mobile_no", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("tracker_mobile_no", new TableInfo.Column("tracker_mobile_no", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("user_fcm_id", new TableInfo.Column("user_fcm_id", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("tracker_fcm_id", new TableInfo.Column("tracker_fcm_id", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("request_ts", new TableInfo.Column("request_ts", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("request_timeout", new TableInfo.Column("request_timeout", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("end_ts", new TableInfo.Column("end_ts", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("tracker_accepted_status", new TableInfo.Column("tracker_accepted_status", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("is_tracking_on", new TableInfo.Column("is_tracking_on", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("stopped", new TableInfo.Column("stopped", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("display_name_user", new TableInfo.Column("display_name_user", "TEXT", false, 0));
        _columnsTrackingSessionsMasterTable.put("display_name_tracker", new TableInfo.Column("display_name_tracker", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingSessionsMasterTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingSessionsMasterTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingSessionsMasterTable = new TableInfo("tracking_sessions_master_table", _columnsTrackingSessionsMasterTable, _foreignKeysTrackingSessionsMasterTable, _indicesTrackingSessionsMasterTable);
        final TableInfo _existingTrackingSessionsMasterTable = TableInfo.read(_db, "tracking_sessions_master_table");
        if (! _infoTrackingSessionsMasterTable.equals(_existingTrackingSessionsMasterTable)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_sessions_master_table(com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity).\n"
                  + " Expected:\n" + _infoTrackingSessionsMasterTable + "\n"
                  + " Found:\n" + _existingTrackingSessionsMasterTable);
        }
      }
    }, "0f4c12cfed31b70a5b33f50f151c3024", "370d4cd6127846f9b10076c23df0d833");
    // The file name comes from the builder configuration; with the framework helper, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room's change notifications cover only the tables named here, so a table added to the schema
   * must be added to this list too.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "other_emergency_table","medical_emergency_table","notification_table","tracking_sessions_following_table","tracking_sessions_follower_table","tracking_sessions_master_table");
  }

  /**
   * Deletes every row from all six tables in one transaction, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own beginTransaction is used rather than the raw database's, so the invalidation
      // tracker syncs its triggers and refreshes observers of these tables when the transaction
      // ends.
      super.beginTransaction();
      // The order of the deletes does not matter because none of the tables declares foreign keys.
      _db.execSQL("DELETE FROM `other_emergency_table`");
      _db.execSQL("DELETE FROM `medical_emergency_table`");
      _db.execSQL("DELETE FROM `notification_table`");
      _db.execSQL("DELETE FROM `tracking_sessions_following_table`");
      _db.execSQL("DELETE FROM `tracking_sessions_follower_table`");
      _db.execSQL("DELETE FROM `tracking_sessions_master_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies logged pages into the main file so the following VACUUM can
      // shrink it; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction after this one ends.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO getter uses double-checked locking: the unlocked read returns an existing instance,
   * and the second null check inside synchronized(this) stops two threads that both saw null from
   * building two DAOs.
   */
  @Override
  public OtherEmergencyDao otherEmergencyDao() {
    if (_otherEmergencyDao != null) {
      return _otherEmergencyDao;
    } else {
      synchronized(this) {
        if(_otherEmergencyDao == null) {
          _otherEmergencyDao = new OtherEmergencyDao_Impl(this);
        }
        return _otherEmergencyDao;
      }
    }
  }

  /**
   * Uses the same lazy, one-per-database construction as otherEmergencyDao.
   */
  @Override
  public MedicalemergencyDao medicalemergencyDao() {
    if (_medicalemergencyDao != null) {
      return _medicalemergencyDao;
    } else {
      synchronized(this) {
        if(_medicalemergencyDao == null) {
          _medicalemergencyDao = new MedicalemergencyDao_Impl(this);
        }
        return _medicalemergencyDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public FollowerDao followerDao() {
    if (_followerDao != null) {
      return _followerDao;
    } else {
      synchronized(this) {
        if(_followerDao == null) {
          _followerDao = new FollowerDao_Impl(this);
        }
        return _followerDao;
      }
    }
  }

  @Override
  public FollowingDao followingDao() {
    if (_followingDao != null) {
      return _followingDao;
    } else {
      synchronized(this) {
        if(_followingDao == null) {
          _followingDao = new FollowingDao_Impl(this);
        }
        return _followingDao;
      }
    }
  }

  /**
   * All six getters lock on this database object, so concurrent first calls to different DAOs also
   * run one at a time.
   */
  @Override
  public MasterDao masterDao() {
    if (_masterDao != null) {
      return _masterDao;
    } else {
      synchronized(this) {
        if(_masterDao == null) {
          _masterDao = new MasterDao_Impl(this);
        }
        return _masterDao;
      }
    }
  }
}
