/*
 * Implements the event DAO on Room against a single-column `event` table holding an `id` string.
 * Inserts and deletes run through Room adapters inside an explicit transaction. Both queries turn
 * each cursor row into a CoreDbEvent built from the `id` column alone. Every method wraps its work
 * in a child of the current Sentry span when one exists, marks it OK or INTERNAL_ERROR with the
 * exception, and finishes it in the finally block. Each method calls
 * assertNotSuspendingTransaction before touching the database.
 */
package com.dranotix.tickets.newarchitecture.core.database.dao.event;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranotix.tickets.newarchitecture.core.database.entity.event.CoreDbEvent;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"CanBeFinal", "deprecation", "FieldCanBeLocal"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase db;

  // Compiled once and reused for every insertAll call. INSERT OR ABORT makes a constraint conflict
  // fail the statement instead of replacing the existing row.
  private final EntityInsertionAdapter<CoreDbEvent> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CoreDbEvent> deletionAdapter;

  public EventDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CoreDbEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `event` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CoreDbEvent value) {
        // A null id is bound explicitly as SQL NULL rather than being passed to bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // Deletes match on `id` only. An entity whose id is null binds NULL, and `id = NULL` is never
    // true in SQL, so it deletes no row.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CoreDbEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CoreDbEvent value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final CoreDbEvent... users) {
    final ISpan span = Sentry.getSpan();
    // With no active Sentry span nothing is traced, and every later span call is guarded by this
    // null check.
    final ISpan transactionSpan = span != null ? span.startChild("db.sql.room", "com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao") : null;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element of the array is bound and executed in turn on the same statement. Because all
      // of them share one transaction, a failure on any element skips setTransactionSuccessful and
      // rolls back the ones already inserted.
      insertionAdapter.insert(users);
      db.setTransactionSuccessful();
      if (transactionSpan != null) transactionSpan.setStatus(SpanStatus.OK);
    } catch (Exception e) {
      if (transactionSpan != null) {
        transactionSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        transactionSpan.setThrowable(e);
      }
      // The exception is recorded on the span and then rethrown unchanged, so callers still see
      // the failure.
      throw e;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and otherwise rolls
      // back. The span is finished after it either way.
      db.endTransaction();
      if (transactionSpan != null) transactionSpan.finish();
    }
  }

  @Override
  public void delete(final CoreDbEvent user) {
    final ISpan span = Sentry.getSpan();
    final ISpan transactionSpan = span != null ? span.startChild("db.sql.room", "com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao") : null;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded.
      deletionAdapter.handle(user);
      db.setTransactionSuccessful();
      if (transactionSpan != null) transactionSpan.setStatus(SpanStatus.OK);
    } catch (Exception e) {
      if (transactionSpan != null) {
        transactionSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        transactionSpan.setThrowable(e);
      }
      throw e;
    } finally {
      db.endTransaction();
      if (transactionSpan != null) transactionSpan.finish();
    }
  }

  @Override
  public List<CoreDbEvent> getAll() {
    final ISpan span = Sentry.getSpan();
    final ISpan _span = span != null ? span.startChild("db.sql.room", "com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao") : null;
    final String _sql = "SELECT * FROM event";
    // No placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The column index is looked up once, outside the loop. This throws if the result has no
      // `id` column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<CoreDbEvent> _result = new ArrayList<CoreDbEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreDbEvent _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new CoreDbEvent(_tmpId);
        _result.add(_item);
      }
      if (_span != null) _span.setStatus(SpanStatus.OK);
      return _result;
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      throw e;
    } finally {
      // The cursor is closed before the pooled query is released, and the span is finished even
      // when mapping failed.
      _cursor.close();
      if (_span != null) _span.finish();
      _statement.release();
    }
  }

  @Override
  public List<CoreDbEvent> loadAllByIds(final List<Integer> userIds) {
    final ISpan span = Sentry.getSpan();
    final ISpan _span = span != null ? span.startChild("db.sql.room", "com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao") : null;
    // Builds one placeholder per requested id. For example, three ids give `SELECT * FROM event
    // WHERE id IN (?,?,?)` with an argument count of 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM event WHERE id IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1. A null element is bound as NULL and
    // matches no row.
    for (Integer _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CoreDbEvent> _result = new ArrayList<CoreDbEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreDbEvent _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1 = new CoreDbEvent(_tmpId);
        _result.add(_item_1);
      }
      if (_span != null) _span.setStatus(SpanStatus.OK);
      return _result;
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      throw e;
    } finally {
      _cursor.close();
      if (_span != null) _span.finish();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
