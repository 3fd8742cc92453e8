/*
 * Stores and reads tracking-session rows in tracking_sessions_master_table through a RoomDatabase,
 * implementing MasterDao. The constructor builds an insert adapter and a delete-all statement once
 * against the same database, and each call reuses them. A row goes in as one
 * TrackingSessionMasterEntity, the whole table comes back as a list, and one call clears every
 * row. Both writes run inside a transaction that is marked successful only after the statement
 * returns, so an exception leaves it uncommitted when endTransaction runs. The read runs without
 * an explicit transaction.
 */
package com.ixnebex.satarkindia.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity;

import java.util.ArrayList;
import java.util.List;

public final class MasterDao_Impl implements MasterDao {
  private final RoomDatabase __db;

  /**
   * The insert statement is held here and reused by every insertIntoMasterTable call instead of
   * being rebuilt each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTrackingSessionMasterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromMasterTable;

  public MasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingSessionMasterEntity = new EntityInsertionAdapter<TrackingSessionMasterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh entity lets the database choose the id.
        // Any other id is written as given, and OR REPLACE replaces a row it conflicts with.
        return "INSERT OR REPLACE INTO `tracking_sessions_master_table`(`id`,`user_mobile_no`,`tracker_mobile_no`,`user_fcm_id`,`tracker_fcm_id`,`request_ts`,`request_timeout`,`end_ts`,`tracker_accepted_status`,`is_tracking_on`,`stopped`,`display_name_user`,`display_name_tracker`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSessionMasterEntity value) {
        // The bind indexes 1 to 13 follow the column order in the INSERT text above, so a new
        // column needs an entry in both places at the same position.
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so each string field is checked first and written as SQL NULL
        // when it is null. Fields 3 to 13 below use the same pattern.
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
      }
    };
    // The statement takes no arguments and removes every row in the table, whatever the session
    // state.
    this.__preparedStmtOfDeleteFromMasterTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from tracking_sessions_master_table";
      }
    };
  }

  @Override
  public long insertIntoMasterTable(TrackingSessionMasterEntity trackingSessionMasterEntity) {
    __db.beginTransaction();
    try {
      // The id reported by the insert is returned to the caller before the transaction closes, and
      // the finally block still ends the transaction.
      long _result = __insertionAdapterOfTrackingSessionMasterEntity.insertAndReturnId(trackingSessionMasterEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromMasterTable() {
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromMasterTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromMasterTable.release(_stmt);
    }
  }

  @Override
  public List<TrackingSessionMasterEntity> getAllDataFromMasterTable() {
    final String _sql = "select * from tracking_sessions_master_table";
    // The query has zero bound arguments. The RoomSQLiteQuery is released in the finally block
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. If any named column is
      // missing from the result, the method throws before reading rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserMobileNo = _cursor.getColumnIndexOrThrow("user_mobile_no");
      final int _cursorIndexOfTrackerMobileNo = _cursor.getColumnIndexOrThrow("tracker_mobile_no");
      final int _cursorIndexOfUserFcmId = _cursor.getColumnIndexOrThrow("user_fcm_id");
      final int _cursorIndexOfTrackerFcmId = _cursor.getColumnIndexOrThrow("tracker_fcm_id");
      final int _cursorIndexOfRequestTs = _cursor.getColumnIndexOrThrow("request_ts");
      final int _cursorIndexOfRequestTimeout = _cursor.getColumnIndexOrThrow("request_timeout");
      final int _cursorIndexOfEndTs = _cursor.getColumnIndexOrThrow("end_ts");
      final int _cursorIndexOfTrackerAcceptedStatus = _cursor.getColumnIndexOrThrow("tracker_accepted_status");
      final int _cursorIndexOfIsTrackingOn = _cursor.getColumnIndexOrThrow("is_tracking_on");
      final int _cursorIndexOfStopped = _cursor.getColumnIndexOrThrow("stopped");
      final int _cursorIndexOfDisplayNameUser = _cursor.getColumnIndexOrThrow("display_name_user");
      final int _cursorIndexOfDisplayNameTracker = _cursor.getColumnIndexOrThrow("display_name_tracker");
      // The list is sized from the row count, and an empty table yields an empty list rather than
      // null.
      final List<TrackingSessionMasterEntity> _result = new ArrayList<TrackingSessionMasterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingSessionMasterEntity _item;
        _item = new TrackingSessionMasterEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // getString returns null for a NULL column, so fields that were bound as NULL on insert
        // read back as null.
        _item.setUser_mobile_no(_cursor.getString(_cursorIndexOfUserMobileNo));
        _item.setTracker_mobile_no(_cursor.getString(_cursorIndexOfTrackerMobileNo));
        _item.setUser_fcm_id(_cursor.getString(_cursorIndexOfUserFcmId));
        _item.setTracker_fcm_id(_cursor.getString(_cursorIndexOfTrackerFcmId));
        _item.setRequest_ts(_cursor.getString(_cursorIndexOfRequestTs));
        _item.setRequest_timeout(_cursor.getString(_cursorIndexOfRequestTimeout));
        _item.setEnd_ts(_cursor.getString(_cursorIndexOfEndTs));
        _item.setTracker_accepted_status(_cursor.getString(_cursorIndexOfTrackerAcceptedStatus));
        _item.setIs_tracking_on(_cursor.getString(_cursorIndexOfIsTrackingOn));
        _item.setStopped(_cursor.getString(_cursorIndexOfStopped));
        _item.setDisplay_name_user(_cursor.getString(_cursorIndexOfDisplayNameUser));
        _item.setDisplay_name_tracker(_cursor.getString(_cursorIndexOfDisplayNameTracker));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
