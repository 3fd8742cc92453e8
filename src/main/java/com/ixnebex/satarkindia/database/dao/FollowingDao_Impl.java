/*
 * Carries out the FollowingDao operations against a RoomDatabase, using SQL written out for
 * tracking_sessions_following_table. The constructor prepares four reusable pieces on the same
 * database: an insert adapter binding sixteen columns, a delete adapter binding only the id, a
 * shared statement that empties the table and a shared statement that rewrites a row's position
 * and address by mobile number. Every write begins a transaction, runs its statement, marks
 * success and ends the transaction in a finally block, so a thrown error rolls the change back.
 * The shared statements are acquired per call and released after the transaction ends. The read
 * maps each cursor row, lat, lng and address included, into a new entity.
 */
package com.ixnebex.satarkindia.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowingDao_Impl implements FollowingDao {
  // Database used by every adapter and statement below; its transaction calls wrap each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the mapping of sixteen entity fields to its placeholders;
  // it is built once and reused for each insert.
  private final EntityInsertionAdapter __insertionAdapterOfTrackingSessionFollowingEntity;

  // Deletes by id alone; no other field of the passed entity takes part.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackingSessionFollowingEntity;

  // Shared compiled statement for clearing the table; acquire and release must be paired on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromFollowingTable;

  // Shared compiled statement for the position update; its four placeholders are bound afresh on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowing;

  public FollowingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingSessionFollowingEntity = new EntityInsertionAdapter<TrackingSessionFollowingEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL and any other id, say 12, as 12. OR REPLACE then
        // removes a row that clashes with the new one on a unique constraint before the insert.
        return "INSERT OR REPLACE INTO `tracking_sessions_following_table`(`id`,`user_mobile_no`,`tracker_mobile_no`,`user_fcm_id`,`tracker_fcm_id`,`request_ts`,`request_timeout`,`end_ts`,`tracker_accepted_status`,`is_tracking_on`,`stopped`,`display_name_user`,`display_name_tracker`,`lat`,`lng`,`address`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSessionFollowingEntity value) {
        // Positions follow the column list of the INSERT text, 1 for id through 16 for address;
        // reordering columns means renumbering these binds.
        stmt.bindLong(1, value.getId());
        // String fields take bindNull when null, because bindString rejects a null value.
        if (value.getUser_mobile_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_mobile_no());
        }
        if (value.getTracker_mobile_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTracker_mobile_no());
        }
        if (value.getUser_fcm_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_fcm_id());
        }
        if (value.getTracker_fcm_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTracker_fcm_id());
        }
        if (value.getRequest_ts() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRequest_ts());
        }
        if (value.getRequest_timeout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRequest_timeout());
        }
        if (value.getEnd_ts() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd_ts());
        }
        if (value.getTracker_accepted_status() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTracker_accepted_status());
        }
        if (value.getIs_tracking_on() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIs_tracking_on());
        }
        if (value.getStopped() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStopped());
        }
        if (value.getDisplay_name_user() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplay_name_user());
        }
        if (value.getDisplay_name_tracker() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplay_name_tracker());
        }
        // lat and lng go to positions 14 and 15 through bindDouble, with no null branch, unlike
        // the String columns around them.
        stmt.bindDouble(14, value.getLat());
        stmt.bindDouble(15, value.getLng());
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
      }
    };
    this.__deletionAdapterOfTrackingSessionFollowingEntity = new EntityDeletionOrUpdateAdapter<TrackingSessionFollowingEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an entity whose id is absent from the table deletes nothing and
        // raises no error.
        return "DELETE FROM `tracking_sessions_following_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSessionFollowingEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFromFollowingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row and leaves the table in place.
        final String _query = "delete from tracking_sessions_following_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFollowing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders map in order to lat, lng, address and the mobile number used to pick
        // rows; no other column of a matched row is touched.
        final String _query = "update tracking_sessions_following_table set lat = ?, lng = ?, address = ? where user_mobile_no = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertIntoFollowingTable(TrackingSessionFollowingEntity entity) {
    // If insertAndReturnId throws, setTransactionSuccessful never runs and endTransaction undoes
    // the insert.
    __db.beginTransaction();
    try {
      // Holds the row ID SQLite reports for the insert, or -1 when it fails without throwing.
      long _result = __insertionAdapterOfTrackingSessionFollowingEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnEntity(TrackingSessionFollowingEntity entity) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; the number of rows removed is dropped here.
      __deletionAdapterOfTrackingSessionFollowingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromFollowingTable() {
    // Acquired before the transaction begins and released only after it ends, in the finally
    // block, so an exception still returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromFollowingTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromFollowingTable.release(_stmt);
    }
  }

  @Override
  public void updateFollowing(double lat, double lng, String address, String userMobileNo) {
    // Acquiring the shared statement reuses one compiled update; the finally block must release it
    // or later calls cannot share it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowing.acquire();
    __db.beginTransaction();
    try {
      // Binding follows the SQL order, so a call with lat 12.5, lng 77.25 and address "A" binds
      // 12.5 at 1, 77.25 at 2, "A" at 3 and the mobile number at 4.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, lat);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, lng);
      _argIndex = 3;
      if (address == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address);
      }
      _argIndex = 4;
      // A null number is bound as NULL, which the WHERE equality never matches, so the update then
      // changes no rows.
      if (userMobileNo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userMobileNo);
      }
      // The count of updated rows is not returned; zero, one or several rows sharing the number
      // are all possible.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFollowing.release(_stmt);
    }
  }

  @Override
  public List<TrackingSessionFollowingEntity> getAllDataFromFollowingTable() {
    final String _sql = "select * from tracking_sessions_following_table";
    // The query has no bound parameters, hence the zero; the pooled object is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once, by name, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUser_mobile_no = _cursor.getColumnIndexOrThrow("user_mobile_no");
      final int _cursorIndexOfTracker_mobile_no = _cursor.getColumnIndexOrThrow("tracker_mobile_no");
      final int _cursorIndexOfUser_fcm_id = _cursor.getColumnIndexOrThrow("user_fcm_id");
      final int _cursorIndexOfTracker_fcm_id = _cursor.getColumnIndexOrThrow("tracker_fcm_id");
      final int _cursorIndexOfRequest_ts = _cursor.getColumnIndexOrThrow("request_ts");
      final int _cursorIndexOfRequest_timeout = _cursor.getColumnIndexOrThrow("request_timeout");
      final int _cursorIndexOfEnd_ts = _cursor.getColumnIndexOrThrow("end_ts");
      final int _cursorIndexOfTracker_accepted_status = _cursor.getColumnIndexOrThrow("tracker_accepted_status");
      final int _cursorIndexOfIs_tracking_on = _cursor.getColumnIndexOrThrow("is_tracking_on");
      final int _cursorIndexOfStopped = _cursor.getColumnIndexOrThrow("stopped");
      final int _cursorIndexOfDisplay_name_user = _cursor.getColumnIndexOrThrow("display_name_user");
      final int _cursorIndexOfDisplay_name_tracker = _cursor.getColumnIndexOrThrow("display_name_tracker");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      // Sized from the row count; an empty table returns an empty list rather than null.
      final List<TrackingSessionFollowingEntity> _result = new ArrayList<TrackingSessionFollowingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingSessionFollowingEntity _item;
        // Each row becomes a new entity filled only through setters, one column per field of the
        // same name.
        _item = new TrackingSessionFollowingEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_mobile_no;
        _tmpUser_mobile_no = _cursor.getString(_cursorIndexOfUser_mobile_no);
        _item.setUser_mobile_no(_tmpUser_mobile_no);
        final String _tmpTracker_mobile_no;
        _tmpTracker_mobile_no = _cursor.getString(_cursorIndexOfTracker_mobile_no);
        _item.setTracker_mobile_no(_tmpTracker_mobile_no);
        final String _tmpUser_fcm_id;
        _tmpUser_fcm_id = _cursor.getString(_cursorIndexOfUser_fcm_id);
        _item.setUser_fcm_id(_tmpUser_fcm_id);
        final String _tmpTracker_fcm_id;
        _tmpTracker_fcm_id = _cursor.getString(_cursorIndexOfTracker_fcm_id);
        _item.setTracker_fcm_id(_tmpTracker_fcm_id);
        final String _tmpRequest_ts;
        _tmpRequest_ts = _cursor.getString(_cursorIndexOfRequest_ts);
        _item.setRequest_ts(_tmpRequest_ts);
        final String _tmpRequest_timeout;
        _tmpRequest_timeout = _cursor.getString(_cursorIndexOfRequest_timeout);
        _item.setRequest_timeout(_tmpRequest_timeout);
        final String _tmpEnd_ts;
        _tmpEnd_ts = _cursor.getString(_cursorIndexOfEnd_ts);
        _item.setEnd_ts(_tmpEnd_ts);
        final String _tmpTracker_accepted_status;
        _tmpTracker_accepted_status = _cursor.getString(_cursorIndexOfTracker_accepted_status);
        _item.setTracker_accepted_status(_tmpTracker_accepted_status);
        final String _tmpIs_tracking_on;
        _tmpIs_tracking_on = _cursor.getString(_cursorIndexOfIs_tracking_on);
        _item.setIs_tracking_on(_tmpIs_tracking_on);
        final String _tmpStopped;
        _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
        _item.setStopped(_tmpStopped);
        final String _tmpDisplay_name_user;
        _tmpDisplay_name_user = _cursor.getString(_cursorIndexOfDisplay_name_user);
        _item.setDisplay_name_user(_tmpDisplay_name_user);
        final String _tmpDisplay_name_tracker;
        _tmpDisplay_name_tracker = _cursor.getString(_cursorIndexOfDisplay_name_tracker);
        _item.setDisplay_name_tracker(_tmpDisplay_name_tracker);
        final double _tmpLat;
        // lat and lng are read back with getDouble, matching the bindDouble used when they were
        // written.
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the query object is released; both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
