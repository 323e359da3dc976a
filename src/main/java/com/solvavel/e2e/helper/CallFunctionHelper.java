/*
 * Writes contacts to the Android contacts provider and hands a text message to WhatsApp.
 * addContact inserts an empty raw contact, then attaches a structured-name row and a phone row to
 * its id; addContact1 instead opens the system contact-insert screen. sendTextMsgOnWhatsApp
 * normalises the number, finds a contact id through contactIdByPhoneNumber, and checks through
 * hasWhatsApp for a raw contact under the WhatsApp account type. It starts a send intent only when
 * both lookups succeed. Both lookups return null when nothing matches and "" when the query
 * throws, and the caller treats both results as not found.
 */
package com.solvavel.e2e.helper;

import android.accounts.Account;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

public class CallFunctionHelper {



    /**
     * Inserts a row with no values into RawContacts and parses the id from the end of the returned
     * URI; the name and phone rows attach to the contact through this id, so this step has to run
     * before them.
     */
    private static long getRawContactId(Context context) {
        // Inserts an empty raw contact
        ContentValues contentValues = new ContentValues();
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        long id = ContentUris.parseId(rawContactUri);
        return id;
    }

    /**
     * Writes one structured-name Data row for the raw contact, putting the whole display name into
     * the given-name column.
     */
    private static void insertContactDisplayName(Uri rawContactUri, long rawContactId, String displayName, Context context) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, displayName);
        context.getContentResolver().insert(rawContactUri, contentValues);
    }

    private static void insertContactPhoneNumber(Uri rawContactUri, long rawContactId, String phoneNumber, String parentType, Context context) {
        // Sets the value of the raw contact id column to the
        // newly returned raw contact ID.

        // Creates a new row for the
        // phone number.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
        // Phone type mapping is case-insensitive: "Mobile" gives TYPE_MOBILE and "work" gives
        // TYPE_WORK, while "home", any other text and null all stay at TYPE_HOME.
        int phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        if ("home".equalsIgnoreCase(parentType)) {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if ("mobile".equalsIgnoreCase(parentType)) {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if ("work".equalsIgnoreCase(parentType)) {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }
        contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneContactType);
        // Inserts the row into the database.
        context.getContentResolver().insert(rawContactUri, contentValues);
    }

    /**
     * Steps must stay in this order: the raw contact is created first to obtain the id, then the
     * name and phone rows are inserted into Data.CONTENT_URI under that id. The toast appears
     * after the inserts are issued.
     */
    public static void addContact(String mobileNumber, String contactName, String pref, Context context) {
        Uri rawContactUri = ContactsContract.Data.CONTENT_URI;
        long rawContactId = getRawContactId(context);
        insertContactDisplayName(rawContactUri, rawContactId, contactName, context);
        insertContactPhoneNumber(rawContactUri, rawContactId, mobileNumber, pref, context);
        Toast.makeText(context, "We are saving the contact with ENS prefix please retry the whats app call in 10 seconds", Toast.LENGTH_LONG).show();
        return;
    }


    /**
     * Writes nothing itself: it launches the system contact editor prefilled with name, phone and
     * an Account extra, and the user completes the save there. The toast therefore shows as soon
     * as the editor opens, not after the contact is saved.
     */
    public static void addContact1(String contactPhoneNumber, String contactName, String phoneNoType, Context mContext) {
        String ACCOUNT_TYPE = "com.whatsapp";
        String MIMETYPE = "vnd.android.cursor.item/vnd.com.whatsapp.voip.call";
        Account account = new Account(ACCOUNT_TYPE, MIMETYPE); // DUMMY Account
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contactName);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactPhoneNumber);
        intent.putExtra(ContactsContract.Intents.Insert.EXTRA_ACCOUNT, account);
        mContext.startActivity(intent);

        Toast.makeText(mContext, "We are saving the contact with ENS prefix please retry the whats app call in 10 seconds", Toast.LENGTH_LONG).show();
    }


    /**
     * Percent-encodes the number and queries the PhoneLookup filter URI for _ID. When several
     * contacts match, the loop overwrites the result on every row, so the id from the last row is
     * returned. Null or empty input skips the query and returns null.
     */
    public static String contactIdByPhoneNumber(String phoneNumber, Context context) {
        String contactId = null;
        if (null != phoneNumber && phoneNumber.length() > 0) {
            try {
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                    }
                    cursor.close();
                }
            } catch (Exception ex) {
                // Any failure during the lookup is logged and reported as "" instead of null.
                ex.printStackTrace();
                return "";
            }
        }
        return contactId;
    }


    /**
     * Looks for a raw contact that belongs to contactId and has account type com.whatsapp, and
     * reads only the first matching row's _ID. It returns null when there is no match and "" when
     * the query throws.
     */
    public static String hasWhatsApp(String contactId, Context context) {
        //check in db
        String rawId = null;
        String where = null;
        try {
            String[] projection = {ContactsContract.RawContacts._ID};
            where = ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE + " = ?";
            String[] whereParameters = new String[]{contactId, "com.whatsapp"};
            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, projection, where, whereParameters, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    rawId = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return rawId;
    }


    public void sendTextMsgOnWhatsApp(String toPhoneNo, String msg, Context mContext) {

        // Removes every "+" and space, so "+1 876 555" becomes "1876555". This stripped form is
        // used for the lookup and also for building the jid. A null toPhoneNo throws here.
        String PhoneNo = toPhoneNo.replace("+", "");

        PhoneNo = PhoneNo.replace(" ", "");

        String contactId = contactIdByPhoneNumber(PhoneNo, mContext);
        // null and "" from either lookup both lead to the else branches, which only show a toast.
        if (null != contactId && contactId.length() > 0) {
            String contactWhatsAppId = hasWhatsApp(contactId, mContext);
            if (null != contactWhatsAppId && contactWhatsAppId.length() > 0) {
                // The action starts as ACTION_MAIN and is replaced by ACTION_SEND a few lines
                // below. The intent is pinned to the WhatsApp package and carries the text plus a
                // jid extra.
                Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                // jid has the form <mobile number>@s.whatsapp.net
                sendIntent.putExtra("jid", PhoneNo + "@s.whatsapp.net");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setType("text/plain");
                mContext.startActivity(sendIntent);
            } else {
                Toast.makeText(mContext, "Contact not found in WhatsApp !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // No contact is created here; the user is only told which stripped number is missing.
            Toast.makeText(mContext, "create contact for " + PhoneNo, Toast.LENGTH_SHORT).show();
        }
    }

}
