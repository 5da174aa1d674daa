/*
 * Room database with one table, purchased_products, keyed by orderId. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates the table, drops it on destructive migration, forwards
 * create and open events to registered callbacks, and checks the on-disk columns against the
 * expected ones. The invalidation tracker watches purchased_products so observers hear of writes,
 * and clearAllTables empties it. One PurchaseDao is made lazily and returned on every
 * getPurchaseDao call.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import app.data.PurchaseDao

class PurchaseDatabase_Impl : PurchaseDatabase() {
  /**
   * Built on the first getPurchaseDao call and reused after that.
   */
  private val _purchaseDao by lazy {
    PurchaseDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The number passed to the delegate is the schema version.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_products` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // RoomOpenHelper compares this stored hash on open with the identity hash passed below, so
        // the two must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `purchased_products`")
        // Null when no callbacks were registered, and then nothing is notified.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Set before the tracker and the callbacks run, so they see an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPurchasedProducts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // The fourth argument is the primary key position: 1 makes orderId the only key column, 0
        // marks the others as non-key.
        _columnsPurchasedProducts.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPurchasedProducts.put("purchaseTime", TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPurchasedProducts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPurchasedProducts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPurchasedProducts: TableInfo = TableInfo("purchased_products", _columnsPurchasedProducts, _foreignKeysPurchasedProducts, _indicesPurchasedProducts)
        val _existingPurchasedProducts: TableInfo = read(db, "purchased_products")
        // A mismatch returns false with both layouts in the message, which RoomOpenHelper reports
        // as a failed open.
        if (!_infoPurchasedProducts.equals(_existingPurchasedProducts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |purchased_products(com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct).
              | Expected:
              |""".trimMargin() + _infoPurchasedProducts + """
              |
              | Found:
              |""".trimMargin() + _existingPurchasedProducts)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "af808770a8f0d84acb1c2962c8dbd2f1", "7f76dabb16a5722c5b31388286638e25")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The !! throws if the configuration carries no open-helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow or view tables exist, so only purchased_products is observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchased_products")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `purchased_products`")
      super.setTransactionSuccessful()
    } finally {
      // In finally, so the transaction ends even when the delete throws.
      super.endTransaction()
      // The full checkpoint writes the write-ahead log into the main file; VACUUM then runs only
      // outside a transaction, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO needs no type converters.
    _typeConvertersMap.put(PurchaseDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist, so this set and the list below stay empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getPurchaseDao(): PurchaseDao = _purchaseDao
}
