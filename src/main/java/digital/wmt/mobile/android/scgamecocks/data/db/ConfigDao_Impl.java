/*
 * Persists the app's remote configuration in four Room tables (app_config, menu_items, seasons and
 * push_locations) and reads it back. Writes go through EntityInsertionAdapter and
 * SharedSQLiteStatement objects built once in the constructor and reused, each run inside a
 * database transaction on Room's coroutine executor. Reads acquire a pooled RoomSQLiteQuery per
 * call and map cursor rows to model objects by column name. menu_items holds two lists told apart
 * by the type column, 'app_menu' and 'tickets_menu', and every select or delete on it filters by
 * one of them. Each database call run here directly, LiveData queries included, is wrapped in a
 * Sentry child span when a parent span is active, while the update and save methods only run
 * ConfigDao's default bodies inside one withTransaction block.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import digital.wmt.mobile.android.scgamecocks.data.model.AppConfig;
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem;
import digital.wmt.mobile.android.scgamecocks.data.model.PushLocation;
import digital.wmt.mobile.android.scgamecocks.data.model.Season;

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
 * Room-backed ConfigDao over a single RoomDatabase; all SQL text is fixed, and the only parameters
 * are the values bound by the insertion adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // Database that every adapter, shared statement and query here compiles against and that opens
  // and ends each write transaction; it is shared with the rest of the app and not owned by this
  // class.
  private final RoomDatabase __db;

  // Upserts one AppConfig row; a row that clashes on a key of app_config is replaced rather than
  // causing a failure.
  private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  // Upserts menu items of both types into menu_items; the type value stored decides which of the
  // two lists a row later appears in.
  private final EntityInsertionAdapter<MenuItem> __insertionAdapterOfMenuItem;

  // Upserts Season rows into seasons, writing the model's id into the seasonId column.
  private final EntityInsertionAdapter<Season> __insertionAdapterOfSeason;

  // Upserts PushLocation rows; each of its seven columns may be bound as NULL.
  private final EntityInsertionAdapter<PushLocation> __insertionAdapterOfPushLocation;

  // Deletes only rows of type 'app_menu', so tickets menu rows survive a call to
  // deleteAllMenuItems.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuItems;

  // Unfiltered delete that empties the seasons table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeasons;

  // Deletes only rows of type 'tickets_menu', leaving the 'app_menu' rows in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTicketsMenuItems;

  // Unfiltered delete that empties push_locations.
  private final SharedSQLiteStatement __preparedStmtOfClearPushLocations;

  // Only builds the statement holders; each one's SQL is compiled when it is first acquired, so
  // constructing this object touches no table.
  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders whose order must match the bind indexes below, for example index 12
        // is defaultSeasonId; adding a column means changing both this list and every index after
        // it.
        return "INSERT OR REPLACE INTO `app_config` (`id`,`adsUrl`,`googleAnalyticsCode`,`eventBlocksCount`,`newsBlocksCount`,`privacyPolicyUrl`,`appFeedbackUrl`,`termsOfUseUrl`,`articlesCategory`,`mobileOnlyArticlesCategory`,`defaultTopic`,`defaultSeasonId`,`topBarSponsorLogo`,`topLeftSponsorLogo`,`presentedBySponsorLogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfig value) {
        // The id is a primitive, so it is bound with no null check; getAppConfig later looks up
        // only the row with id 0.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL when absent, because binding a null String would
        // fail; the same pattern repeats for every String column.
        if (value.getAdsUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdsUrl());
        }
        if (value.getGoogleAnalyticsCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoogleAnalyticsCode());
        }
        // The two block counts are primitive ints widened to long for binding, and getAppConfig
        // reads them back with getInt.
        stmt.bindLong(4, value.getEventBlocksCount());
        stmt.bindLong(5, value.getNewsBlocksCount());
        if (value.getPrivacyPolicyUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrivacyPolicyUrl());
        }
        if (value.getAppFeedbackUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppFeedbackUrl());
        }
        if (value.getTermsOfUseUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsOfUseUrl());
        }
        // Both article category values are primitive longs, bound directly and read back with
        // getLong.
        stmt.bindLong(9, value.getArticlesCategory());
        stmt.bindLong(10, value.getMobileOnlyArticlesCategory());
        if (value.getDefaultTopic() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefaultTopic());
        }
        // defaultSeasonId is bound as a plain long, so it always has a value, even where no
        // seasons row carries that seasonId.
        stmt.bindLong(12, value.getDefaultSeasonId());
        if (value.getTopBarSponsorLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTopBarSponsorLogo());
        }
        if (value.getTopLeftSponsorLogo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTopLeftSponsorLogo());
        }
        if (value.getPresentedBySponsorLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPresentedBySponsorLogo());
        }
      }
    };
    this.__insertionAdapterOfMenuItem = new EntityInsertionAdapter<MenuItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, while any other id is stored as given: id 0
        // gives nullif(0, 0) = NULL, and id 7 gives 7.
        return "INSERT OR REPLACE INTO `menu_items` (`id`,`title`,`link`,`icon_url`,`sort`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItem value) {
        // The id is a primitive long, so an unset id reaches SQL as 0 and is then swapped for NULL
        // by nullif in the insert.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getIcon_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon_url());
        }
        // sort is a boxed Integer; checking it for null first avoids the NullPointerException that
        // unboxing a null would throw in bindLong.
        if (value.getSort() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSort());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__insertionAdapterOfSeason = new EntityInsertionAdapter<Season>(__db) {
      @Override
      public String createQuery() {
        // The model's id goes into the seasonId column, which getSeasons reads back into the
        // Season constructor's first argument.
        return "INSERT OR REPLACE INTO `seasons` (`seasonId`,`name`,`slug`,`sort`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Season value) {
        // The Season id is a primitive long bound as is; the other three columns may be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        // Boxed Integer sort, null-checked before unboxing; a NULL sort puts the season first when
        // getSeasons orders by sort ascending.
        if (value.getSort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSort());
        }
      }
    };
    this.__insertionAdapterOfPushLocation = new EntityInsertionAdapter<PushLocation>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in the same order as the bind indexes 1 to 7 below.
        return "INSERT OR REPLACE INTO `push_locations` (`id`,`topicName`,`locationName`,`locationAddress`,`lat`,`lon`,`radius`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          @SuppressWarnings("NullableProblems") PushLocation value) {
        // Unlike the other entities, the PushLocation id is a boxed Long and is stored as NULL
        // when it is absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationName());
        }
        if (value.getLocationAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationAddress());
        }
        // Latitude, longitude and radius are boxed Doubles, each bound as NULL when missing and
        // read back as null by getPushLocations.
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLon());
        }
        if (value.getRadius() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getRadius());
        }
      }
    };
    // The type literal must match the one used by getMenuItems and observeMenuItems; otherwise the
    // delete and the reads would act on different rows.
    this.__preparedStmtOfDeleteAllMenuItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from menu_items where type = 'app_menu'";
        return _query;
      }
    };
    // No WHERE clause, so every season row is removed whatever its seasonId.
    this.__preparedStmtOfDeleteAllSeasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from seasons";
        return _query;
      }
    };
    // Same literal as getTicketsMenuItems and observeTicketsMenuItems use, so this delete clears
    // exactly the rows they return.
    this.__preparedStmtOfDeleteAllTicketsMenuItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from menu_items where type = 'tickets_menu'";
        return _query;
      }
    };
    // No WHERE clause, so every stored push location is removed.
    this.__preparedStmtOfClearPushLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from push_locations";
        return _query;
      }
    };
  }

  // Suspending upsert of the config row: it returns Unit once the transaction has committed and
  // rethrows any database error to the caller.
  @Override
  public Object saveAppConfig(final AppConfig config, Continuation<? super Unit> $completion) {
    // Passing true runs the callable through Room's transaction path, so it does not run on the
    // caller's thread and is serialized with other Room transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan gives the currently active span or null; a child span named db.sql.room
        // is opened only under an existing parent, so with no parent no tracing work is done.
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        // The transaction begins only after the span exists, so the span's duration covers the
        // begin, the insert and the commit.
        __db.beginTransaction();
        try {
          // INSERT OR REPLACE, so saving the config again overwrites the stored row when the keys
          // clash instead of throwing a constraint error.
          __insertionAdapterOfAppConfig.insert(config);
          // Without this mark, endTransaction in the finally block would roll the insert back.
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // Runs on both paths: it commits if the transaction was marked successful and rolls back
          // otherwise, and only after that is the span finished.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Inserts the whole list inside one transaction, so a failure on any item rolls back the items
  // already inserted in this call; an empty list commits an empty transaction.
  @Override
  public Object addMenuItems(final List<MenuItem> items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // The adapter binds and executes its compiled statement once per list element, in list
          // order; a later item that clashes on a key replaces an earlier one.
          __insertionAdapterOfMenuItem.insert(items);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Same transactional bulk upsert as addMenuItems, applied to the seasons table; a season whose
  // key matches a stored one replaces it.
  @Override
  public Object addSeasons(final List<Season> items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // One execute per season in list order; the seasons already stored are kept unless their
          // key clashes with a new one.
          __insertionAdapterOfSeason.insert(items);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Bulk upsert of push locations in one transaction; it does not clear earlier rows, for which
  // clearPushLocations exists.
  @Override
  public Object insertPushLocations(final List<PushLocation> items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Each element goes through the nullable binds above, so a location with a null id is
          // inserted with a NULL id.
          __insertionAdapterOfPushLocation.insert(items);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // The body is ConfigDao's default implementation; withTransaction makes every DAO call it
  // performs join one transaction, so they commit or roll back together.
  @Override
  public Object updateMenuItems(final List<MenuItem> items, Continuation<? super Unit> $completion) {
    // The lambda passes this DAO instance and the continuation through, so the default body runs
    // its DAO calls against this database inside the open transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConfigDao.DefaultImpls.updateMenuItems(ConfigDao_Impl.this, items, __cont), $completion);
  }

  // Runs ConfigDao's default updateSeasons body inside one withTransaction block, so its steps
  // commit or roll back together.
  @Override
  public Object updateSeasons(final List<Season> items, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConfigDao.DefaultImpls.updateSeasons(ConfigDao_Impl.this, items, __cont), $completion);
  }

  // Same wrapping for the tickets list: the default body's DAO calls all share one transaction.
  @Override
  public Object updateTicketsMenuItems(final List<MenuItem> items, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConfigDao.DefaultImpls.updateTicketsMenuItems(ConfigDao_Impl.this, items, __cont), $completion);
  }

  // Runs the default savePushLocations body in one transaction; on any failure none of its writes
  // stay.
  @Override
  public Object savePushLocations(final List<PushLocation> items, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConfigDao.DefaultImpls.savePushLocations(ConfigDao_Impl.this, items, __cont), $completion);
  }

  // Removes only the 'app_menu' rows, as the shared statement's SQL filters by type; tickets menu
  // rows are untouched.
  @Override
  public Object deleteAllMenuItems(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        // The compiled delete is acquired before the transaction and released in the finally
        // block, so it returns to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuItems.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is returned here but discarded; removing zero rows still
          // counts as success.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          // Released last, after the transaction has ended and the span has finished; a statement
          // that is never released is not reused, and later calls compile a new one.
          __preparedStmtOfDeleteAllMenuItems.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties seasons inside a transaction, using the same acquire, execute, commit and release
  // order as deleteAllMenuItems.
  @Override
  public Object deleteAllSeasons(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSeasons.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          __preparedStmtOfDeleteAllSeasons.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes only the 'tickets_menu' rows of menu_items, with the same transaction and span
  // handling as the other deletes.
  @Override
  public Object deleteAllTicketsMenuItems(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTicketsMenuItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          __preparedStmtOfDeleteAllTicketsMenuItems.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every push location in one transaction; it resolves to Unit even when the table was
  // already empty.
  @Override
  public Object clearPushLocations(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPushLocations.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          __preparedStmtOfClearPushLocations.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending read of the single config row; it resolves to null when no row with id 0 exists,
  // and only the first matching row is used.
  @Override
  public Object getAppConfig(Continuation<? super AppConfig> $completion) {
    // Fixed id filter: a config saved with any id other than 0 is stored but never returned here.
    final String _sql = "select * from app_config where id = 0";
    // Acquires a pooled query object with zero bind arguments; it is returned to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute together with the read callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this single read-only query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppConfig>() {
      @Override
      public AppConfig call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        // The cursor is opened outside the try block, so if opening it throws, the span is neither
        // marked nor finished and the statement is not released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read; a missing column
          // throws at this point, caught below, and marks the span as failed.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adsUrl");
          final int _cursorIndexOfGoogleAnalyticsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAnalyticsCode");
          final int _cursorIndexOfEventBlocksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBlocksCount");
          final int _cursorIndexOfNewsBlocksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "newsBlocksCount");
          final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyUrl");
          final int _cursorIndexOfAppFeedbackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appFeedbackUrl");
          final int _cursorIndexOfTermsOfUseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUseUrl");
          final int _cursorIndexOfArticlesCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCategory");
          final int _cursorIndexOfMobileOnlyArticlesCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOnlyArticlesCategory");
          final int _cursorIndexOfDefaultTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTopic");
          final int _cursorIndexOfDefaultSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeasonId");
          final int _cursorIndexOfTopBarSponsorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "topBarSponsorLogo");
          final int _cursorIndexOfTopLeftSponsorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "topLeftSponsorLogo");
          final int _cursorIndexOfPresentedBySponsorLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "presentedBySponsorLogo");
          final AppConfig _result;
          // moveToFirst returns false on an empty result, which is the path that gives the caller
          // null instead of an AppConfig.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // Primitive columns are read without an isNull check; only the String columns below
            // are checked for NULL.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAdsUrl;
            if (_cursor.isNull(_cursorIndexOfAdsUrl)) {
              _tmpAdsUrl = null;
            } else {
              _tmpAdsUrl = _cursor.getString(_cursorIndexOfAdsUrl);
            }
            final String _tmpGoogleAnalyticsCode;
            if (_cursor.isNull(_cursorIndexOfGoogleAnalyticsCode)) {
              _tmpGoogleAnalyticsCode = null;
            } else {
              _tmpGoogleAnalyticsCode = _cursor.getString(_cursorIndexOfGoogleAnalyticsCode);
            }
            final int _tmpEventBlocksCount;
            _tmpEventBlocksCount = _cursor.getInt(_cursorIndexOfEventBlocksCount);
            final int _tmpNewsBlocksCount;
            _tmpNewsBlocksCount = _cursor.getInt(_cursorIndexOfNewsBlocksCount);
            final String _tmpPrivacyPolicyUrl;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
              _tmpPrivacyPolicyUrl = null;
            } else {
              _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
            }
            final String _tmpAppFeedbackUrl;
            if (_cursor.isNull(_cursorIndexOfAppFeedbackUrl)) {
              _tmpAppFeedbackUrl = null;
            } else {
              _tmpAppFeedbackUrl = _cursor.getString(_cursorIndexOfAppFeedbackUrl);
            }
            final String _tmpTermsOfUseUrl;
            if (_cursor.isNull(_cursorIndexOfTermsOfUseUrl)) {
              _tmpTermsOfUseUrl = null;
            } else {
              _tmpTermsOfUseUrl = _cursor.getString(_cursorIndexOfTermsOfUseUrl);
            }
            final long _tmpArticlesCategory;
            _tmpArticlesCategory = _cursor.getLong(_cursorIndexOfArticlesCategory);
            final long _tmpMobileOnlyArticlesCategory;
            _tmpMobileOnlyArticlesCategory = _cursor.getLong(_cursorIndexOfMobileOnlyArticlesCategory);
            final String _tmpDefaultTopic;
            if (_cursor.isNull(_cursorIndexOfDefaultTopic)) {
              _tmpDefaultTopic = null;
            } else {
              _tmpDefaultTopic = _cursor.getString(_cursorIndexOfDefaultTopic);
            }
            final long _tmpDefaultSeasonId;
            _tmpDefaultSeasonId = _cursor.getLong(_cursorIndexOfDefaultSeasonId);
            final String _tmpTopBarSponsorLogo;
            if (_cursor.isNull(_cursorIndexOfTopBarSponsorLogo)) {
              _tmpTopBarSponsorLogo = null;
            } else {
              _tmpTopBarSponsorLogo = _cursor.getString(_cursorIndexOfTopBarSponsorLogo);
            }
            final String _tmpTopLeftSponsorLogo;
            if (_cursor.isNull(_cursorIndexOfTopLeftSponsorLogo)) {
              _tmpTopLeftSponsorLogo = null;
            } else {
              _tmpTopLeftSponsorLogo = _cursor.getString(_cursorIndexOfTopLeftSponsorLogo);
            }
            final String _tmpPresentedBySponsorLogo;
            if (_cursor.isNull(_cursorIndexOfPresentedBySponsorLogo)) {
              _tmpPresentedBySponsorLogo = null;
            } else {
              _tmpPresentedBySponsorLogo = _cursor.getString(_cursorIndexOfPresentedBySponsorLogo);
            }
            // Constructor arguments follow the same column order as the insert's binds, from id
            // through presentedBySponsorLogo.
            _result = new AppConfig(_tmpId,_tmpAdsUrl,_tmpGoogleAnalyticsCode,_tmpEventBlocksCount,_tmpNewsBlocksCount,_tmpPrivacyPolicyUrl,_tmpAppFeedbackUrl,_tmpTermsOfUseUrl,_tmpArticlesCategory,_tmpMobileOnlyArticlesCategory,_tmpDefaultTopic,_tmpDefaultSeasonId,_tmpTopBarSponsorLogo,_tmpTopLeftSponsorLogo,_tmpPresentedBySponsorLogo);
          } else {
            _result = null;
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // The cursor is closed and the pooled statement released on both success and failure, so
          // neither leaks across calls.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of the app menu: only rows of type 'app_menu', ordered by sort, with an empty
  // list when there are none.
  @Override
  public Object getMenuItems(Continuation<? super List<MenuItem>> $completion) {
    // SQLite puts NULL first in ascending order, so sorts NULL, 1 and 3 come back in the order
    // NULL, 1, 3.
    final String _sql = "select * from menu_items where type = 'app_menu' order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuItem>>() {
      @Override
      public List<MenuItem> call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is presized to the cursor's row count, so it does not grow while the rows are
          // copied.
          final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once and an empty
          // cursor leaves the list empty.
          while(_cursor.moveToNext()) {
            final MenuItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            // A NULL sort becomes a null Integer instead of 0, keeping unsorted items apart from
            // items whose sort is 0.
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new MenuItem(_tmpId,_tmpTitle,_tmpLink,_tmpIcon_url,_tmpSort,_tmpType);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable variant of getMenuItems: the returned LiveData runs the same query again whenever
  // menu_items is written.
  @Override
  public LiveData<List<MenuItem>> observeMenuItems() {
    final String _sql = "select * from menu_items where type = 'app_menu' order by sort asc";
    // This single statement serves every rerun of the callable, so it is not released after each
    // call but when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation is tracked per table, so changes to 'tickets_menu' rows also trigger a rerun
    // here even though the result only holds 'app_menu' rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"menu_items"}, false, new Callable<List<MenuItem>>() {
      @Override
      public List<MenuItem> call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        // The query runs on Room's query executor each time the LiveData is active and the table
        // has changed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MenuItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new MenuItem(_tmpId,_tmpTitle,_tmpLink,_tmpIcon_url,_tmpSort,_tmpType);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // Releases the pooled statement only once the callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending read of every season, ordered by sort ascending with NULL sorts first; an empty
  // table gives an empty list.
  @Override
  public Object getSeasons(Continuation<? super List<Season>> $completion) {
    final String _sql = "select * from seasons order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Season>>() {
      @Override
      public List<Season> call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The seasonId column feeds the Season id, matching how the insert adapter writes getId
          // into seasonId.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<Season> _result = new ArrayList<Season>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Season _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            // Arguments follow the table's column order: seasonId, name, slug, sort.
            _item = new Season(_tmpId,_tmpName,_tmpSlug,_tmpSort);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of the tickets menu: only 'tickets_menu' rows, ordered by sort, with the same
  // row mapping as getMenuItems.
  @Override
  public Object getTicketsMenuItems(Continuation<? super List<MenuItem>> $completion) {
    // The type literal must stay the same as the one in deleteAllTicketsMenuItems, so that the
    // delete and this read act on the same rows.
    final String _sql = "select * from menu_items where type = 'tickets_menu' order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuItem>>() {
      @Override
      public List<MenuItem> call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MenuItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new MenuItem(_tmpId,_tmpTitle,_tmpLink,_tmpIcon_url,_tmpSort,_tmpType);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable tickets menu: a LiveData that reruns the 'tickets_menu' query whenever menu_items
  // is written.
  @Override
  public LiveData<List<MenuItem>> observeTicketsMenuItems() {
    final String _sql = "select * from menu_items where type = 'tickets_menu' order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because tracking covers the whole menu_items table, writes to 'app_menu' rows also cause a
    // rerun and a new list with the same tickets contents.
    return __db.getInvalidationTracker().createLiveData(new String[]{"menu_items"}, false, new Callable<List<MenuItem>>() {
      @Override
      public List<MenuItem> call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        // Each rerun opens a new cursor and builds a new list; earlier emitted lists are not
        // updated in place.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MenuItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new MenuItem(_tmpId,_tmpTitle,_tmpLink,_tmpIcon_url,_tmpSort,_tmpType);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // The statement is shared by every rerun, so it is released only when this callable object
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending read of every push location; the query has no ORDER BY, so the caller must not rely
  // on the order of the returned list.
  @Override
  public Object getPushLocations(Continuation<? super List<PushLocation>> $completion) {
    final String _sql = "select * from push_locations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PushLocation>>() {
      @Override
      public List<PushLocation> call() throws Exception {
        ISpan _tmpParent = Sentry.getSpan();
        final ISpan _span;
        if (_tmpParent != null) {
          _span = _tmpParent.startChild("db.sql.room", "digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<PushLocation> _result = new ArrayList<PushLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushLocation _item;
            // The id is read into a nullable Long, so a row stored with a NULL id comes back with
            // a null id instead of 0.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTopicName;
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _tmpTopicName = null;
            } else {
              _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            // Coordinates and radius stay null when their columns are NULL, so callers must check
            // them before doing any arithmetic.
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Double _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            }
            // Constructor arguments follow the insert's column order: id, topicName, locationName,
            // locationAddress, lat, lon and radius.
            _item = new PushLocation(_tmpId,_tmpTopicName,_tmpLocationName,_tmpLocationAddress,_tmpLat,_tmpLon,_tmpRadius);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO declares no type converters; each column maps to a long, int, double or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
