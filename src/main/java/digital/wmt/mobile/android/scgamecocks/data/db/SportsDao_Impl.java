/*
 * Stores and reads sports and their per-sport local settings in a Room database, implementing
 * SportsDao over two tables: sports, holding one row per sport, and sports_local_info, holding
 * selection and notification flags keyed by sportId. Writes go through two insert-or-replace
 * adapters and two shared delete statements, all built once in the constructor. Reads map cursor
 * rows into Sport objects. The reads that return SportLocal pair each Sport with its
 * SportLocalInfo through one private batched lookup. Suspending methods deliver results through
 * the given Continuation via CoroutinesRoom, observeSportsLocal returns LiveData that re-queries
 * on table changes, and getSportsLocal blocks its caller.
 */
package digital.wmt.mobile.android.scgamecocks.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import digital.wmt.mobile.android.scgamecocks.data.model.Sport;
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal;
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor. The only mutable state is inside the
 * shared statements and the database, so each acquire of a shared statement has to be paired with
 * a release.
 */
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava"})
public final class SportsDao_Impl implements SportsDao {
  // The database that every query, transaction and invalidation-tracked LiveData in this class
  // runs against.
  private final RoomDatabase __db;

  // Writes whole Sport rows with INSERT OR REPLACE. Only saveSports uses it.
  private final EntityInsertionAdapter<Sport> __insertionAdapterOfSport;

  // Writes whole SportLocalInfo rows with INSERT OR REPLACE. Only saveSportsLocalInfo uses it.
  private final EntityInsertionAdapter<SportLocalInfo> __insertionAdapterOfSportLocalInfo;

  // Reusable compiled delete of all sports rows. clearSports acquires it and releases it after the
  // transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfClearSports;

  // Reusable compiled delete of all sports_local_info rows, paired with clearSportsLocalInfo the
  // same way.
  private final SharedSQLiteStatement __preparedStmtOfClearSportsLocalInfo;

  // Builds the four write helpers against __db. Each compiles its SQL from createQuery only when
  // first acquired, so the constructor itself issues no statement.
  public SportsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a Sport onto the fifteen columns of sports, one placeholder per column.
    this.__insertionAdapterOfSport = new EntityInsertionAdapter<Sport>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 15 used in bind below, so adding or
        // reordering a column means changing both together. OR REPLACE makes a row that clashes on
        // a primary or unique key overwrite the stored row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `sports` (`sportId`,`name`,`code`,`icon_url`,`splash_image_url`,`is_has_roster`,`is_has_schedule`,`default_season_id`,`stats_link`,`topic`,`short_title`,`sort`,`default_roster_season_id`,`background_color`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sport entity) {
        // The id is bound as a primitive long and has no null branch. Every other property below
        // maps null to SQL NULL and anything else to its value.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getCode());
        }
        if (entity.getIcon_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getIcon_url());
        }
        if (entity.getSplash_image_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSplash_image_url());
        }
        // A nullable Boolean is stored as 1, 0 or NULL. For example, true binds 1 and false binds
        // 0, while null stays NULL so that reading the row back gives null rather than false.
        final Integer _tmp;
        if (entity.is_has_roster() == null) {
          _tmp = null;
        } else {
          _tmp = entity.is_has_roster() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (entity.is_has_schedule() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.is_has_schedule() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Season ids are bound as longs, and a null Long becomes NULL.
        if (entity.getDefault_season_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getDefault_season_id());
        }
        if (entity.getStats_link() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getStats_link());
        }
        if (entity.getTopic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getTopic());
        }
        if (entity.getShort_title() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getShort_title());
        }
        // This value drives the order by sort asc of the list queries. A NULL here sorts ahead of
        // every number in an ascending SQLite sort.
        if (entity.getSort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getSort());
        }
        if (entity.getDefault_roster_season_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getDefault_roster_season_id());
        }
        if (entity.getBackground_color() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getBackground_color());
        }
        if (entity.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getGender());
        }
      }
    };
    // Maps a SportLocalInfo onto the three columns of sports_local_info.
    this.__insertionAdapterOfSportLocalInfo = new EntityInsertionAdapter<SportLocalInfo>(__db) {
      @Override
      public String createQuery() {
        // A replace rewrites all three columns. A caller changing one flag must therefore pass the
        // other flag's current value too, or that flag is stored as NULL.
        return "INSERT OR REPLACE INTO `sports_local_info` (`sportId`,`is_selected`,`notifications_enabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportLocalInfo entity) {
        // sportId is the key that the relation lookup later matches against sports.sportId.
        stmt.bindLong(1, entity.getId());
        final Integer _tmp;
        // Uses the same 1/0/NULL encoding as the Sport flags. The relation reader decodes any
        // nonzero value as true.
        if (entity.is_selected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.is_selected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getNotifications_enabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getNotifications_enabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    // Shared delete of every sports row. Only the compiled statement is shared; each call opens
    // its own transaction.
    this.__preparedStmtOfClearSports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sports";
        return _query;
      }
    };
    // Shared delete of every sports_local_info row, used only by clearSportsLocalInfo.
    this.__preparedStmtOfClearSportsLocalInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sports_local_info";
        return _query;
      }
    };
  }

  // Inserts or replaces every Sport in items inside one transaction, so either all rows land or
  // none do. An empty list commits an empty transaction. The true argument asks CoroutinesRoom to
  // run the block in a transaction context, and the Unit result resumes p1.
  @Override
  public Object saveSports(final List<Sport> items, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns the currently active span or null. A child span for this query
        // exists only under an active parent, so every later span call is null-guarded.
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          // The child span is labelled with the db.sql.room operation and this DAO's name. It
          // covers the transaction together with the insert.
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // beginTransaction has to be matched by the endTransaction in finally. Unless
        // setTransactionSuccessful runs first, endTransaction rolls the inserts back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSport.insert(items);
          // This line is reached only after every row inserts. An exception from insert jumps
          // straight to catch, leaving the transaction unmarked so that it rolls back.
          __db.setTransactionSuccessful();
          if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.OK);

          }
          return Unit.INSTANCE;
        }catch (Exception _e){

            // Records the failure on the span, then rethrows the same exception so the caller's
            // coroutine receives it unchanged.
            if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
            }

            throw _e;

          }finally {
          // Runs on success and on failure alike. It commits or rolls back, then finishes the span
          // so the span is never left open.
          __db.endTransaction();

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }

          }
      }
    }, p1);
  }

  // Inserts or replaces every SportLocalInfo in items inside one transaction, with the same
  // all-or-nothing and span handling as saveSports.
  @Override
  public Object saveSportsLocalInfo(final List<SportLocalInfo> items,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // If any item fails to insert, the transaction is left unmarked and every row from this
        // call is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportLocalInfo.insert(items);
          __db.setTransactionSuccessful();
          if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.OK);

          }
          return Unit.INSTANCE;
        }catch (Exception _e){

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
            }

            throw _e;

          }finally {
          __db.endTransaction();

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }

          }
      }
    }, p1);
  }

  // Runs SportsDao's default updateSports body inside withTransaction, with this DAO as its
  // receiver. Every DAO call made in that body shares one transaction and commits or rolls back
  // together. No span is opened at this level.
  @Override
  public Object updateSports(final List<Sport> items, final Continuation<? super Unit> p1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SportsDao.DefaultImpls.updateSports(SportsDao_Impl.this, items, __cont), p1);
  }

  @Override
  public Object updateSportsLocalInfo(final List<SportLocalInfo> items,
      final Continuation<? super Unit> p1) {
    // Runs SportsDao's default updateSportsLocalInfo body with this DAO as receiver, all inside
    // one withTransaction block.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SportsDao.DefaultImpls.updateSportsLocalInfo(SportsDao_Impl.this, items, __cont), p1);
  }

  // Deletes every row of sports in one transaction. The statement names only the sports table, so
  // sports_local_info rows are not part of this delete.
  @Override
  public Object clearSports(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // The shared statement is taken before the transaction starts. It is released in the
        // finally after endTransaction, so each acquire pairs with exactly one release even when
        // the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSports.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count that executeUpdateDelete returns is ignored. Clearing an already
          // empty table succeeds with a count of zero.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.OK);

          }
          return Unit.INSTANCE;
        }catch (Exception _e){

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
            }

            throw _e;

          }finally {
          __db.endTransaction();

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }
          // Returns the compiled statement to the shared holder for the next clearSports call.
          __preparedStmtOfClearSports.release(_stmt);
        }
      }
    }, p0);
  }

  // Deletes every row of sports_local_info in one transaction, following the same acquire,
  // transaction and release order as clearSports.
  @Override
  public Object clearSportsLocalInfo(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // Acquired outside the try block and released in its finally, so a failing delete still
        // frees the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSportsLocalInfo.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.OK);

          }
          return Unit.INSTANCE;
        }catch (Exception _e){

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
            }

            throw _e;

          }finally {
          __db.endTransaction();

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }
          __preparedStmtOfClearSportsLocalInfo.release(_stmt);
        }
      }
    }, p0);
  }

  // Loads every sports row, ordered by sort ascending, as plain Sport objects with no local info
  // attached. The false argument means no transaction, because only one query runs. An empty table
  // gives an empty list, not null.
  @Override
  public Object getSports(final Continuation<? super List<Sport>> p0) {
    final String _sql = "select * from sports order by sort asc";
    // The statement is acquired here, before the coroutine runs, and the callable releases it on
    // each of its exit paths.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sport>>() {
      @Override
      public List<Sport> call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // The false flag requests no in-memory copy, because this cursor is read once from front
        // to back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Sport> _result;
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails at once if a column that the Sport mapping needs is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSplashImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splash_image_url");
          final int _cursorIndexOfIsHasRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_roster");
          final int _cursorIndexOfIsHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_schedule");
          final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_season_id");
          final int _cursorIndexOfStatsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_link");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDefaultRosterSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_roster_season_id");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // getCount sizes the list to the exact row count before the loop fills it.
          _result = new ArrayList<Sport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Sport _item;
            final long _tmpId;
            // The id is read without a null check, matching the non-null long bound on write.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpSplash_image_url;
            if (_cursor.isNull(_cursorIndexOfSplashImageUrl)) {
              _tmpSplash_image_url = null;
            } else {
              _tmpSplash_image_url = _cursor.getString(_cursorIndexOfSplashImageUrl);
            }
            final Boolean _tmpIs_has_roster;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHasRoster)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHasRoster);
            }
            // Decodes the stored integer back to a Boolean: NULL gives null, 0 gives false, and
            // any other value gives true, so a stored 2 also reads as true.
            _tmpIs_has_roster = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIs_has_schedule;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHasSchedule)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasSchedule);
            }
            _tmpIs_has_schedule = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDefault_season_id;
            if (_cursor.isNull(_cursorIndexOfDefaultSeasonId)) {
              _tmpDefault_season_id = null;
            } else {
              _tmpDefault_season_id = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
            }
            final String _tmpStats_link;
            if (_cursor.isNull(_cursorIndexOfStatsLink)) {
              _tmpStats_link = null;
            } else {
              _tmpStats_link = _cursor.getString(_cursorIndexOfStatsLink);
            }
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmpShort_title;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShort_title = null;
            } else {
              _tmpShort_title = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              // sort is read with getInt and boxed to Integer, the same type that bind widened to
              // a long on write.
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Long _tmpDefault_roster_season_id;
            if (_cursor.isNull(_cursorIndexOfDefaultRosterSeasonId)) {
              _tmpDefault_roster_season_id = null;
            } else {
              _tmpDefault_roster_season_id = _cursor.getLong(_cursorIndexOfDefaultRosterSeasonId);
            }
            final String _tmpBackground_color;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackground_color = null;
            } else {
              _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            // The arguments must follow Sport's constructor order. Swapping two same-typed values,
            // such as the two Long season ids, would still compile but would mix up the data.
            _item = new Sport(_tmpId,_tmpName,_tmpCode,_tmpIcon_url,_tmpSplash_image_url,_tmpIs_has_roster,_tmpIs_has_schedule,_tmpDefault_season_id,_tmpStats_link,_tmpTopic,_tmpShort_title,_tmpSort,_tmpDefault_roster_season_id,_tmpBackground_color,_tmpGender);
            _result.add(_item);
          }
        } catch (Exception _e){
            // A failure while mapping closes the cursor, marks and finishes the span, and releases
            // the statement before rethrowing. The Throwable branch below does the same cleanup
            // for errors that are not Exceptions, but sets no error status.
            if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
              }
          _cursor.close();

          if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }

           _statement.release();
            throw _e;
          } catch (Throwable _t){
          _cursor.close();

          if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }

           _statement.release();
          throw _t;
        }
        // On success, the cursor is closed, the span is finished as OK and the statement is
        // returned to the pool before the list goes back.
        _cursor.close();
        if(_sentryQuerySpan != null){

        _sentryQuerySpan.finish(SpanStatus.OK);}
        _statement.release();
        return _result;
      }
    }, p0);
  }

  // Finds the sport whose sportId equals id and returns it paired with its local info, or null
  // when no row matches. The true argument runs the read in a transaction, so the sports query and
  // the follow-up sports_local_info query see the same data.
  @Override
  public Object getSport(final long id, final Continuation<? super SportLocal> p1) {
    final String _sql = "select * from sports where sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the coroutine starts, so the statement is complete when the callable
    // runs.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SportLocal>() {
      @Override
      public SportLocal call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // A transaction is needed because two separate queries run here: one for sports and one
        // for the related local info.
        __db.beginTransaction();
        try {
          final SportLocal _result;
          // The true flag allows Room to copy the cursor into memory. This matters because the
          // cursor is walked twice: once to collect keys, then again to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            final int _cursorIndexOfSplashImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splash_image_url");
            final int _cursorIndexOfIsHasRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_roster");
            final int _cursorIndexOfIsHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_schedule");
            final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_season_id");
            final int _cursorIndexOfStatsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_link");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDefaultRosterSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_roster_season_id");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            // Each key starts mapped to a null placeholder. The relation fetch replaces it with
            // the loaded SportLocalInfo, and any sport without a local info row keeps null.
            final androidx.collection.LongSparseArray<SportLocalInfo> _collectionSportLocalInfo = new androidx.collection.LongSparseArray<SportLocalInfo>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionSportLocalInfo.put(_tmpKey, null);
            }
            // Rewinds to before the first row, so the mapping pass below starts from the top of
            // the result.
            _cursor.moveToPosition(-1);
            // Loads all related local info with one batched IN query rather than one query per
            // sport.
            __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_collectionSportLocalInfo);
            // moveToFirst returns false on an empty result, which is how an unknown id becomes a
            // null SportLocal. Only the first row is ever mapped.
            if (_cursor.moveToFirst()) {
              final Sport _tmpSport;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpIcon_url;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIcon_url = null;
              } else {
                _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final String _tmpSplash_image_url;
              if (_cursor.isNull(_cursorIndexOfSplashImageUrl)) {
                _tmpSplash_image_url = null;
              } else {
                _tmpSplash_image_url = _cursor.getString(_cursorIndexOfSplashImageUrl);
              }
              final Boolean _tmpIs_has_roster;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsHasRoster)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsHasRoster);
              }
              _tmpIs_has_roster = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIs_has_schedule;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsHasSchedule)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasSchedule);
              }
              _tmpIs_has_schedule = _tmp_1 == null ? null : _tmp_1 != 0;
              final Long _tmpDefault_season_id;
              if (_cursor.isNull(_cursorIndexOfDefaultSeasonId)) {
                _tmpDefault_season_id = null;
              } else {
                _tmpDefault_season_id = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
              }
              final String _tmpStats_link;
              if (_cursor.isNull(_cursorIndexOfStatsLink)) {
                _tmpStats_link = null;
              } else {
                _tmpStats_link = _cursor.getString(_cursorIndexOfStatsLink);
              }
              final String _tmpTopic;
              if (_cursor.isNull(_cursorIndexOfTopic)) {
                _tmpTopic = null;
              } else {
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              }
              final String _tmpShort_title;
              if (_cursor.isNull(_cursorIndexOfShortTitle)) {
                _tmpShort_title = null;
              } else {
                _tmpShort_title = _cursor.getString(_cursorIndexOfShortTitle);
              }
              final Integer _tmpSort;
              if (_cursor.isNull(_cursorIndexOfSort)) {
                _tmpSort = null;
              } else {
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              }
              final Long _tmpDefault_roster_season_id;
              if (_cursor.isNull(_cursorIndexOfDefaultRosterSeasonId)) {
                _tmpDefault_roster_season_id = null;
              } else {
                _tmpDefault_roster_season_id = _cursor.getLong(_cursorIndexOfDefaultRosterSeasonId);
              }
              final String _tmpBackground_color;
              if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackground_color = null;
              } else {
                _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
              }
              final String _tmpGender;
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
              }
              _tmpSport = new Sport(_tmpId,_tmpName,_tmpCode,_tmpIcon_url,_tmpSplash_image_url,_tmpIs_has_roster,_tmpIs_has_schedule,_tmpDefault_season_id,_tmpStats_link,_tmpTopic,_tmpShort_title,_tmpSort,_tmpDefault_roster_season_id,_tmpBackground_color,_tmpGender);
              final SportLocalInfo _tmpSportLocalInfo;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Looks up the info under the same id used as the key. get returns null when
              // sports_local_info has no row for this sport, so the SportLocal can carry a null
              // info.
              _tmpSportLocalInfo = _collectionSportLocalInfo.get(_tmpKey_1);
              _result = new SportLocal(_tmpSport,_tmpSportLocalInfo);
            } else {
              _result = null;
            }
            // Nothing is written, but the transaction is still marked successful so that
            // endTransaction ends it normally instead of rolling back.
            __db.setTransactionSuccessful();
            if(_sentryQuerySpan != null){
            _sentryQuerySpan.setStatus(SpanStatus.OK);}
            return _result;
          } finally {
            // The cursor and statement are freed whether mapping succeeds or throws. The outer
            // catch then records the error, and the outer finally ends the transaction and the
            // span.
            _cursor.close();
            _statement.release();
          }
        } catch (Exception _e){
          if(_sentryQuerySpan != null){

            _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);

            }

          throw _e;
        } finally {
          __db.endTransaction();

          if(_sentryQuerySpan != null){
          _sentryQuerySpan.finish();}

        }
      }
    }, p1);
  }

  // Works like the id lookup but matches on code. A null code binds NULL, and because code = NULL
  // is never true in SQL, no row matches and the result is null.
  @Override
  public Object getSport(final String code, final Continuation<? super SportLocal> p1) {
    final String _sql = "select * from sports where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SportLocal>() {
      @Override
      public SportLocal call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        __db.beginTransaction();
        try {
          final SportLocal _result;
          // As in the id lookup, the cursor may be copied, because it is read once for keys and
          // once for mapping.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            final int _cursorIndexOfSplashImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splash_image_url");
            final int _cursorIndexOfIsHasRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_roster");
            final int _cursorIndexOfIsHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_schedule");
            final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_season_id");
            final int _cursorIndexOfStatsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_link");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDefaultRosterSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_roster_season_id");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            // Uses the same two-pass relation load as the id lookup: collect keys, batch-fetch
            // local info, rewind, then map.
            final androidx.collection.LongSparseArray<SportLocalInfo> _collectionSportLocalInfo = new androidx.collection.LongSparseArray<SportLocalInfo>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionSportLocalInfo.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_collectionSportLocalInfo);
            // Only the first matching row is mapped. The query has no order by, so if several
            // sports share a code, which one comes first is not fixed.
            if (_cursor.moveToFirst()) {
              final Sport _tmpSport;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpIcon_url;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIcon_url = null;
              } else {
                _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final String _tmpSplash_image_url;
              if (_cursor.isNull(_cursorIndexOfSplashImageUrl)) {
                _tmpSplash_image_url = null;
              } else {
                _tmpSplash_image_url = _cursor.getString(_cursorIndexOfSplashImageUrl);
              }
              final Boolean _tmpIs_has_roster;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsHasRoster)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsHasRoster);
              }
              _tmpIs_has_roster = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIs_has_schedule;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsHasSchedule)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasSchedule);
              }
              _tmpIs_has_schedule = _tmp_1 == null ? null : _tmp_1 != 0;
              final Long _tmpDefault_season_id;
              if (_cursor.isNull(_cursorIndexOfDefaultSeasonId)) {
                _tmpDefault_season_id = null;
              } else {
                _tmpDefault_season_id = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
              }
              final String _tmpStats_link;
              if (_cursor.isNull(_cursorIndexOfStatsLink)) {
                _tmpStats_link = null;
              } else {
                _tmpStats_link = _cursor.getString(_cursorIndexOfStatsLink);
              }
              final String _tmpTopic;
              if (_cursor.isNull(_cursorIndexOfTopic)) {
                _tmpTopic = null;
              } else {
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              }
              final String _tmpShort_title;
              if (_cursor.isNull(_cursorIndexOfShortTitle)) {
                _tmpShort_title = null;
              } else {
                _tmpShort_title = _cursor.getString(_cursorIndexOfShortTitle);
              }
              final Integer _tmpSort;
              if (_cursor.isNull(_cursorIndexOfSort)) {
                _tmpSort = null;
              } else {
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              }
              final Long _tmpDefault_roster_season_id;
              if (_cursor.isNull(_cursorIndexOfDefaultRosterSeasonId)) {
                _tmpDefault_roster_season_id = null;
              } else {
                _tmpDefault_roster_season_id = _cursor.getLong(_cursorIndexOfDefaultRosterSeasonId);
              }
              final String _tmpBackground_color;
              if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackground_color = null;
              } else {
                _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
              }
              final String _tmpGender;
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
              }
              _tmpSport = new Sport(_tmpId,_tmpName,_tmpCode,_tmpIcon_url,_tmpSplash_image_url,_tmpIs_has_roster,_tmpIs_has_schedule,_tmpDefault_season_id,_tmpStats_link,_tmpTopic,_tmpShort_title,_tmpSort,_tmpDefault_roster_season_id,_tmpBackground_color,_tmpGender);
              final SportLocalInfo _tmpSportLocalInfo;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // As in the id lookup, a sport with no sports_local_info row yields a SportLocal
              // whose info is null.
              _tmpSportLocalInfo = _collectionSportLocalInfo.get(_tmpKey_1);
              _result = new SportLocal(_tmpSport,_tmpSportLocalInfo);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            if(_sentryQuerySpan != null){
            _sentryQuerySpan.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } catch (Exception _e){
          if(_sentryQuerySpan != null){

            _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);

          }

          throw _e;
        } finally {
          __db.endTransaction();

          if(_sentryQuerySpan != null){
          _sentryQuerySpan.finish();}
        }
      }
    }, p1);
  }

  // Returns LiveData holding every sport in sort order, each paired with its local info. The
  // invalidation tracker watches both sports_local_info and sports, so a write to either table
  // re-runs the callable and posts a fresh list. The false argument means the query is not wrapped
  // in a transaction.
  @Override
  public LiveData<List<SportLocal>> observeSportsLocal() {
    final String _sql = "select * from sports order by sort asc";
    // The statement lives as long as the LiveData. Each refresh reuses it, so call never releases
    // it; finalize below releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sports_local_info","sports"}, false, new Callable<List<SportLocal>>() {
      @Override
      public List<SportLocal> call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // The cursor may be copied because it is walked twice, once for relation keys and once for
        // mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        final List<SportLocal> _result;
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSplashImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splash_image_url");
          final int _cursorIndexOfIsHasRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_roster");
          final int _cursorIndexOfIsHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_schedule");
          final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_season_id");
          final int _cursorIndexOfStatsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_link");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDefaultRosterSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_roster_season_id");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // Builds the key set of every listed sport, so a single batched query loads all their
          // local info.
          final androidx.collection.LongSparseArray<SportLocalInfo> _collectionSportLocalInfo = new androidx.collection.LongSparseArray<SportLocalInfo>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionSportLocalInfo.put(_tmpKey, null);
          }
          // Rewinds after collecting keys, so the mapping loop below sees every row again.
          _cursor.moveToPosition(-1);
          __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_collectionSportLocalInfo);
          // The list is sized from the row count, and the rows keep the sort order of the query.
          _result = new ArrayList<SportLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SportLocal _item;
            final Sport _tmpSport;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpSplash_image_url;
            if (_cursor.isNull(_cursorIndexOfSplashImageUrl)) {
              _tmpSplash_image_url = null;
            } else {
              _tmpSplash_image_url = _cursor.getString(_cursorIndexOfSplashImageUrl);
            }
            final Boolean _tmpIs_has_roster;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHasRoster)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHasRoster);
            }
            _tmpIs_has_roster = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIs_has_schedule;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHasSchedule)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasSchedule);
            }
            _tmpIs_has_schedule = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDefault_season_id;
            if (_cursor.isNull(_cursorIndexOfDefaultSeasonId)) {
              _tmpDefault_season_id = null;
            } else {
              _tmpDefault_season_id = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
            }
            final String _tmpStats_link;
            if (_cursor.isNull(_cursorIndexOfStatsLink)) {
              _tmpStats_link = null;
            } else {
              _tmpStats_link = _cursor.getString(_cursorIndexOfStatsLink);
            }
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmpShort_title;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShort_title = null;
            } else {
              _tmpShort_title = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Long _tmpDefault_roster_season_id;
            if (_cursor.isNull(_cursorIndexOfDefaultRosterSeasonId)) {
              _tmpDefault_roster_season_id = null;
            } else {
              _tmpDefault_roster_season_id = _cursor.getLong(_cursorIndexOfDefaultRosterSeasonId);
            }
            final String _tmpBackground_color;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackground_color = null;
            } else {
              _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _tmpSport = new Sport(_tmpId,_tmpName,_tmpCode,_tmpIcon_url,_tmpSplash_image_url,_tmpIs_has_roster,_tmpIs_has_schedule,_tmpDefault_season_id,_tmpStats_link,_tmpTopic,_tmpShort_title,_tmpSort,_tmpDefault_roster_season_id,_tmpBackground_color,_tmpGender);
            final SportLocalInfo _tmpSportLocalInfo;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Sports with no sports_local_info row get a null info here rather than being dropped
            // from the list.
            _tmpSportLocalInfo = _collectionSportLocalInfo.get(_tmpKey_1);
            _item = new SportLocal(_tmpSport,_tmpSportLocalInfo);
            _result.add(_item);
          }
        } catch (Exception _e){
            // Unlike the suspending reads, the error paths here leave _statement acquired, because
            // later refreshes of the LiveData still need it.
            if(_sentryQuerySpan != null){
          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
            }
          _cursor.close();

          if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }
            throw _e;
          } catch (Throwable _t){
          _cursor.close();

          if(_sentryQuerySpan != null){

          _sentryQuerySpan.finish();

          }
          throw _t;
        }
        // On success, only the cursor is closed and the span finished. The statement stays bound
        // to this callable for the next refresh.
        _cursor.close();
        if(_sentryQuerySpan != null){

        _sentryQuerySpan.finish(SpanStatus.OK);}

        return _result;
      }

      // Runs when the garbage collector reclaims this callable, which can happen only after the
      // LiveData lets go of it. Until then the statement stays acquired.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of observeSportsLocal. It runs on the calling thread and returns the
  // current list once, pairing each sport with its local info in sort order. Room rejects this
  // call on the main thread unless the database allows main-thread queries.
  @Override
  public List<SportLocal> getSportsLocal() {
    // The span is opened before the statement is acquired, so its timing covers the whole call.
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryQuerySpan;
    if (_sentrySpan != null)
    {
      _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
    }
    else
    {
      _sentryQuerySpan = null;
    }
    final String _sql = "select * from sports order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws IllegalStateException if this call is made while a suspending withTransaction is
    // active, because a blocking transaction cannot be nested inside one.
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the sports query and the follow-up sports_local_info query consistent
    // with each other.
    __db.beginTransaction();
    try {
      // The cursor may be copied because it is read twice: once to collect keys, then again to
      // build the list.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
        final int _cursorIndexOfSplashImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splash_image_url");
        final int _cursorIndexOfIsHasRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_roster");
        final int _cursorIndexOfIsHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_schedule");
        final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_season_id");
        final int _cursorIndexOfStatsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_link");
        final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
        final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfDefaultRosterSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_roster_season_id");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        // Every sport id starts mapped to null. The fetch below replaces the ids that have a local
        // info row.
        final androidx.collection.LongSparseArray<SportLocalInfo> _collectionSportLocalInfo = new androidx.collection.LongSparseArray<SportLocalInfo>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _collectionSportLocalInfo.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_collectionSportLocalInfo);
        // The list is sized from the row count, and the rows keep the sort order of the query.
        final List<SportLocal> _result = new ArrayList<SportLocal>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SportLocal _item;
          final Sport _tmpSport;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final String _tmpIcon_url;
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          final String _tmpSplash_image_url;
          if (_cursor.isNull(_cursorIndexOfSplashImageUrl)) {
            _tmpSplash_image_url = null;
          } else {
            _tmpSplash_image_url = _cursor.getString(_cursorIndexOfSplashImageUrl);
          }
          final Boolean _tmpIs_has_roster;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsHasRoster)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsHasRoster);
          }
          _tmpIs_has_roster = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpIs_has_schedule;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsHasSchedule)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasSchedule);
          }
          _tmpIs_has_schedule = _tmp_1 == null ? null : _tmp_1 != 0;
          final Long _tmpDefault_season_id;
          if (_cursor.isNull(_cursorIndexOfDefaultSeasonId)) {
            _tmpDefault_season_id = null;
          } else {
            _tmpDefault_season_id = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
          }
          final String _tmpStats_link;
          if (_cursor.isNull(_cursorIndexOfStatsLink)) {
            _tmpStats_link = null;
          } else {
            _tmpStats_link = _cursor.getString(_cursorIndexOfStatsLink);
          }
          final String _tmpTopic;
          if (_cursor.isNull(_cursorIndexOfTopic)) {
            _tmpTopic = null;
          } else {
            _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
          }
          final String _tmpShort_title;
          if (_cursor.isNull(_cursorIndexOfShortTitle)) {
            _tmpShort_title = null;
          } else {
            _tmpShort_title = _cursor.getString(_cursorIndexOfShortTitle);
          }
          final Integer _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          final Long _tmpDefault_roster_season_id;
          if (_cursor.isNull(_cursorIndexOfDefaultRosterSeasonId)) {
            _tmpDefault_roster_season_id = null;
          } else {
            _tmpDefault_roster_season_id = _cursor.getLong(_cursorIndexOfDefaultRosterSeasonId);
          }
          final String _tmpBackground_color;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackground_color = null;
          } else {
            _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          _tmpSport = new Sport(_tmpId,_tmpName,_tmpCode,_tmpIcon_url,_tmpSplash_image_url,_tmpIs_has_roster,_tmpIs_has_schedule,_tmpDefault_season_id,_tmpStats_link,_tmpTopic,_tmpShort_title,_tmpSort,_tmpDefault_roster_season_id,_tmpBackground_color,_tmpGender);
          final SportLocalInfo _tmpSportLocalInfo;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpSportLocalInfo = _collectionSportLocalInfo.get(_tmpKey_1);
          _item = new SportLocal(_tmpSport,_tmpSportLocalInfo);
          _result.add(_item);
        }
        // Marking success lets endTransaction end this read-only transaction normally, without a
        // rollback.
        __db.setTransactionSuccessful();
        if(_sentryQuerySpan != null){
        _sentryQuerySpan.setStatus(SpanStatus.OK);}
        return _result;
      } finally {
        // The cursor and statement are freed on both success and failure, before the outer catch
        // and finally run.
        _cursor.close();
        _statement.release();
      }
    } catch (Exception _e){
      // Records the error on the span and rethrows it. The outer finally still ends the
      // transaction and finishes the span.
      if(_sentryQuerySpan != null){

        _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR);

        _sentryQuerySpan.setThrowable(_e);

      }

      throw _e;

    } finally {
      __db.endTransaction();

      if(_sentryQuerySpan != null){
      _sentryQuerySpan.finish();}
    }
  }

  // Returns the sports whose local info has is_selected = 1, in sort order, each with its local
  // info. The inner join drops sports that have no local info row, and the filter drops rows where
  // is_selected is 0 or NULL. The false argument runs it without a transaction.
  @Override
  public Object getFavoriteSports(final Continuation<? super List<SportLocal>> p0) {
    final String _sql = "select * from sports inner join sports_local_info on sports.sportId = sports_local_info.sportId where sports_local_info.is_selected = 1 order by sports.sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportLocal>>() {
      @Override
      public List<SportLocal> call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan;
        if (_sentrySpan != null)
        {
          _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.SportsDao");
        }
        else
        {
          _sentryQuerySpan = null;
        }
        // The cursor may be copied because it is read once for keys and once for mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        final List<SportLocal> _result;
        try {
          // Both joined tables have a sportId column. Either index reads the same value, because
          // the join requires the two to be equal.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSplashImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splash_image_url");
          final int _cursorIndexOfIsHasRoster = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_roster");
          final int _cursorIndexOfIsHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_schedule");
          final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_season_id");
          final int _cursorIndexOfStatsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stats_link");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDefaultRosterSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_roster_season_id");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // The joined local info columns are not mapped from this cursor. The SportLocalInfo
          // objects come from the separate batched lookup by sportId.
          final androidx.collection.LongSparseArray<SportLocalInfo> _collectionSportLocalInfo = new androidx.collection.LongSparseArray<SportLocalInfo>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            _collectionSportLocalInfo.put(_tmpKey, null);
          }
          // Rewinds so the mapping loop below sees every joined row again.
          _cursor.moveToPosition(-1);
          __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_collectionSportLocalInfo);
          _result = new ArrayList<SportLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SportLocal _item;
            final Sport _tmpSport;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpSplash_image_url;
            if (_cursor.isNull(_cursorIndexOfSplashImageUrl)) {
              _tmpSplash_image_url = null;
            } else {
              _tmpSplash_image_url = _cursor.getString(_cursorIndexOfSplashImageUrl);
            }
            final Boolean _tmpIs_has_roster;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHasRoster)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHasRoster);
            }
            _tmpIs_has_roster = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIs_has_schedule;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHasSchedule)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasSchedule);
            }
            _tmpIs_has_schedule = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDefault_season_id;
            if (_cursor.isNull(_cursorIndexOfDefaultSeasonId)) {
              _tmpDefault_season_id = null;
            } else {
              _tmpDefault_season_id = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
            }
            final String _tmpStats_link;
            if (_cursor.isNull(_cursorIndexOfStatsLink)) {
              _tmpStats_link = null;
            } else {
              _tmpStats_link = _cursor.getString(_cursorIndexOfStatsLink);
            }
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmpShort_title;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShort_title = null;
            } else {
              _tmpShort_title = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Long _tmpDefault_roster_season_id;
            if (_cursor.isNull(_cursorIndexOfDefaultRosterSeasonId)) {
              _tmpDefault_roster_season_id = null;
            } else {
              _tmpDefault_roster_season_id = _cursor.getLong(_cursorIndexOfDefaultRosterSeasonId);
            }
            final String _tmpBackground_color;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackground_color = null;
            } else {
              _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _tmpSport = new Sport(_tmpId,_tmpName,_tmpCode,_tmpIcon_url,_tmpSplash_image_url,_tmpIs_has_roster,_tmpIs_has_schedule,_tmpDefault_season_id,_tmpStats_link,_tmpTopic,_tmpShort_title,_tmpSort,_tmpDefault_roster_season_id,_tmpBackground_color,_tmpGender);
            final SportLocalInfo _tmpSportLocalInfo;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Every row here passed the join, so each key normally finds a loaded info, unless the
            // second query sees different data.
            _tmpSportLocalInfo = _collectionSportLocalInfo.get(_tmpKey_1);
            _item = new SportLocal(_tmpSport,_tmpSportLocalInfo);
            _result.add(_item);
          }
        }catch (Exception _e){

            if(_sentryQuerySpan != null){

          _sentryQuerySpan.setStatus(SpanStatus.INTERNAL_ERROR); _sentryQuerySpan.setThrowable(_e);
          }
          // Closes the cursor, finishes the span and releases the statement before rethrowing, so
          // the statement is not held after a failure.
          _cursor.close();

              if(_sentryQuerySpan != null){

              _sentryQuerySpan.finish();

          }
          _statement.release();

            throw _e;

          } catch (Throwable _t){
          _cursor.close();

              if(_sentryQuerySpan != null){

              _sentryQuerySpan.finish();

          }
          _statement.release();
          throw _t;
        }
        // On success, the cursor is closed, the span finished as OK and the statement released
        // before returning.
        _cursor.close();
        if(_sentryQuerySpan != null){

        _sentryQuerySpan.finish(SpanStatus.OK);}
        _statement.release();
        return _result;
      }
    }, p0);
  }

  // Returns an empty list because every column this DAO reads or writes maps to a built-in type,
  // so it needs no TypeConverter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place. For each key, it looks up the sports_local_info row with that sportId and
  // stores it as the value, while keys with no row keep their existing value, which is null from
  // every caller here. An empty map returns at once without issuing a query. Oversized maps are
  // split and handled by calling this method again on each piece.
  private void __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(
      final androidx.collection.LongSparseArray<SportLocalInfo> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of 999 keys to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // For example, 2500 keys run as batches of 999, 999 and 502. Each batch is a fresh map of
      // keys to null. It is passed back into this method, which takes the direct path below
      // because the batch is at most 999, and the results are then merged into _map with putAll.
      androidx.collection.LongSparseArray<SportLocalInfo> _tmpInnerMap = new androidx.collection.LongSparseArray<SportLocalInfo>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied, and their values start as null. keyAt walks the keys in ascending
        // order, because LongSparseArray keeps them sorted.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched and merged, then a new map is started, since reusing the old one
        // would send its keys again.
        if (_tmpIndex == 999) {
          __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<SportLocalInfo>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the keys left after the last full batch, such as the 502 in the example. It is
      // skipped when the key count divides evenly by 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipsportsLocalInfoAsdigitalWmtMobileAndroidScgamecocksDataModelSportLocalInfo(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here so that the oversized map is not also queried as a whole below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sportId`,`is_selected`,`notifications_enabled` FROM `sports_local_info` WHERE `sportId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one comma-separated question mark per key, so three keys give IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite parameters are 1-based, so binding starts at 1 and follows the map's key order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read once, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without a sportId column no row can be
      // matched, so the map is left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the order of the SELECT list: sportId, is_selected,
      // notifications_enabled. Editing that list means editing these as well.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIsSelected = 1;
      final int _cursorIndexOfNotificationsEnabled = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips any row whose key was not requested. If two rows shared a sportId, the later one
        // would overwrite the earlier.
        if (_map.containsKey(_tmpKey)) {
          final SportLocalInfo _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Boolean _tmpIs_selected;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsSelected)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          }
          // Decodes the flag to a Boolean: NULL gives null, 0 gives false, and any other integer
          // gives true.
          _tmpIs_selected = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpNotifications_enabled;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfNotificationsEnabled)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfNotificationsEnabled);
          }
          _tmpNotifications_enabled = _tmp_1 == null ? null : _tmp_1 != 0;
          _item_1 = new SportLocalInfo(_tmpId,_tmpIs_selected,_tmpNotifications_enabled);
          // put replaces this key's null placeholder with the loaded info, which the caller later
          // reads with get.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return for a missing sportId
      // column.
      _cursor.close();
    }
  }
}
