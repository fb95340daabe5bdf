/*
 * Room database for the app's config and sports data. It creates six tables at schema version 6
 * and checks on open that each existing table matches the expected columns and keys. It hands out
 * one ConfigDao and one SportsDao per database instance. RoomOpenHelper drives the lifecycle:
 * createAllTables on a fresh file, the migration path or dropAllTables on a version change, then
 * onValidateSchema, then onOpen. The invalidation tracker covers the same six table names, and
 * clearAllTables empties those tables while keeping the schema and the identity row.
 */
package digital.wmt.mobile.android.scgamecocks.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema of ConfigDao_Impl and SportsDao_Impl: app_config, menu_items, seasons,
 * push_locations, sports and sports_local_info, at version 6.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created lazily on the first getConfigDao call. The field is volatile, so a thread that sees it
  // non-null also sees the fully built DAO.
  private volatile ConfigDao _configDao;

  // Follows the same lazy, volatile pattern as _configDao and serves getSportsDao.
  private volatile SportsDao _sportsDao;

  // Builds the SQLite open helper whose callback creates, migrates and validates the schema; Room
  // calls this while it initializes the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 6 is compared with the file's user_version. The two strings are the
    // expected identity hash and a legacy hash that is accepted for older files; a file whose
    // stored hash matches neither fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // app_config is keyed by a NOT NULL integer id without AUTOINCREMENT. The counts, the
        // categories and defaultSeasonId are NOT NULL, while every TEXT column may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER NOT NULL, `adsUrl` TEXT, `googleAnalyticsCode` TEXT, `eventBlocksCount` INTEGER NOT NULL, `newsBlocksCount` INTEGER NOT NULL, `privacyPolicyUrl` TEXT, `appFeedbackUrl` TEXT, `termsOfUseUrl` TEXT, `articlesCategory` INTEGER NOT NULL, `mobileOnlyArticlesCategory` INTEGER NOT NULL, `defaultTopic` TEXT, `defaultSeasonId` INTEGER NOT NULL, `topBarSponsorLogo` TEXT, `topLeftSponsorLogo` TEXT, `presentedBySponsorLogo` TEXT, PRIMARY KEY(`id`))");
        // menu_items ids use AUTOINCREMENT, so SQLite assigns them and never reuses the id of a
        // deleted row; every other column, sort included, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `link` TEXT, `icon_url` TEXT, `sort` INTEGER, `type` TEXT)");
        // seasons is keyed by seasonId; name, slug and sort may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seasons` (`seasonId` INTEGER NOT NULL, `name` TEXT, `slug` TEXT, `sort` INTEGER, PRIMARY KEY(`seasonId`))");
        // push_locations declares its INTEGER id nullable. As the single INTEGER primary key it
        // aliases the rowid, so SQLite fills a null id with a new rowid. Coordinates and radius
        // are REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_locations` (`id` INTEGER, `topicName` TEXT, `locationName` TEXT, `locationAddress` TEXT, `lat` REAL, `lon` REAL, `radius` REAL, PRIMARY KEY(`id`))");
        // sports has fifteen columns keyed by sportId. Flags such as is_has_roster are INTEGER
        // columns, and every non-key column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sports` (`sportId` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `icon_url` TEXT, `splash_image_url` TEXT, `is_has_roster` INTEGER, `is_has_schedule` INTEGER, `default_season_id` INTEGER, `stats_link` TEXT, `topic` TEXT, `short_title` TEXT, `sort` INTEGER, `default_roster_season_id` INTEGER, `background_color` TEXT, `gender` TEXT, PRIMARY KEY(`sportId`))");
        // sports_local_info reuses the sportId key name but declares no foreign key to sports, so
        // either table can hold rows the other lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sports_local_info` (`sportId` INTEGER NOT NULL, `is_selected` INTEGER, `notifications_enabled` INTEGER, PRIMARY KEY(`sportId`))");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on every open
        // to check that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even when this runs on a
        // file that already has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bed90b3bc37e9af202879e7e202d7443')");
      }

      // Runs on a destructive fallback migration, before createAllTables rebuilds the schema; the
      // rows of all six tables are lost, while room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run against a file where some of these tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `app_config`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_items`");
        _db.execSQL("DROP TABLE IF EXISTS `seasons`");
        _db.execSQL("DROP TABLE IF EXISTS `push_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `sports`");
        _db.execSQL("DROP TABLE IF EXISTS `sports_local_info`");
        // Callbacks registered on the database builder hear of the destructive migration only
        // after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so builder callbacks can seed rows into
      // tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after creation or migration and after validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored and change tracking started before builder callbacks
        // run, so anything those callbacks write is tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations run; none of the tables here is an
      // FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each of the six tables, in creation order, with the expected layout and returns a
      // failed result at the first mismatch. RoomOpenHelper turns that result into an
      // IllegalStateException carrying both descriptions, so the database does not open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are the name, SQL type, NOT NULL flag, position in the primary key (1
        // for the only key column, 0 for none), default value and origin.
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("adsUrl", new TableInfo.Column("adsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("googleAnalyticsCode", new TableInfo.Column("googleAnalyticsCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("eventBlocksCount", new TableInfo.Column("eventBlocksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("newsBlocksCount", new TableInfo.Column("newsBlocksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("privacyPolicyUrl", new TableInfo.Column("privacyPolicyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("appFeedbackUrl", new TableInfo.Column("appFeedbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("termsOfUseUrl", new TableInfo.Column("termsOfUseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("articlesCategory", new TableInfo.Column("articlesCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("mobileOnlyArticlesCategory", new TableInfo.Column("mobileOnlyArticlesCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("defaultTopic", new TableInfo.Column("defaultTopic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("defaultSeasonId", new TableInfo.Column("defaultSeasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("topBarSponsorLogo", new TableInfo.Column("topBarSponsorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("topLeftSponsorLogo", new TableInfo.Column("topLeftSponsorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("presentedBySponsorLogo", new TableInfo.Column("presentedBySponsorLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("app_config", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        // Reads the live table's columns, keys and indices from the open file to compare against
        // the expectation built above.
        final TableInfo _existingAppConfig = TableInfo.read(_db, "app_config");
        // TableInfo equality checks column names, type affinities, nullability and key positions.
        // Turning one column from nullable to NOT NULL without a migration therefore fails here.
        if (! _infoAppConfig.equals(_existingAppConfig)) {
          // The message names the table and its entity class, then both descriptions, so the
          // difference shows in the exception text.
          return new RoomOpenHelper.ValidationResult(false, "app_config(digital.wmt.mobile.android.scgamecocks.data.model.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // In menu_items only id is NOT NULL and forms the key; the other five columns are expected
        // nullable, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMenuItem = new HashMap<String, TableInfo.Column>(6);
        _columnsMenuItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuItem = new TableInfo("menu_items", _columnsMenuItem, _foreignKeysMenuItem, _indicesMenuItem);
        final TableInfo _existingMenuItem = TableInfo.read(_db, "menu_items");
        if (! _infoMenuItem.equals(_existingMenuItem)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_items(digital.wmt.mobile.android.scgamecocks.data.model.MenuItem).\n"
                  + " Expected:\n" + _infoMenuItem + "\n"
                  + " Found:\n" + _existingMenuItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSeason = new HashMap<String, TableInfo.Column>(4);
        _columnsSeason.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeason = new TableInfo("seasons", _columnsSeason, _foreignKeysSeason, _indicesSeason);
        final TableInfo _existingSeason = TableInfo.read(_db, "seasons");
        if (! _infoSeason.equals(_existingSeason)) {
          return new RoomOpenHelper.ValidationResult(false, "seasons(digital.wmt.mobile.android.scgamecocks.data.model.Season).\n"
                  + " Expected:\n" + _infoSeason + "\n"
                  + " Found:\n" + _existingSeason);
        }
        final HashMap<String, TableInfo.Column> _columnsPushLocation = new HashMap<String, TableInfo.Column>(7);
        // id is expected nullable (false) yet holds key position 1, matching the CREATE statement
        // that lets SQLite assign it.
        _columnsPushLocation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushLocation.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushLocation.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushLocation.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushLocation.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushLocation.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushLocation.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushLocation = new TableInfo("push_locations", _columnsPushLocation, _foreignKeysPushLocation, _indicesPushLocation);
        final TableInfo _existingPushLocation = TableInfo.read(_db, "push_locations");
        if (! _infoPushLocation.equals(_existingPushLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "push_locations(digital.wmt.mobile.android.scgamecocks.data.model.PushLocation).\n"
                  + " Expected:\n" + _infoPushLocation + "\n"
                  + " Found:\n" + _existingPushLocation);
        }
        // In sports only sportId is NOT NULL; the fourteen other columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsSport = new HashMap<String, TableInfo.Column>(15);
        _columnsSport.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("splash_image_url", new TableInfo.Column("splash_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("is_has_roster", new TableInfo.Column("is_has_roster", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("is_has_schedule", new TableInfo.Column("is_has_schedule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("default_season_id", new TableInfo.Column("default_season_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("stats_link", new TableInfo.Column("stats_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("short_title", new TableInfo.Column("short_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("default_roster_season_id", new TableInfo.Column("default_roster_season_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSport.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSport = new TableInfo("sports", _columnsSport, _foreignKeysSport, _indicesSport);
        final TableInfo _existingSport = TableInfo.read(_db, "sports");
        if (! _infoSport.equals(_existingSport)) {
          return new RoomOpenHelper.ValidationResult(false, "sports(digital.wmt.mobile.android.scgamecocks.data.model.Sport).\n"
                  + " Expected:\n" + _infoSport + "\n"
                  + " Found:\n" + _existingSport);
        }
        // sports_local_info has three columns keyed by sportId, and both flags are nullable.
        final HashMap<String, TableInfo.Column> _columnsSportLocalInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsSportLocalInfo.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportLocalInfo.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportLocalInfo.put("notifications_enabled", new TableInfo.Column("notifications_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportLocalInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportLocalInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportLocalInfo = new TableInfo("sports_local_info", _columnsSportLocalInfo, _foreignKeysSportLocalInfo, _indicesSportLocalInfo);
        final TableInfo _existingSportLocalInfo = TableInfo.read(_db, "sports_local_info");
        if (! _infoSportLocalInfo.equals(_existingSportLocalInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sports_local_info(digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo).\n"
                  + " Expected:\n" + _infoSportLocalInfo + "\n"
                  + " Found:\n" + _existingSportLocalInfo);
        }
        // Reached only when all six tables matched, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bed90b3bc37e9af202879e7e202d7443", "e6d8c3f6d6ce0aa4ed86f069f060d934");
    // The file name comes from the builder. A null name, which Room's in-memory builder passes,
    // opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation; the default factory
    // wraps the platform's SQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observed queries are notified of writes to exactly these six tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_config","menu_items","seasons","push_locations","sports","sports_local_info");
  }

  // Deletes every row of the six tables but keeps their schema and the identity row.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure part way through rolls every table
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_config`");
      _db.execSQL("DELETE FROM `menu_items`");
      _db.execSQL("DELETE FROM `seasons`");
      _db.execSQL("DELETE FROM `push_locations`");
      _db.execSQL("DELETE FROM `sports`");
      _db.execSQL("DELETE FROM `sports_local_info`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure and ends the transaction without a commit if setTransactionSuccessful
      // was not reached.
      super.endTransaction();
      // A full WAL checkpoint copies the logged deletes into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped while a caller's own
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each DAO, the type converter classes its implementation needs, so Room can check
  // when the database is built that each one was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportsDao.class, SportsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so the spec set here and the migration list below are both
  // empty; version changes rely on the builder's migrations or on destructive fallback.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the unsynchronized read serves the common case, and the recheck inside
  // the lock keeps two racing threads from creating two DAOs.
  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  // Uses the same once-per-database pattern as getConfigDao.
  @Override
  public SportsDao getSportsDao() {
    if (_sportsDao != null) {
      return _sportsDao;
    } else {
      synchronized(this) {
        if(_sportsDao == null) {
          _sportsDao = new SportsDao_Impl(this);
        }
        return _sportsDao;
      }
    }
  }
}
