/*
 * Implements MedicalemergencyDao against medical_emergency_table using adapters built once in the
 * constructor. Inserts and deletes each run in their own transaction, which commits only if the
 * statement returns. The two reads map each cursor row into a new MedicalEmergencyEntity. The
 * lookup binds its two arguments first, then walks the cursor the same way as the full listing.
 */
package com.ixnebex.satarkindia.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;

import java.util.ArrayList;
import java.util.List;

public final class MedicalemergencyDao_Impl implements MedicalemergencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMedicalEmergencyEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMedicalEmergencyEntity;

  public MedicalemergencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicalEmergencyEntity = new EntityInsertionAdapter<MedicalEmergencyEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL so the database picks the id. A nonzero id is written as
        // given and, through OR REPLACE, replaces a conflicting row.
        return "INSERT OR REPLACE INTO `medical_emergency_table`(`id`,`contact_name`,`contact_number`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalEmergencyEntity value) {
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
    // Only the id is bound, so the other fields of the entity passed for deletion are ignored. An
    // id that matches no row deletes nothing.
    this.__deletionAdapterOfMedicalEmergencyEntity = new EntityDeletionOrUpdateAdapter<MedicalEmergencyEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medical_emergency_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalEmergencyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insertIntoMedicalEmergencyTable(MedicalEmergencyEntity medicalEmergencyEntity) {
    __db.beginTransaction();
    try {
      // The row id from the insert is captured inside the transaction and returned after the
      // finally block ends it.
      long _result = __insertionAdapterOfMedicalEmergencyEntity.insertAndReturnId(medicalEmergencyEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromMedicalEmergencyTable(MedicalEmergencyEntity medicalEmergencyEntity) {
    __db.beginTransaction();
    try {
      // handle runs the id-based DELETE built in the constructor for this one entity.
      __deletionAdapterOfMedicalEmergencyEntity.handle(medicalEmergencyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MedicalEmergencyEntity> getAllDataFromMedicalEmergencyTable() {
    final String _sql = "select * from medical_emergency_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contact_name");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contact_number");
      // Capacity comes from the row count, and an empty table gives an empty list.
      final List<MedicalEmergencyEntity> _result = new ArrayList<MedicalEmergencyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicalEmergencyEntity _item;
        _item = new MedicalEmergencyEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setContact_name(_cursor.getString(_cursorIndexOfContactName));
        _item.setContact_number(_cursor.getString(_cursorIndexOfContactNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MedicalEmergencyEntity> checkIfThisContactAlreadyExists(String contact_name,
      String contact_number) {
    final String _sql = "select * from medical_emergency_table where contact_name = ? and contact_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Because `contact_name = NULL` is never true in SQL, a null
    // argument makes the lookup return an empty list.
    if (contact_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_name);
    }
    _argIndex = 2;
    // A null number has the same effect: no row can match, so the result is empty.
    if (contact_number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_number);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before any row is read. A missing column
      // throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contact_name");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contact_number");
      final List<MedicalEmergencyEntity> _result = new ArrayList<MedicalEmergencyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicalEmergencyEntity _item;
        _item = new MedicalEmergencyEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setContact_name(_cursor.getString(_cursorIndexOfContactName));
        _item.setContact_number(_cursor.getString(_cursorIndexOfContactNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
