package com.solvavel.commons.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.pojo.DocumentPojo;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The app's local store: the logged-in agent and token, the device's push registration id, and
 * the fields and document files of leads saved on the device.
 */
public class CommonDAO extends SQLiteOpenHelper {

    private static final String TAG = "CommonDAO";
    private static final String DATABASE_NAME = "commons.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_AGENT = "agent";
    private static final String TABLE_GCM = "gcm_device";
    private static final String TABLE_LEAD_FIELD = "lead_field";
    private static final String TABLE_LEAD_DOCUMENT = "lead_document";

    private static CommonDAO instance;

    private CommonDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized CommonDAO getInstance(Context context) {
        if (instance == null) {
            instance = new CommonDAO(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_AGENT + " (user_name TEXT, access_token TEXT, "
                + "token_expiry INTEGER, full_name TEXT, role TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_GCM + " (reg_id TEXT PRIMARY KEY, shared INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_LEAD_FIELD + " (lead_id TEXT NOT NULL, field_name TEXT, "
                + "field_value TEXT, field_group_id TEXT, has_collection_id INTEGER, is_auto_generated_id INTEGER)");
        // One row per file of a document type.
        db.execSQL("CREATE TABLE " + TABLE_LEAD_DOCUMENT + " (lead_id TEXT NOT NULL, document_id TEXT, "
                + "type_id TEXT, type_name TEXT, tflex_id TEXT, file_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Keeps the given agent as the only logged-in one.
     */
    public void storeAgentDetails(User user) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_name", user.getUser_name());
        values.put("access_token", user.getAccess_token());
        values.put("token_expiry", user.getToken_expiry() != null ? user.getToken_expiry().getTime() : null);
        values.put("full_name", user.getFullName());
        values.put("role", user.getRole());
        db.beginTransaction();
        try {
            db.delete(TABLE_AGENT, null, null);
            db.insert(TABLE_AGENT, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored agent, or null when nobody is logged in.
     */
    public User getAgentDetails() {
        Cursor cursor = getReadableDatabase().query(TABLE_AGENT,
                new String[]{"user_name", "access_token", "token_expiry", "full_name", "role"},
                null, null, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.setUser_name(cursor.getString(0));
            user.setAccess_token(cursor.getString(1));
            user.setToken_expiry(cursor.isNull(2) ? null : new Date(cursor.getLong(2)));
            user.setFullName(cursor.getString(3));
            user.setRole(cursor.getString(4));
            return user;
        } finally {
            cursor.close();
        }
    }

    /**
     * Forgets the logged-in agent and its token. Only one agent is stored, and the caller's copy
     * may carry a refreshed token or another user name, so the stored login goes whatever the
     * copy holds. False when the store could not be written.
     */
    public boolean deleteToken(User user) {
        try {
            getWritableDatabase().delete(TABLE_AGENT, null, null);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Error while deleting the token", e);
            return false;
        }
    }

    /**
     * Keeps the push registration id, not yet shared with the server.
     */
    public void storeGCMDeviceId(String regId) {
        ContentValues values = new ContentValues();
        values.put("reg_id", regId);
        values.put("shared", 0);
        getWritableDatabase().insertWithOnConflict(TABLE_GCM, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Marks the registration id as shared with the server; false when it is not stored.
     */
    public boolean updateGCMDeviceId(String regId) {
        ContentValues values = new ContentValues();
        values.put("shared", 1);
        return getWritableDatabase().update(TABLE_GCM, values, "reg_id = ?", new String[]{regId}) > 0;
    }

    /**
     * Replaces the lead's stored fields with the given ones (none when the list is null).
     */
    public void storeLeadDetails(List<Field> fields, String leadId) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_LEAD_FIELD, "lead_id = ?", new String[]{leadId});
            for (Field field : fields == null ? new java.util.ArrayList<Field>() : fields) {
                ContentValues values = new ContentValues();
                values.put("lead_id", leadId);
                values.put("field_name", field.getFieldName());
                values.put("field_value", field.getFieldValue());
                values.put("field_group_id", field.getFieldGroupId());
                values.put("has_collection_id", field.getFieldHasCollectionId());
                values.put("is_auto_generated_id", field.getIsAutoGeneratedId());
                db.insert(TABLE_LEAD_FIELD, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds the files of one document type to the lead.
     */
    public void storeLeadDocuments(DocumentPojo document, String leadId) {
        if (document.getFile() == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (File file : document.getFile()) {
                ContentValues values = new ContentValues();
                values.put("lead_id", leadId);
                values.put("document_id", document.getId());
                values.put("type_id", document.getProfileIdentificationTypeId());
                values.put("type_name", document.getProfileIdentificationTypeName());
                values.put("tflex_id", document.getTFlexId());
                values.put("file_path", file.getAbsolutePath());
                db.insert(TABLE_LEAD_DOCUMENT, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes the lead's fields and documents.
     */
    public void deleteLeadDetails(String leadId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_LEAD_FIELD, "lead_id = ?", new String[]{leadId});
        db.delete(TABLE_LEAD_DOCUMENT, "lead_id = ?", new String[]{leadId});
    }
}
