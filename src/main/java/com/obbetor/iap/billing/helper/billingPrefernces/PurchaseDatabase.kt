package com.obbetor.iap.billing.helper.billingPrefernces

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.PurchaseDao

/**
 * The purchases the user has made, kept on the device (`purchased_products`).
 */
abstract class PurchaseDatabase : RoomDatabase() {

    abstract fun getPurchaseDao(): PurchaseDao

    companion object {
        @Volatile
        private var instance: PurchaseDatabase? = null

        /** The one database of the app, built on first use. */
        @JvmStatic
        fun get(context: Context): PurchaseDatabase = instance ?: synchronized(this) {
            // The check is repeated inside the lock so two threads that both saw null build only
            // one database. The application context avoids holding on to an activity.
            instance ?: Room.databaseBuilder(context.applicationContext, PurchaseDatabase::class.java, "purchase_database")
                .build().also { instance = it }
        }
    }
}
