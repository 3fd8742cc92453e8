/*
 * Implements NotificationDao against notification_table through a RoomDatabase. The constructor
 * builds three reusable write objects: an insert adapter, an id-based delete adapter, and a shared
 * delete-by-number statement. Each write method wraps its statement in a transaction that commits
 * only after it returns. getAllNotifications maps every cursor row back into a NotificationEntity.
 */
package com.ixnebex.satarkindia.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnebex.satarkindia.database.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromNotificationTableByNumber;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's name and number map to the contact_name and contact_number columns. An id
        // of 0 becomes NULL through nullif so the database assigns one.
        return "INSERT OR REPLACE INTO `notification_table`(`id`,`contact_name`,`contact_number`,`token`,`upload_flag`,`gender`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text. Each null string
        // field is written as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        if (value.getUpload_flag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpload_flag());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
      }
    };
    // Deletion binds only the id, so one entity removes at most the row carrying that id.
    this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notification_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The shared statement has a single placeholder for the contact number, which
    // deleteFromNotificationTableByNumber fills on each call.
    this.__preparedStmtOfDeleteFromNotificationTableByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from notification_table where contact_number = ?";
      }
    };
  }

  @Override
  public long insertIntoNotificationTable(NotificationEntity notificationEntity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(notificationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromNotificationTable(NotificationEntity notificationEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationEntity.handle(notificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFromNotificationTableByNumber(String ph) {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromNotificationTableByNumber.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null number is bound as SQL NULL. Since `= NULL` never matches, such a call deletes
      // nothing and returns 0.
      if (ph == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ph);
      }
      // executeUpdateDelete reports the rows removed. For example, two rows sharing the number
      // yield 2, and no match yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromNotificationTableByNumber.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntity> getAllNotifications() {
    final String _sql = "select * from notification_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The contact_name and contact_number columns are read back into the name and number fields,
      // mirroring the insert mapping.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("contact_name");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("contact_number");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfUploadFlag = _cursor.getColumnIndexOrThrow("upload_flag");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setUpload_flag(_cursor.getString(_cursorIndexOfUploadFlag));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
