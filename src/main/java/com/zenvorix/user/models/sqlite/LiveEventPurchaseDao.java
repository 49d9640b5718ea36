/*
 * Maps LiveEventPurchase objects to and from the single-column LIVE_EVENT_PURCHASE table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues fills an insert
 * or update statement from an object, and the two readEntity methods turn a cursor row back into
 * one. The key type is Void and every key method returns null, so rows have no primary key and no
 * object ever receives a key value.
 */
package com.zenvorix.user.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class LiveEventPurchaseDao extends AbstractDao<LiveEventPurchase, Void> {

	public static final String TABLENAME = "LIVE_EVENT_PURCHASE";

	public LiveEventPurchaseDao(DaoConfig config) {
		super(config);
	}

	public LiveEventPurchaseDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"LIVE_EVENT_PURCHASE\" (" + //
				"\"PURCHASE_EVENTS_IDS\" TEXT);"); // 0: purchase_events_ids
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_EVENT_PURCHASE\"";
		db.execSQL(sql);
	}

	@Override
	public void bindValues(SQLiteStatement stmt, LiveEventPurchase entity) {
		// Clears earlier bindings first so that, when the statement is reused for another object,
		// a null purchase_events_ids leaves parameter 1 as SQL NULL rather than the previously
		// bound value.
		stmt.clearBindings();

		String purchase_events_ids = entity.getPurchase_events_ids();
		if (purchase_events_ids != null) {
			stmt.bindString(1, purchase_events_ids);
		}
	}

	/** @inheritdoc */
	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	/** @inheritdoc */
	@Override
	public LiveEventPurchase readEntity(Cursor cursor, int offset) {
		// The only column sits at offset+0; a NULL column becomes a null field.
		LiveEventPurchase entity = new LiveEventPurchase( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // purchase_events_ids
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, LiveEventPurchase entity, int offset) {
		entity.setPurchase_events_ids(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
	}

	/**
	 * @inheritdoc
	 */
	@Override
	public Void updateKeyAfterInsert(LiveEventPurchase entity, long rowId) {
		// Unsupported or missing PK type
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(LiveEventPurchase entity) {
		return null;
	}

	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

	public static class Properties {

		/**
		 * Ordinal 0 and the column name must match the single column in createTable; false marks
		 * it as not a primary key.
		 */
		public final static Property Purchase_events_ids = new Property(0, String.class, "purchase_events_ids", false, "PURCHASE_EVENTS_IDS");

	}
}
