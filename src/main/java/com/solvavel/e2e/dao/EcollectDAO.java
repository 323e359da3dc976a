/*
 * Keeps the e-collect data in one SQLite database opened through a shared helper. The sync adapter
 * writes allocations per agent; callers read receipt numbers by status, change a number's status
 * with updateReceiptStatus, and store offline receipts with their denominations, documents and
 * other charges as Gson JSON tied to the receipt number. Every user name passes through userKey
 * before it is written or matched, so a lookup only finds rows stored through the same lowering.
 */
package com.solvavel.e2e.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.solvavel.e2e.enums.ReceiptStatus;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The e-collect store on the device: the receipt numbers and accounts allocated to each agent
 * (filled by the sync adapter), with each receipt number's status, and the receipts issued
 * offline with their payment details and documents. Agents are matched by user name ignoring
 * case. The offline receipt records are kept as their JSON.
 */
public class EcollectDAO extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ecollect.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_RECEIPT_ALLOCATION = "receipt_allocation";
    private static final String TABLE_ACCOUNT_ALLOCATION = "account_allocation";
    private static final String TABLE_RECEIPT = "offline_receipt";
    private static final String TABLE_DENOMINATION = "payment_denomination";
    private static final String TABLE_PAYMENT_DOC = "payment_doc";
    private static final String TABLE_OTHER_CHARGES = "other_charges";

    /**
     * Ids of the leads being saved on the device right now.
     */
    public static Set<String> leadIds = Collections.synchronizedSet(new HashSet<String>());

    private static EcollectDAO instance;

    /**
     * One Gson instance serves every JSON write of this shared helper.
     */
    private final Gson gson = new Gson();

    private EcollectDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized EcollectDAO getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the shared helper from holding on to whichever
            // activity asked for it first.
            instance = new EcollectDAO(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // receipt_no alone is the key, so a number belongs to at most one agent; the account table
        // keys on the pair, so two agents can share an account number.
        db.execSQL("CREATE TABLE " + TABLE_RECEIPT_ALLOCATION + " (receipt_no TEXT PRIMARY KEY, "
                + "user_name TEXT NOT NULL, status TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_ACCOUNT_ALLOCATION + " (account_no TEXT NOT NULL, "
                + "user_name TEXT NOT NULL, PRIMARY KEY (account_no, user_name))");
        // These tables hold whole objects as JSON text; only the receipt table has a key, so the
        // other three can hold several rows for one receipt.
        db.execSQL("CREATE TABLE " + TABLE_RECEIPT + " (receipt_no TEXT PRIMARY KEY, receipt TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_DENOMINATION + " (receipt_no TEXT NOT NULL, denomination TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_PAYMENT_DOC + " (receipt_no TEXT NOT NULL, doc TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_OTHER_CHARGES + " (receipt_no TEXT NOT NULL, charges TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String userKey(String userName) {
        // Locale.ROOT keeps the lowering the same whatever the device language, so "Agent1" and
        // "agent1" reach the same rows.
        return userName == null ? "" : userName.toLowerCase(Locale.ROOT);
    }

    /**
     * Adds the receipt numbers newly allocated to the agent as NOT_USED. A number already stored
     * keeps its status.
     */
    public void storeReceiptAllocations(List<Receipt> receipts, String userName) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction around the loop writes the whole list, or none of it if an insert
        // throws.
        db.beginTransaction();
        try {
            for (Receipt receipt : receipts) {
                ContentValues values = new ContentValues();
                values.put("receipt_no", receipt.getReceiptNumber());
                values.put("user_name", userKey(userName));
                values.put("status", ReceiptStatus.NOT_USED.name());
                // Because receipt_no is the primary key, a number already held by another agent is
                // left as it is too, with its owner and status.
                db.insertWithOnConflict(TABLE_RECEIPT_ALLOCATION, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The agent's receipt numbers in the given status, in allocation order.
     */
    public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus status, String userName) {
        List<Receipt> receipts = new ArrayList<Receipt>();
        // Ordering by rowid gives the order the rows were inserted in, which here follows the
        // order of the sync replies.
        Cursor cursor = getReadableDatabase().query(TABLE_RECEIPT_ALLOCATION, new String[]{"receipt_no"},
                "status = ? AND user_name = ?", new String[]{status.name(), userKey(userName)},
                null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                Receipt receipt = new Receipt();
                receipt.setReceiptNumber(cursor.getString(0));
                receipts.add(receipt);
            }
        } finally {
            cursor.close();
        }
        return receipts;
    }

    public void updateReceiptStatus(ReceiptStatus status, String receiptNo) {
        ContentValues values = new ContentValues();
        values.put("status", status.name());
        // Matches on receipt_no only: as that column is the key, at most one row changes,
        // whichever agent holds it, and an unknown number changes nothing.
        getWritableDatabase().update(TABLE_RECEIPT_ALLOCATION, values, "receipt_no = ?", new String[]{receiptNo});
    }

    /**
     * Drops the agent's given receipt numbers, e.g. once the server has the receipts.
     */
    public void deleteReceiptNumberByNum(String userName, List<String> receiptNumbers) {
        SQLiteDatabase db = getWritableDatabase();
        // Each number is deleted on its own, outside a transaction, and only where it belongs to
        // this agent; numbers not found are passed over.
        for (String receiptNo : receiptNumbers) {
            db.delete(TABLE_RECEIPT_ALLOCATION, "receipt_no = ? AND user_name = ?",
                    new String[]{receiptNo, userKey(userName)});
        }
    }

    /**
     * Replaces the agent's allocated accounts with the given ones.
     */
    public void storeAccountAllocations(List<AccountAllocated> accounts, String userName) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting first inside the transaction means accounts missing from the new list
            // disappear and an empty list clears the agent's accounts, while a failure keeps the
            // old ones.
            db.delete(TABLE_ACCOUNT_ALLOCATION, "user_name = ?", new String[]{userKey(userName)});
            for (AccountAllocated account : accounts) {
                ContentValues values = new ContentValues();
                values.put("account_no", account.getAccountNo());
                values.put("user_name", userKey(userName));
                // REPLACE folds a repeated account number in the list into one row, the later one.
                db.insertWithOnConflict(TABLE_ACCOUNT_ALLOCATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<AccountAllocated> getAccountsAllocated(String userName) {
        List<AccountAllocated> accounts = new ArrayList<AccountAllocated>();
        Cursor cursor = getReadableDatabase().query(TABLE_ACCOUNT_ALLOCATION, new String[]{"account_no"},
                "user_name = ?", new String[]{userKey(userName)}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                AccountAllocated account = new AccountAllocated();
                account.setAccountNo(cursor.getString(0));
                accounts.add(account);
            }
        } finally {
            cursor.close();
        }
        return accounts;
    }

    /**
     * Keeps a receipt issued offline, replacing an earlier copy with the same number.
     */
    public void storeReceiptDetails(ReceiptDetails receiptDetails) {
        ContentValues values = new ContentValues();
        values.put("receipt_no", receiptDetails.getReceiptNo());
        // The whole object is stored as JSON; the key column repeats its receipt number so a
        // second store for that number replaces the row.
        values.put("receipt", gson.toJson(receiptDetails));
        getWritableDatabase().insertWithOnConflict(TABLE_RECEIPT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void storePaymentDenomiantions(PaymentDenominationDetails denomination, String receiptNo) {
        insertJson(TABLE_DENOMINATION, "denomination", gson.toJson(denomination), receiptNo);
    }

    public void storePaymentDocs(ContractPaymentDoc doc, String receiptNo) {
        insertJson(TABLE_PAYMENT_DOC, "doc", gson.toJson(doc), receiptNo);
    }

    public void storeOtherCharges(PaymentOtherCharges charges, String receiptNo) {
        insertJson(TABLE_OTHER_CHARGES, "charges", gson.toJson(charges), receiptNo);
    }

    private void insertJson(String table, String column, String json, String receiptNo) {
        ContentValues values = new ContentValues();
        values.put("receipt_no", receiptNo);
        values.put(column, json);
        // A plain insert: every call adds a row, so storing the same item twice for a receipt
        // keeps two copies.
        getWritableDatabase().insert(table, null, values);
    }
}
