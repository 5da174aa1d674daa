/*
 * Reads and writes the purchased_products table with raw SQL through the Room database's open
 * helper. An insert with an existing orderId overwrites that row instead of failing.
 */
package app.data

import androidx.room.RoomDatabase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct

/**
 * The purchase DAO of [com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase].
 * A purchase saved again (same orderId) replaces its row.
 */
class PurchaseDao(private val db: RoomDatabase) {

    fun insert(product: PurchasedProduct) {
        // The array order must match the column list, because the three placeholders bind by
        // position.
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `purchased_products` (`orderId`, `productId`, `purchaseTime`) VALUES (?, ?, ?)",
            arrayOf(product.orderId, product.productId, product.purchaseTime)
        )
    }

    fun getAll(): List<PurchasedProduct> {
        // use closes the cursor even if reading a row throws.
        db.openHelper.readableDatabase.query("SELECT `orderId`, `productId`, `purchaseTime` FROM `purchased_products`").use { cursor ->
            val rows = ArrayList<PurchasedProduct>()
            while (cursor.moveToNext()) {
                // Indexes 0 to 2 follow the SELECT column order, not the table's.
                rows.add(PurchasedProduct(cursor.getString(0), cursor.getString(1), cursor.getLong(2)))
            }
            return rows
        }
    }
}
