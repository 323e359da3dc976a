/*
 * Drives the contact screens against the "contacts" store of the backend SERVER, reaching each one
 * from HomeActivity the way the app starts (homeFromMain: login, MainActivity, Home). Tests use
 * touch for views that act on touch listeners and performClick for click views. Before they check
 * screens, toasts, started intents or stored JSON, they wait for the server replies with waitFor
 * or settle. The backend changes a stored JsonObject in place, so an object fetched before a save
 * shows the saved values afterwards. The helpers chain: recentList, then addressForm; addScreen
 * and searchScreen go through the contact dashboard and use selectCascade, which picks group,
 * product and sub-product in that order because each list loads only after the one above it is
 * picked.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.AddContactActivity;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.ContactActivity;
import com.solvavel.e2e.activity.ContactDashBoardActivity;
import com.solvavel.e2e.activity.ContactSearchActivity;
import com.solvavel.e2e.activity.ContactSearchResultActivity;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.ViewContactActivity;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.ContactSearchPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Contacts: the dashboard, the recent list, add, advanced search, view/edit/delete/convert. */
public class ContactsTest extends AppTest {

    /**
     * The Home tile acts on touch, but the dashboard's buttons act on click and start screens
     * only, so their intents are taken without building the screens.
     */
    @Test
    public void dashboardOpensAddAndSearch() throws Exception {
        HomeActivity home = homeFromMain();
        touch(home.findViewById(R.id.contactSelectionID));
        ContactDashBoardActivity dashboard = next(home, ContactDashBoardActivity.class);

        dashboard.findViewById(R.id.addcontactbtn).performClick();
        assertEquals(AddContactActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.searchContactbtn).performClick();
        assertEquals(ContactSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The recent list: hide and unhide, quick search, the call, map and message icons, and an edit
     * of the address through the row's form.
     */
    @Test
    public void recentContacts() throws Exception {
        ContactActivity list = recentList();
        ListView rows = list.findViewById(R.id.contactsListView);
        // The list shows the latest five contacts.
        assertEquals(5, rows.getAdapter().getCount());

        // hide the newest; it stays hidden when the list is fetched again, until unhidden
        String hidden = text(rows.getChildAt(0), R.id.contactNameTV);
        // The row's delete icon hides the contact on the list; the list drops to four and the
        // unhide box appears.
        touch(rows.getChildAt(0).findViewById(R.id.delete));
        assertEquals("Contact hidden successfully... ", lastToast());
        assertEquals(4, rows.getAdapter().getCount());
        CheckBox unhide = list.findViewById(R.id.unhideContacts);
        assertEquals(View.VISIBLE, unhide.getVisibility());

        // quick search by name
        ((EditText) list.findViewById(R.id.searchContactET)).setText("campbell");
        touch(list.findViewById(R.id.savebtn));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // The looper runs after the reply so that the new row views are laid out before getChildAt
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.getChildAt(0);
        assertEquals("Andre Campbell", text(row, R.id.contactNameTV));
        // The product column joins the group, product and sub-product names with spaces.
        assertEquals("Consumer Loans Personal Loan Payday Loan", text(row, R.id.productNameTV));

        // call, map, message
        touch(row.findViewById(R.id.phoneImage));
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The phone icon starts ACTION_CALL with a tel: URI of the contact's mobile.
        assertEquals("tel:8765551001", call.getDataString());
        touch(row.findViewById(R.id.temp_map));
        // The map icon starts a geo: query built from the address parts joined by commas; the data
        // string is encoded, so it is decoded before the check.
        assertEquals("geo:0,0?q=12 Hope Road, Apartment 4, Half Way Tree, -110005",
                Uri.decode(shadowOf(list).getNextStartedActivity().getDataString()));
        touch(row.findViewById(R.id.temp_message));
        // The message icon sends an SMS through SmsManager to the mobile; no screen is started.
        assertEquals("8765551001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());

        // tap the row: the address form, filled from the contact; a new pin code finds its area; save
        EditContactActivity edit = addressForm(list, 0);
        assertEquals("Andre", text(edit, R.id.firstNameET));
        assertEquals("8765551001", text(edit, R.id.phoneNumberET));
        assertEquals("andre.campbell@mail.example", text(edit, R.id.emailET));
        assertEquals("110005", text(edit, R.id.pincodeET));
        // The form selects the city, area, product and sub-product that the contact has stored.
        assertEquals("Half Way Tree", ((City) ((Spinner) edit.findViewById(R.id.citySpinner)).getSelectedItem()).getName());
        assertEquals("Cross Roads", areaShown(edit));
        assertEquals("Personal Loan", ((Product) ((Spinner) edit.findViewById(R.id.productSpinner)).getSelectedItem()).getProductName());
        assertEquals("Payday Loan", ((SubProduct) ((Spinner) edit.findViewById(R.id.subproductSpinner)).getSelectedItem()).getSubProductName());
        // The new pin code's area is shown only after the address field is touched, so the wait
        // comes after that touch.
        touch(edit.findViewById(R.id.pincodeET));
        fill(edit, R.id.pincodeET, "110006");
        touch(edit.findViewById(R.id.addressET));
        waitFor(() -> "Liguanea".equals(areaShown(edit)));
        ((EditText) edit.findViewById(R.id.addressET)).setText("14 Hope Road");
        touch(edit.findViewById(R.id.savebtn));
        waitFor(() -> E2EConstants.EDIT_CONTACT_SUCC_MSG.equals(lastToast()));
        assertEquals("14 Hope Road", contact("Andre").get("address1").getAsString());
        assertEquals("110006", contact("Andre").get("pinCode").getAsString());
        // The saved area id follows the area the new pin code found.
        assertEquals("A02", contact("Andre").get("areaId").getAsString());

        // reset fetches the latest five again, without the hidden one; unhide brings it back
        touch(list.findViewById(R.id.resetbtn));
        waitFor(() -> rows.getAdapter().getCount() == 4);
        // Checking unhide brings the hidden contact back at once, without a wait, as the last
        // item, and hides the box again.
        unhide.setChecked(true);
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals(hidden, ((ContactSearchPojo) rows.getAdapter().getItem(4)).getName());
        assertEquals(View.GONE, unhide.getVisibility());
    }

    /**
     * Adds a contact through the full form, then fills its address through the recent list's form,
     * then saves a seeded contact's form unchanged.
     */
    @Test
    public void addContact() throws Exception {
        AddContactActivity add = addScreen();
        // Position 0 of each spinner is not a real entry; the helpers pick index 1 as the first
        // group, product or sub-product.
        assertEquals("Consumer Loans", ((ProductGroup) ((Spinner) add.findViewById(R.id.productgrpSpinner)).getItemAtPosition(1)).getName());
        fillAddForm(add);
        tagLocation(add, add.findViewById(R.id.taglocation), 18.0061, -76.7466);
        // After a location is tagged, the button's label changes to offer viewing it.
        assertEquals("View Tagged Location", text(add, R.id.taglocation));

        add.findViewById(R.id.saveBtnaddContacts).performClick();
        waitFor(() -> "Successfully contact added".equals(lastToast()));
        assertEquals(ContactDashBoardActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        JsonObject stored = contact("Kemar");
        assertEquals("Gordon", stored.get("lastName").getAsString());
        assertEquals("8765557001", stored.get("mobile").getAsString());
        assertEquals("kemar.gordon@mail.example", stored.get("email").getAsString());
        // The form takes the date of birth day-month-year, and it is stored month-day-year.
        assertEquals("06-15-1990", stored.get("dateofBirth").getAsString());
        assertEquals("P-PERSONAL", stored.get("productId").getAsString());
        assertEquals("SP-PAYDAY", stored.get("subProductId").getAsString());
        assertEquals(18.0061, stored.get("latitude").getAsDouble(), 1e-9);
        // createdBy is the agent that loginAs signed in.
        assertEquals(AGENT, stored.get("createdBy").getAsString());

        // its address form: the fields it has no value for are empty; a pin code finds its area; save
        EditContactActivity edit = addressForm(recentList(), 0);
        for (int id : new int[] {R.id.addressET, R.id.addressET1, R.id.landmarkET, R.id.pincodeET}) {
            assertEquals("", text(edit, id));
        }
        touch(edit.findViewById(R.id.pincodeET));
        fill(edit, R.id.pincodeET, "130001");
        touch(edit.findViewById(R.id.addressET));
        // The area list fills only after the pin code lookup returns; its first area is selected.
        waitFor(() -> ((Spinner) edit.findViewById(R.id.areaSpinner)).getCount() > 0);
        assertEquals("Denbigh", areaShown(edit));
        fill(edit, R.id.addressET, "5 Manchester Avenue");
        fill(edit, R.id.addressET1, "Flat 2");
        fill(edit, R.id.landmarkET, "Near the bus park");
        touch(edit.findViewById(R.id.savebtn));
        waitFor(() -> E2EConstants.EDIT_CONTACT_SUCC_MSG.equals(lastToast()));
        // stored is the object fetched before this save; the backend changed it in place, so it
        // now holds all five address values.
        assertEquals("5 Manchester Avenue Flat 2 Near the bus park 130001 A05", stored.get("address1").getAsString() + " "
                + stored.get("address2").getAsString() + " " + stored.get("landmark").getAsString() + " "
                + stored.get("pinCode").getAsString() + " " + stored.get("areaId").getAsString());

        // the next contact's address form shows its own pin code and area, and saving keeps them
        ContactActivity back = next(edit, ContactActivity.class);
        ListView backRows = back.findViewById(R.id.contactsListView);
        waitFor(() -> backRows.getAdapter() != null && backRows.getAdapter().getCount() == 5);
        settle();
        assertEquals("Donna Williams", ((ContactSearchPojo) backRows.getAdapter().getItem(3)).getName());
        EditContactActivity second = addressForm(back, 3);
        assertEquals("120001", text(second, R.id.pincodeET));
        assertEquals("Old Harbour Road", areaShown(second));
        touch(second.findViewById(R.id.savebtn));
        // The save starts the next screen only after its reply, so peek waits without taking that
        // intent. The contact kept its pin code and area.
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("120001", contact("Donna").get("pinCode").getAsString());
        assertEquals("A03", contact("Donna").get("areaId").getAsString());
        // Removes the added contact from the store so that later tests see the same contacts.
        SERVER.list("contacts").remove(stored);
    }

    /**
     * Advanced search: the mandatory-field and minimum-length checks, a search with no match, then
     * a match, with its map link, view and convert.
     */
    @Test
    public void advancedSearch() throws Exception {
        ContactSearchActivity search = searchScreen();
        EditText mobile = search.findViewById(R.id.contactMobIDET);
        View go = search.findViewById(R.id.contactSearchBtn);
        go.performClick();
        // With nothing filled, the search refuses before any call.
        assertEquals("Please enter the mandatory values marked in red below.", lastToast());
        mobile.setText("5551001");
        ((EditText) search.findViewById(R.id.contactEdtv)).setText("An");
        go.performClick();
        // Two letters are below the three-letter minimum, even with a mobile filled.
        assertEquals("Minimum character allowed for the search is 3 characters", lastToast());

        ((EditText) search.findViewById(R.id.contactEdtv)).setText("Thompson");
        go.performClick();
        // A search the server cannot match shows a toast and starts no result screen.
        waitFor(() -> "No Record Found".equals(lastToast()));

        ((EditText) search.findViewById(R.id.contactEdtv)).setText("andre");
        go.performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        ContactSearchResultActivity results = next(search, ContactSearchResultActivity.class);
        ListView rows = results.findViewById(R.id.contactsListView_newScreen);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        assertEquals("Andre Campbell", text(row, R.id.contactNameTV));
        // Result rows show the region name.
        assertEquals("Corporate Area", text(row, R.id.tvRegion));

        touch(row.findViewById(R.id.temp_map));
        // Unlike the recent list's geo: query, a result row's map icon opens a maps link built
        // from latitude, longitude and the name.
        assertEquals("http://maps.google.com/maps?q=loc:18.0123,-76.7931 (Andre Campbell)",
                shadowOf(results).getNextStartedActivity().getData().toString());
        rows.performItemClick(row, 0, 0);
        Intent view = shadowOf(results).getNextStartedActivity();
        assertEquals(ViewContactActivity.class.getName(), view.getComponent().getClassName());
        // A row click starts ViewContactActivity with the contact's id as the "id" extra.
        assertEquals(contact("Andre").get("id").getAsString(), view.getStringExtra("id"));

        // convert to lead from the row: Add Lead level 1, filled from the contact
        touch(row.findViewById(R.id.convertToContact));
        assertConvertedToLead(results, "ANDRE", "CAMPBELL", "8765551001", "14-03-1985");
    }

    /**
     * Puts one contact in the store directly, then finds it by mobile, views it, edits its mobile
     * and product, converts it to a lead and deletes it.
     */
    @Test
    public void viewEditConvertAndDelete() throws Exception {
        JsonObject seeded = new JsonObject();
        seeded.addProperty("id", "C00000000000000000000000000000V5");
        seeded.addProperty("firstName", "Hyacinth");
        seeded.addProperty("lastName", "Morgan");
        seeded.addProperty("mobile", "8765559005");
        seeded.addProperty("dateofBirth", "04-20-1984");
        seeded.addProperty("regionId", "R1");
        seeded.addProperty("productGroupId", "PG-CONSUMER");
        seeded.addProperty("productId", "P-PERSONAL");
        seeded.addProperty("subProductId", "SP-PAYDAY");
        seeded.addProperty("areYouEmployed", true);
        seeded.addProperty("createdBy", AGENT);
        seeded.addProperty("createdOn", "2023-06-01T08:00:00Z");
        // seeded is the object in the store itself, so the checks below read the edits the backend
        // makes.
        SERVER.list("contacts").add(seeded);

        ContactSearchActivity search = searchScreen();
        ((EditText) search.findViewById(R.id.contactMobIDET)).setText("8765559005");
        // Only the mobile number is filled for this search.
        search.findViewById(R.id.contactSearchBtn).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        ContactSearchResultActivity results = next(search, ContactSearchResultActivity.class);
        ListView rows = results.findViewById(R.id.contactsListView_newScreen);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ViewContactActivity view = next(results, ViewContactActivity.class);
        Spinner subProducts = view.findViewById(R.id.viewcontactsubproductSpinner);
        // The sub-product list loads after the product; settle lets every spinner take the stored
        // selection before the checks.
        waitFor(() -> subProducts.getAdapter() != null && subProducts.getAdapter().getCount() > 1);
        settle();
        EditText mobile = view.findViewById(R.id.phoneNumberET);
        assertEquals("Hyacinth", text(view, R.id.fNameViewContact));
        assertEquals("Morgan", text(view, R.id.lNameViewContact));
        assertEquals("8765559005", mobile.getText().toString());
        assertTrue(((RadioButton) view.findViewById(R.id.yesradioBtn)).isChecked());
        assertEquals("Consumer Loans", ((ProductGroup) ((Spinner) view.findViewById(R.id.productgrpSpinner)).getSelectedItem()).getName());
        assertEquals("Payday Loan", ((SubProduct) subProducts.getSelectedItem()).getName());
        // The view screen shows the mobile read-only until Edit is pressed.
        assertTrue(!mobile.isEnabled());

        // edit: change the mobile and the product (its sub-products follow), save
        view.findViewById(R.id.editViewContact).performClick();
        assertTrue(mobile.isEnabled());
        mobile.setText("8765559006");
        // Product position 2 is the one stored as P-AUTO; its sub-products load after the pick,
        // which the wait on item 1's name awaits.
        select(view, R.id.viewcontactproductSpinner, 2);
        waitFor(() -> "New Vehicle".equals(((SubProduct) subProducts.getAdapter().getItem(1)).getName()));
        select(view, R.id.viewcontactsubproductSpinner, 1);
        view.findViewById(R.id.updateViewContact).performClick();
        waitFor(() -> "Successfully contact edited".equals(lastToast()));
        assertEquals(ContactSearchActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        assertEquals("8765559006", seeded.get("mobile").getAsString());
        assertEquals("P-AUTO", seeded.get("productId").getAsString());
        assertEquals("SP-NEWCAR", seeded.get("subProductId").getAsString());
        // The update keeps the stored date of birth in its month-day-year form.
        assertEquals("04-20-1984", seeded.get("dateofBirth").getAsString());

        view.findViewById(R.id.viewConvertToApplicant).performClick();
        // The lead form shows the updated mobile and the date as day-month-year.
        assertConvertedToLead(view, "HYACINTH", "MORGAN", "8765559006", "20-04-1984");

        view.findViewById(R.id.deleteViewContact).performClick();
        // Delete asks first; only yes removes the contact from the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Contact Deleted Successfully".equals(lastToast()));
        assertTrue(!SERVER.list("contacts").contains(seeded));
    }

    /** Add contact refuses a form without its musts or with a wrong mobile, and sends nothing. */
    @Test
    public void addContactChecks() throws Exception {
        // The store's size before the checks; it must not change, because every save below is
        // refused.
        AddContactActivity add = addScreen();
        int stored = SERVER.list("contacts").size();
        View save = add.findViewById(R.id.saveBtnaddContacts);
        save.performClick();
        // With nothing picked, the product check comes before all others.
        assertEquals(E2EConstants.SELECT_PROG_ERR, lastToast());

        fillAddForm(add);
        ((EditText) add.findViewById(R.id.firstNameET)).setText("");
        save.performClick();
        // A complete form with an empty first name is refused with the mandatory-field message.
        assertEquals(E2EConstants.MANDATORY_FIELD, lastToast());

        ((EditText) add.findViewById(R.id.firstNameET)).setText("Kemar");
        ((EditText) add.findViewById(R.id.phoneNumberET)).setText("876555700");
        save.performClick();
        // A nine-digit mobile is refused.
        assertEquals(E2EConstants.MOBILE_VALID_MSG, lastToast());

        ((EditText) add.findViewById(R.id.phoneNumberET)).setText("8765557001");
        // Employed choice 1 shows the employer name layout, whose empty field makes the form
        // incomplete again; fillAddForm picks choice 2, which saves without it.
        select(add, R.id.employedSpinner, 1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.empNamelayout).getVisibility());
        save.performClick();
        assertEquals(E2EConstants.MANDATORY_FIELD, lastToast());
        // settle lets any call a save might have started finish before the store is counted.
        settle();
        assertEquals(stored, SERVER.list("contacts").size());
    }

    /** The address form refuses a wrong mobile or e-mail and marks empty musts red. */
    @Test
    public void editContactChecks() throws Exception {
        // The form of the newest contact, whose e-mail must be unchanged at the end.
        EditContactActivity edit = addressForm(recentList(), 0);
        EditText phone = edit.findViewById(R.id.phoneNumberET);
        EditText email = edit.findViewById(R.id.emailET);
        View save = edit.findViewById(R.id.savebtn);

        // Empty, 5 digits and 14 digits all fall outside the 10 to 13 digit range; the valid
        // number that follows has a plus sign and 11 digits.
        for (String mobile : new String[] {"", "87655", "87655512345678"}) {
            phone.setText(mobile);
            touch(save);
            assertEquals("Mobile number should be between 10 and 13 digits only", lastToast());
        }
        phone.setText("+18765551001");
        // The mobile check comes first, so a valid mobile is set before the e-mail checks are
        // reached.
        for (String mail : new String[] {"", "andre.campbell", "andre@"}) {
            email.setText(mail);
            touch(save);
            assertEquals("Please enter valid Email Id", lastToast());
        }
        email.setText("andre@mail.example");
        ((EditText) edit.findViewById(R.id.firstNameET)).setText("");
        ((EditText) edit.findViewById(R.id.addressET)).setText("");
        touch(save);
        assertEquals("Please enter the mandatory values marked in red below.", lastToast());
        // Only the labels of the empty mandatory fields turn red; the last name label stays black.
        assertEquals(Color.RED, ((TextView) edit.findViewById(R.id.firstNameTV)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) edit.findViewById(R.id.addressTV)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) edit.findViewById(R.id.lastNameTV)).getCurrentTextColor());
        settle();
        // None of the refused saves changed the stored e-mail.
        assertEquals("andre.campbell@mail.example", contact("Andre").get("email").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Home's contacts tile: the latest five, loaded. */
    private static ContactActivity recentList() throws Exception {
        HomeActivity home = homeFromMain();
        touch(home.findViewById(R.id.contactButton));
        ContactActivity list = next(home, ContactActivity.class);
        ListView rows = list.findViewById(R.id.contactsListView);
        // The list counts as loaded once its adapter has row views laid out.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        settle(); // and the cities the address form takes from it
        return list;
    }

    /** Taps the list's row at this position: the address form opens for that contact. */
    private static EditContactActivity addressForm(ContactActivity list, int position) throws Exception {
        ListView rows = list.findViewById(R.id.contactsListView);
        // The position is passed as the id too; the form starts only after a reply, so the wait
        // peeks without taking the intent.
        rows.performItemClick(rows.getChildAt(position), position, position);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return next(list, EditContactActivity.class);
    }

    /** The area the address form has picked. */
    private static String areaShown(EditContactActivity edit) {
        // The area spinner's selected item, as an AreaPojo, gives the shown value.
        return ((AreaPojo) ((Spinner) edit.findViewById(R.id.areaSpinner)).getSelectedItem()).getValue();
    }

    /** The advanced search form from the contact dashboard, with the first group, product and sub-product picked. */
    private static ContactSearchActivity searchScreen() throws Exception {
        HomeActivity home = homeFromMain();
        touch(home.findViewById(R.id.contactSelectionID));
        ContactDashBoardActivity dashboard = next(home, ContactDashBoardActivity.class);
        dashboard.findViewById(R.id.searchContactbtn).performClick();
        ContactSearchActivity search = next(dashboard, ContactSearchActivity.class);
        // The search form refuses without a product, so the cascade is picked before the form is
        // returned.
        selectCascade(search, R.id.productgrpSpinner, R.id.contactproductSpinner, R.id.contactsubproductSpinner);
        return search;
    }

    /** Add Lead level 1 opens in contact mode, its form filled from the contact (names in capitals, as the form shows them). */
    private static void assertConvertedToLead(Activity from, String first, String last, String mobile, String dateOfBirth) throws Exception {
        // The lead form starts after a reply; its fields are built from a template, so the wait
        // looks for the dateOfBirth field by tag, and settle lets the fields be filled from the
        // contact.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        AddLeadLevelOneDynamicActivity lead = next(from, AddLeadLevelOneDynamicActivity.class);
        // The contact mode shows in the "contactScreen" extra as the string "true".
        assertEquals("true", lead.getIntent().getStringExtra("contactScreen"));
        waitFor(() -> lead.getWindow().getDecorView().findViewWithTag("dateOfBirth") != null);
        settle();
        assertEquals(first, ((EditText) field(lead, "firstName")).getText().toString());
        assertEquals(last, ((EditText) field(lead, "lastName")).getText().toString());
        assertEquals(mobile, ((EditText) field(lead, "mobileNumber")).getText().toString());
        assertEquals(dateOfBirth, ((EditText) field(lead, "dateOfBirth")).getText().toString());
    }

    /** The add form from the contact dashboard, its lists loaded. */
    private static AddContactActivity addScreen() throws Exception {
        HomeActivity home = homeFromMain();
        touch(home.findViewById(R.id.contactSelectionID));
        ContactDashBoardActivity dashboard = next(home, ContactDashBoardActivity.class);
        dashboard.findViewById(R.id.addcontactbtn).performClick();
        AddContactActivity add = next(dashboard, AddContactActivity.class);
        // The state, hub and city lists each load from the server; each must hold more than its
        // first entry before it can be picked.
        for (int id : new int[] {R.id.stateSpinner, R.id.hubSpinner, R.id.citySpinner}) {
            Spinner spinner = add.findViewById(id);
            waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        }
        return add;
    }

    private static void fillAddForm(AddContactActivity add) throws Exception {
        // The form refuses a save without a product, so the cascade is picked first.
        selectCascade(add, R.id.productgrpSpinner, R.id.productSpinner, R.id.subproductSpinner);
        ((EditText) add.findViewById(R.id.firstNameET)).setText("Kemar");
        ((EditText) add.findViewById(R.id.lastNameET)).setText("Gordon");
        ((EditText) add.findViewById(R.id.phoneNumberET)).setText("8765557001");
        ((EditText) add.findViewById(R.id.emailET)).setText("kemar.gordon@mail.example");
        ((EditText) add.findViewById(R.id.dateofBirthET)).setText("15-06-1990");
        // Employed choice 2 needs no employer fields; state, hub and city must be picked in this
        // order for the later selects to find their items.
        select(add, R.id.employedSpinner, 2);
        select(add, R.id.stateSpinner, 1);
        select(add, R.id.hubSpinner, 1);
        select(add, R.id.citySpinner, 2);
    }

    /** Picks the first product group, then (as each list arrives) its first product and sub-product. */
    private static void selectCascade(Activity a, int group, int product, int subProduct) throws Exception {
        Spinner products = a.findViewById(product);
        Spinner subProducts = a.findViewById(subProduct);
        // select settles first, so each pick waits until the calls the last pick started are done;
        // the lists below are then awaited before anything is picked from them.
        select(a, group, 1);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() > 1);
        select(a, product, 1);
        waitFor(() -> subProducts.getAdapter() != null && subProducts.getAdapter().getCount() > 1);
        select(a, subProduct, 1);
    }

    /** Logged in as the seed agent, MainActivity opens Home, which loads its lists (the product groups too). */
    private static HomeActivity homeFromMain() throws Exception {
        // isAPICalled is static, so it stays set from an earlier test; clearing it makes Home load
        // its lists again, the product groups included.
        HomeActivity.isAPICalled = false; // as at the app's start
        loginAs(AGENT, AGENT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeActivity home = next(main, HomeActivity.class);
        // settle waits until all of Home's list calls and the calls their replies start are done.
        settle();
        return home;
    }

    /** The stored contact with this first name. */
    private static JsonObject contact(String firstName) {
        // Returns the first stored contact with this first name, or null when none has it.
        for (JsonElement e : SERVER.list("contacts")) {
            if (e.getAsJsonObject().get("firstName").getAsString().equals(firstName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
