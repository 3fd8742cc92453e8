/*
 * Carries out the FollowerDao operations against a RoomDatabase, using SQL written out for
 * tracking_sessions_follower_table. The constructor builds three reusable statement holders on the
 * same database: an insert adapter that binds all thirteen columns, a delete adapter that binds
 * only the id, and a shared statement that empties the table. Each write method opens a
 * transaction, runs its statement, marks it successful and ends it in a finally block, so a thrown
 * error leaves the table as it was. The read runs a fresh query, maps each cursor row to a new
 * entity through its setters, and closes the cursor whatever happens.
 */
package com.ixnebex.satarkindia.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowerDao_Impl implements FollowerDao {
  // Database that every adapter and query below runs against; its transaction calls wrap each
  // write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the mapping of entity getters to its thirteen
  // placeholders; it is built once and reused for every insert.
  private final EntityInsertionAdapter __insertionAdapterOfTrackingSessionFollowerEntity;

  // Deletes by id alone, so every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackingSessionFollowerEntity;

  // Compiled statement shared between calls; each acquire must be matched by a release so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromFollowerTable;

  public FollowerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingSessionFollowerEntity = new EntityInsertionAdapter<TrackingSessionFollowerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was left at 0 is written with
        // NULL there. Any other id, say 7, is written as 7, and OR REPLACE removes a row that
        // clashes with it on a unique constraint before writing the new one.
        return "INSERT OR REPLACE INTO `tracking_sessions_follower_table`(`id`,`user_mobile_no`,`tracker_mobile_no`,`user_fcm_id`,`tracker_fcm_id`,`request_ts`,`request_timeout`,`end_ts`,`tracker_accepted_status`,`is_tracking_on`,`stopped`,`display_name_user`,`display_name_tracker`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSessionFollowerEntity value) {
        // Placeholders are numbered from 1 in the column order of the INSERT text; changing that
        // order means renumbering every bind below.
        stmt.bindLong(1, value.getId());
        // Each String field takes bindNull when it is null, because bindString rejects a null
        // value.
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
    this.__deletionAdapterOfTrackingSessionFollowerEntity = new EntityDeletionOrUpdateAdapter<TrackingSessionFollowerEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an entity whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `tracking_sessions_follower_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSessionFollowerEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFromFollowerTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and removes every row while the table itself remains.
        final String _query = "delete from tracking_sessions_follower_table";
        return _query;
      }
    };
  }

  @Override
  public long insertIntoFollowerTable(TrackingSessionFollowerEntity entity) {
    // Order is begin, mark successful, end: if insertAndReturnId throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Holds the row ID from SQLite's insert, or -1 if the insert failed without throwing.
      long _result = __insertionAdapterOfTrackingSessionFollowerEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFollowerEntity(TrackingSessionFollowerEntity entity) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; the count of deleted rows it yields is not passed
      // back to the caller.
      __deletionAdapterOfTrackingSessionFollowerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromFollowerTable() {
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromFollowerTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromFollowerTable.release(_stmt);
    }
  }

  @Override
  public List<TrackingSessionFollowerEntity> getAllDataFromFollowerTable() {
    final String _sql = "select * from tracking_sessions_follower_table";
    // The second argument is the number of bound parameters, zero because the query has none; the
    // pooled query object goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if a named column is absent from the result.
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
      // Sized from the row count; an empty table yields an empty list rather than null.
      final List<TrackingSessionFollowerEntity> _result = new ArrayList<TrackingSessionFollowerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingSessionFollowerEntity _item;
        // A new entity is built for each row and filled only through its setters, each column
        // copied to the field of the same name.
        _item = new TrackingSessionFollowerEntity();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released; both steps run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
