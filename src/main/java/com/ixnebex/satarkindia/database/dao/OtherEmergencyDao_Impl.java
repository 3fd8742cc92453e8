/*
 * Stores, deletes and looks up emergency contacts (a name and a number) in other_emergency_table
 * through Room. The constructor builds two reusable statement adapters on the shared RoomDatabase.
 * One is an insert that replaces a row on a key clash, and the other is a delete keyed by id. Each
 * write method wraps its adapter call in its own transaction. The two read methods each take a
 * pooled RoomSQLiteQuery, map every cursor row into a fresh OtherEmergencyEntity, and close the
 * cursor and release the statement in a finally block.
 */
package com.ixnebex.satarkindia.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OtherEmergencyDao_Impl implements OtherEmergencyDao {
  // The one database handle that both adapters, both transactions and both queries run against.
  private final RoomDatabase __db;

  // Compiled once per DAO instance and reused by every call to insertIntoOtherEmergencyTable.
  private final EntityInsertionAdapter __insertionAdapterOfOtherEmergencyEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOtherEmergencyEntity;

  public OtherEmergencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOtherEmergencyEntity = new EntityInsertionAdapter<OtherEmergencyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. A nonzero id
        // that already exists is overwritten because of OR REPLACE. For example, id 0 with "A",
        // "100" adds a new row, while id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `other_emergency_table`(`id`,`contact_name`,`contact_number`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtherEmergencyEntity value) {
        // Positions must follow the column list above: 1 is id, 2 is contact_name, 3 is
        // contact_number. Null strings go through bindNull so they are stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getContact_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContact_name());
        }
        if (value.getContact_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContact_number());
        }
      }
    };
    // The delete matches on id alone, so the name and number of the entity passed in play no part.
    // An id with no matching row deletes nothing.
    this.__deletionAdapterOfOtherEmergencyEntity = new EntityDeletionOrUpdateAdapter<OtherEmergencyEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `other_emergency_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtherEmergencyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Returns the rowid of the written row, so for an entity with id 0 this is the newly assigned
  // key.
  @Override
  public long insertIntoOtherEmergencyTable(final OtherEmergencyEntity other) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOtherEmergencyEntity.insertAndReturnId(other);
      // If insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals other.getId(), committing only if handle completes without
  // throwing.
  @Override
  public void deleteFromOtherEmergencyTable(final OtherEmergencyEntity other) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOtherEmergencyEntity.handle(other);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row in the order SQLite yields them, since there is no ORDER BY. An empty table
  // gives an empty list, not null.
  @Override
  public List<OtherEmergencyEntity> getAllDataFromOtherEmergencyTable() {
    final String _sql = "select * from other_emergency_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name because select * fixes no column position. A missing column
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contact_name");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contact_number");
      // The row count sizes the list up front, so adding rows never grows it.
      final List<OtherEmergencyEntity> _result = new ArrayList<OtherEmergencyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtherEmergencyEntity _item;
        _item = new OtherEmergencyEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpContact_name;
        // getString returns null for a NULL column, so a contact stored without a name comes back
        // with a null name.
        _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
        _item.setContact_name(_tmpContact_name);
        final String _tmpContact_number;
        _tmpContact_number = _cursor.getString(_cursorIndexOfContactNumber);
        _item.setContact_number(_tmpContact_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even if mapping throws. Releasing the statement hands it back to Room's
      // shared query pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose name and number both equal the arguments exactly. For example, ("A", "100")
  // matches a stored "A"/"100" but not "A"/"0100". A non-empty list means the contact exists.
  @Override
  public List<OtherEmergencyEntity> checkIfThisContactAlreadyExists(String contactName,
      String contactNo) {
    final String _sql = "select * from other_emergency_table where contact_name = ? and contact_number = ?";
    // 2 is the count of ? placeholders, and binding indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. Since "= NULL" is never true in SQL, a null name or number
    // matches no rows.
    if (contactName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactName);
    }
    _argIndex = 2;
    if (contactNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contact_name");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contact_number");
      final List<OtherEmergencyEntity> _result = new ArrayList<OtherEmergencyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtherEmergencyEntity _item;
        _item = new OtherEmergencyEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpContact_name;
        _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
        _item.setContact_name(_tmpContact_name);
        final String _tmpContact_number;
        _tmpContact_number = _cursor.getString(_cursorIndexOfContactNumber);
        _item.setContact_number(_tmpContact_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
