package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend, e-collect area: the receipt numbers and customer accounts allocated to each
 * agent, the account lookup, posted receipts (cash, cheque or DD, with the payer's photo and
 * documents uploaded before through LeadApi's lead/upload/file), the agent's receipts of a month,
 * and duplicates of a receipt sent again by e-mail and SMS. Seed data and state: data/ecollect.json
 * ("receiptNumbers" with a used flag, "accountAllocations", "accounts", and "receipts" as posted,
 * in the shape of the app's MyReceiptsDetails plus the collector's user name).
 */
final class ReceiptApi {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] MODES = {"CASH", "CHEQUE", "DD"};

    private ReceiptApi() {
    }

    static void register(StubServer s) {
        s.get("/api/mvp/receipts/myreceiptallocations", r -> receiptAllocations(s, r));
        s.get("/api/mvp/payment/receipts/myaccountallocations", r -> accountAllocations(s, r));
        s.post("/api/mvp/account/{accountNo}", r -> account(s, r));
        s.post("/api/mvp/add/collection", r -> addCollection(s, r));
        s.post("/api/mvp/payment/myreceipts", r -> myReceipts(s, r));
        s.get("/api/mvp/payment/payment/duplicate_send_email", r -> duplicate(s, r, "email"));
        s.get("/api/mvp/payment/payment/duplicate_send_sms", r -> duplicate(s, r, "sms"));
    }

    private static JsonObject store(StubServer s) {
        return s.object("ecollect");
    }

    private static List<JsonObject> items(StubServer s, String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store(s).getAsJsonArray(name)) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    private static boolean mine(JsonObject item, Request r) {
        return item.get("userName").getAsString().equalsIgnoreCase(r.userName());
    }

    /** GET receipts/myreceiptallocations: the caller's receipt numbers not used yet, in allocation order. */
    private static Reply receiptAllocations(StubServer s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject number : items(s, "receiptNumbers")) {
            if (mine(number, r) && !number.get("used").getAsBoolean()) {
                JsonObject o = new JsonObject();
                o.add("receiptNumber", number.get("receiptNumber"));
                out.add(o);
            }
        }
        return Reply.json(out);
    }

    /** GET payment/receipts/myaccountallocations: the accounts the caller collects for. */
    private static Reply accountAllocations(StubServer s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject allocation : items(s, "accountAllocations")) {
            if (mine(allocation, r)) {
                JsonObject o = new JsonObject();
                o.add("accountNo", allocation.get("accountNo"));
                out.add(o);
            }
        }
        return Reply.json(out);
    }

    private static JsonObject findAccount(StubServer s, String accountNo) {
        for (JsonObject account : items(s, "accounts")) {
            if (account.get("accountNo").getAsString().equals(accountNo == null ? null : accountNo.trim())) {
                return account;
            }
        }
        return null;
    }

    private static boolean allocated(StubServer s, Request r, String accountNo) {
        for (JsonObject allocation : items(s, "accountAllocations")) {
            if (mine(allocation, r) && allocation.get("accountNo").getAsString().equals(accountNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * POST account/{accountNo} (no body): the account with its overdue total; 204 when there is no
     * such account, 400 when it is not allocated to the caller.
     */
    private static Reply account(StubServer s, Request r) {
        JsonObject account = findAccount(s, r.param("accountNo"));
        if (account == null) {
            return Reply.status(204);
        }
        String accountNo = account.get("accountNo").getAsString();
        if (!allocated(s, r, accountNo)) {
            return Reply.error(400, "Account " + accountNo + " is not allocated to you.");
        }
        JsonObject out = account.deepCopy();
        out.addProperty("totaL_OVERDUE_AMT", number(account, "principlE_OVERDUE").add(number(account, "interesT_OVERDUE"))
                .add(number(account, "chargE_OVERDUE")));
        return Reply.json(out);
    }

    private static BigDecimal number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return BigDecimal.ZERO;
        }
        try {
            return e.getAsBigDecimal();
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    /** A text member, or null when missing, JSON null, empty or the app's literal "null". */
    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String v = e.getAsString().trim();
        return v.isEmpty() || v.equals("null") ? null : v;
    }

    private static JsonObject receiptNumber(StubServer s, String number) {
        for (JsonObject n : items(s, "receiptNumbers")) {
            if (n.get("receiptNumber").getAsString().equalsIgnoreCase(number)) {
                return n;
            }
        }
        return null;
    }

    /**
     * POST add/collection, body = the app's ReceiptDetails. Stores the receipt under its number
     * and marks the number used; the customer gets the acknowledgement by e-mail and SMS. A number
     * that is not one of the caller's unused ones is replaced by the caller's next unused number:
     * 206 with that number as plain text. 400 when the body is not a receipt or no number is left.
     */
    private static Reply addCollection(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject account = findAccount(s, text(body, "accountNo"));
        if (account == null) {
            return Reply.error(400, "Unknown account number " + text(body, "accountNo") + ".");
        }
        BigDecimal amount = number(body, "amount");
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
            return Reply.error(400, "The amount must be a whole number greater than 0.");
        }
        String mode = text(body, "collectionMode");
        if (mode == null || !Arrays.asList(MODES).contains(mode.toUpperCase(Locale.ROOT))) {
            return Reply.error(400, "Unknown collection mode " + mode + ".");
        }
        mode = mode.toUpperCase(Locale.ROOT);
        JsonObject cheque = body.has("Cheque") && body.get("Cheque").isJsonObject() ? body.getAsJsonObject("Cheque") : null;
        String instrumentDate = null;
        if (!mode.equals("CASH")) {
            if (text(cheque, "instrumentNo") == null || text(cheque, "instrumentDate") == null) {
                return Reply.error(400, "A " + mode + " receipt needs the instrument number and date.");
            }
            try {
                instrumentDate = LocalDate.parse(text(cheque, "instrumentDate")).atStartOfDay().format(DATE_TIME);
            } catch (DateTimeParseException e) {
                return Reply.error(400, "Instrument date " + text(cheque, "instrumentDate") + " is not yyyy-MM-dd.");
            }
        }

        String asked = text(body, "receiptNo");
        JsonObject number = asked == null ? null : receiptNumber(s, asked);
        boolean replaced = number == null || !mine(number, r) || number.get("used").getAsBoolean();
        if (replaced) {
            number = null;
            for (JsonObject n : items(s, "receiptNumbers")) {
                if (mine(n, r) && !n.get("used").getAsBoolean()) {
                    number = n;
                    break;
                }
            }
            if (number == null) {
                return Reply.error(400, "No receipt number is left for you; receipt " + asked + " was not stored.");
            }
        }
        number.addProperty("used", true);
        String receiptNo = number.get("receiptNumber").getAsString();

        JsonObject agent = r.user().getAsJsonObject("profile");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", s.newId());
        receipt.addProperty("receiptNo", receiptNo);
        receipt.addProperty("receiptDate", LocalDateTime.now().format(DATE_TIME));
        receipt.addProperty("paymentStatus", "Received");
        receipt.addProperty("amount", amount.intValueExact());
        receipt.addProperty("collectionMode", mode);
        receipt.addProperty("customerAccountNo", account.get("accountNo").getAsString());
        receipt.addProperty("customerName", text(body, "customerName") != null ? text(body, "customerName")
                : account.get("customerName").getAsString());
        receipt.addProperty("emiAmount", number(account, "emiAmount").toPlainString());
        receipt.add("product", account.get("productName"));
        receipt.addProperty("collectorUserName", r.userName());
        receipt.add("collectorName", agent.get("fullName"));
        receipt.add("collectorId", agent.get("id"));
        receipt.add("collectorCode", agent.get("agencyCode"));
        receipt.add("receivedAtAgency", agent.get("agencyId"));
        String mobile = text(body, "mobileNo");
        receipt.addProperty("mobileNo", mobile == null || mobile.equals("91") ? null : mobile);
        receipt.addProperty("eMailId", text(body, "eMailId"));
        receipt.addProperty("payerImageName", text(body, "payerImageName"));
        for (String key : new String[] {"yRelationshipWithCustomer", "yPANNo", "yOverdueAmount", "yBounceCharges",
                "yPenalInterest", "yForeClosureAmount", "depositAccountNumber", "depositBankName", "depositBankBranch",
                "latitude", "longitude"}) {
            receipt.addProperty(key, text(body, key));
        }
        receipt.addProperty("isPoolAccount", String.valueOf(body.has("isPoolAccount") && body.get("isPoolAccount").getAsBoolean()));
        receipt.addProperty("isDepositAccount", String.valueOf(body.has("isDepositAccount") && body.get("isDepositAccount").getAsBoolean()));
        if (!mode.equals("CASH")) {
            for (String key : new String[] {"bankName", "branchName", "instrumentNo", "micrCode", "ifscCode", "bankCity"}) {
                receipt.addProperty(key, text(cheque, key));
            }
            receipt.addProperty("instrumentDate", instrumentDate);
        }
        for (String key : new String[] {"principlE_OVERDUE", "interesT_OVERDUE", "chargE_OVERDUE"}) {
            receipt.addProperty(key, number(account, key).toPlainString());
        }
        receipt.addProperty("totaL_OVERDUE_AMT", number(account, "principlE_OVERDUE").add(number(account, "interesT_OVERDUE"))
                .add(number(account, "chargE_OVERDUE")).toPlainString());
        receipt.add("cash", mode.equals("CASH") && body.has("cash") ? body.get("cash") : JsonNull.INSTANCE);
        JsonArray docs = body.has("collectionDocs") && body.get("collectionDocs").isJsonArray()
                ? body.getAsJsonArray("collectionDocs") : new JsonArray();
        receipt.add("collectionDocs", docs);
        for (JsonElement doc : docs) {
            String name = text(doc.getAsJsonObject(), "fileName");
            if (name != null && !name.equals(text(body, "payerImageName"))) {
                receipt.addProperty("changeRequestImageName", name);
            }
        }
        store(s).getAsJsonArray("receipts").add(receipt);

        acknowledge(s, receipt, "Receipt");
        if (replaced) {
            return Reply.text(206, receiptNo);
        }
        JsonObject reply = new JsonObject();
        reply.add("id", receipt.get("id"));
        reply.addProperty("receiptNo", receiptNo);
        return Reply.json(reply);
    }

    /** Sends the receipt to the customer's e-mail and mobile, where the receipt has them. */
    private static void acknowledge(StubServer s, JsonObject receipt, String what) {
        String text = message(receipt, what);
        if (!receipt.get("eMailId").isJsonNull()) {
            s.send("email", receipt.get("eMailId").getAsString(), text);
        }
        if (!receipt.get("mobileNo").isJsonNull()) {
            s.send("sms", receipt.get("mobileNo").getAsString(), text);
        }
    }

    private static String message(JsonObject receipt, String what) {
        return what + " " + receipt.get("receiptNo").getAsString() + ": $ " + receipt.get("amount").getAsInt()
                + " received by " + receipt.get("collectionMode").getAsString() + " on "
                + receipt.get("receiptDate").getAsString().substring(0, 10) + " for account "
                + receipt.get("customerAccountNo").getAsString() + " (" + receipt.get("customerName").getAsString()
                + "). Thank you.";
    }

    /**
     * POST payment/myreceipts, body {"month":"3","year":"2024"}: the caller's receipts dated in
     * that month, oldest first.
     */
    private static Reply myReceipts(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        int month;
        int year;
        try {
            month = Integer.parseInt(text(body, "month"));
            year = Integer.parseInt(text(body, "year"));
        } catch (NumberFormatException | NullPointerException e) {
            return Reply.error(400, "Month and year are required.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject receipt : items(s, "receipts")) {
            LocalDateTime date = LocalDateTime.parse(receipt.get("receiptDate").getAsString(), DATE_TIME);
            if (receipt.get("collectorUserName").getAsString().equalsIgnoreCase(r.userName())
                    && date.getMonthValue() == month && date.getYear() == year) {
                found.add(receipt);
            }
        }
        found.sort(Comparator.comparing(o -> o.get("receiptDate").getAsString()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return Reply.json(out);
    }

    /**
     * GET payment/payment/duplicate_send_email|sms?paymentId=: sends the caller's receipt again to
     * the customer; errors as {"Error": [text]}.
     */
    private static Reply duplicate(StubServer s, Request r, String kind) {
        JsonObject receipt = null;
        for (JsonObject candidate : items(s, "receipts")) {
            if (candidate.get("id").getAsString().equals(r.q("paymentId"))
                    && candidate.get("collectorUserName").getAsString().equalsIgnoreCase(r.userName())) {
                receipt = candidate;
            }
        }
        if (receipt == null) {
            return errors("No receipt with id " + r.q("paymentId") + ".");
        }
        JsonElement to = receipt.get(kind.equals("email") ? "eMailId" : "mobileNo");
        if (to.isJsonNull()) {
            return errors("The receipt has no " + (kind.equals("email") ? "e-mail address" : "mobile number")
                    + " to send the duplicate to.");
        }
        s.send(kind, to.getAsString(), message(receipt, "Duplicate of receipt"));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Sent to " + to.getAsString() + ".");
        return Reply.json(reply);
    }

    private static Reply errors(String text) {
        JsonArray list = new JsonArray();
        list.add(text);
        JsonObject o = new JsonObject();
        o.add("Error", list);
        return Reply.json(400, o);
    }
}
