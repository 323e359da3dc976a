package com.solvavel.stubserver;

import static com.solvavel.stubserver.LeadApi.empty;
import static com.solvavel.stubserver.LeadApi.invalid;
import static com.solvavel.stubserver.LeadApi.or;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend, Add Lead: what only Add Lead level 1 (and the edit screens that reuse it,
 * My Lead and My Queue level 1) calls. Leads are the shared store of LeadApi; the form master is
 * src/main/assets/master_fields.json (its templates share the "formId" of the whole lead form).
 *
 * <pre>
 * GET  dfb/gettemplatebytemplatecontext?context=productId:subproductId   200 {templateId: the form id};
 *                                              404 when the sub-product is not one of the product's
 * POST get/calculatepaymentdetails {LoanType, PaymentFrequency, IsFinanceFee, LoanTenor (months),
 *      LoanStartDate (yyyy-MM-dd), Principal, AddOnRate (% a month), ProductName} (My Lead's level 1 sends
 *      tenor, loanRequiredOn, loanAmount and rateOfInterest (the same add-on rate) instead)
 *                                              200 {addOnPerAnnum, maturityDate, periodAPR, annualAPR, totalAmount,
 *                                              processingFeeAmount, processingFeeRate, totalInterestWithFee,
 *                                              totalInterestWOFee, periodPyment, numberOfPayments,
 *                                              fileDetail: [{fileName}] (the amortization schedule)}; 400 {message}
 *                                              (to My Lead's request: addOnRate, equivalentMonthlyAPRRate,
 *                                              effectiveAnnualizedAprRate, totalAmountToBeRepaid, totalInterestWithFees,
 *                                              totalInterestWithoutFees, monthlyPaymentAmount in their place)
 * POST get/calculateamortizationschedule {LoanAmount, AnnualAPR, PaymentFrequency, LoanTenor, LoanStartDate,
 *      MaturityDate, TotalAmount, ProcessingFeeAmount, IsFinanceFee}
 *                                              200 {fileDetail: [{fileName}]}: the schedule as a PDF file
 * GET  download/amortizationfile?fileName=, download/file?fileName=   the stored file
 * POST get/calculateTDSR {ClientType, TotalMonthlyIncome, TotalMonthlyPayments}   200 {tdsr, maxTdsr, status
 *                                              ("Approve" up to MAX_TDSR %, else "Decline"), map}
 * POST get/creditscore, get/businesscreditscore {occupationType, residenceOwnerShip, yearsAtResidence,
 *      capacityFromOtherIncome, alreadyInAFormalSystem}   200 {rating, scoreCardRating}
 * POST post/generatecreditreport {TRN, FirstName, LastName, dateOfBirth, Amount?, InstallmentNum?, ..}
 *                                              200 the consumer credit report (PDF bytes)
 * POST post/generatecrifreport (same body)     200 {score, filename} of the stored report
 * POST lasco/lead/dedupeCheck {productGroupId, productId, subproductId, dateOfBirth, TRN, firstName,
 *      lastName, primaryMobileNumber}         200 [{name, trn, dateOfBirth (yyyy-MM-ddT00:00:00), accountNumber, product, subProduct,
 *                                              customId}] of the other leads with the same TRN, mobile number,
 *                                              or name and birth date ([] when none)
 * POST Lasco/lead/addleadexceptionsandconditions {lascoLeadId, lascoAddLeadExceptionsInputAPIModel:[..],
 *      lascoAddLeadConditionsInputAPIModel:[..]}   200 {message, count}; kept as the lead's exceptions
 * POST get/searchtrn {SearchKeyword, CustomerType}   200 [{trn, firstName, lastName, dateofBirth (dd-MM-yyyy),
 *                                              mobileNumber, accountNumber, productName, subProductName}]
 * POST lead/SendOTP {UserId: leadId}           200 {message}; a new OTP by SMS to the lead's mobile
 * POST lead/cancellationlead {CancellationReasonId, Remarks, LeadId}   200 {message}; the lead is withdrawn
 * </pre>
 */
final class AddLeadApi {

    /** The processing fee charged on every loan, in per cent of the principal. */
    static final double PROCESSING_FEE_RATE = 3.0;
    /** The highest total debt service ratio (per cent of the monthly income) that is approved. */
    static final double MAX_TDSR = 40.0;
    /** The figures of the payment reply that My Lead's level 1 reads under names of its own. */
    private static final String[][] MY_LEAD_NAMES = {{"addOnPerAnnum", "addOnRate"}, {"periodAPR", "equivalentMonthlyAPRRate"},
            {"annualAPR", "effectiveAnnualizedAprRate"}, {"totalAmount", "totalAmountToBeRepaid"},
            {"totalInterestWithFee", "totalInterestWithFees"}, {"totalInterestWOFee", "totalInterestWithoutFees"},
            {"periodPyment", "monthlyPaymentAmount"}};
    static final List<String> CANCELLATION_REASONS = Arrays.asList("Terminated due to customer request",
            "Terminated due to insufficient Information", "Terminated by CSR");

    private AddLeadApi() {
    }

    static void register(StubServer s) {
        s.get("/api/mvp/dfb/gettemplatebytemplatecontext", r -> templateId(s, r.q("context")));
        s.post("/api/mvp/get/calculatepaymentdetails", r -> payment(s, r.jsonObject()));
        s.post("/api/mvp/get/calculateamortizationschedule", r -> amortization(s, r.jsonObject()));
        s.get("/api/mvp/download/amortizationfile", r -> s.file(r.q("fileName")));
        s.get("/api/mvp/download/file", r -> s.file(r.q("fileName")));
        s.post("/api/mvp/get/calculateTDSR", r -> tdsr(r.jsonObject()));
        s.post("/api/mvp/get/creditscore", r -> creditScore(r.jsonObject(), false));
        s.post("/api/mvp/get/businesscreditscore", r -> creditScore(r.jsonObject(), true));
        s.post("/api/mvp/post/generatecreditreport", r -> creditReport(s, r.jsonObject(), false));
        s.post("/api/mvp/post/generatecrifreport", r -> creditReport(s, r.jsonObject(), true));
        s.post("/api/mvp/lasco/lead/dedupeCheck", r -> dedupe(s, r));
        s.post("/api/mvp/Lasco/lead/addleadexceptionsandconditions", r -> exceptions(s, r));
        s.post("/api/mvp/get/searchtrn", r -> searchTrn(s, r.jsonObject()));
        s.post("/api/mvp/lead/SendOTP", r -> sendOtp(s, r.jsonObject()));
        s.post("/api/mvp/lead/cancellationlead", r -> cancel(s, r));
    }

    // ---------------------------------------------------------------- the form template

    /** GET dfb/gettemplatebytemplatecontext?context=productId:subproductId: the lead form's id. */
    private static Reply templateId(StubServer s, String context) {
        String[] parts = String.valueOf(context).split(":");
        JsonObject product = parts.length == 2 ? item(s, parts[0]) : null;
        boolean known = false;
        if (product != null && product.has("subProducts")) {
            for (JsonElement e : product.getAsJsonArray("subProducts")) {
                known |= e.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(parts[1].trim());
            }
        }
        if (!known) {
            return Reply.error(404, "No template for the context " + context + ".");
        }
        File master = new File(System.getProperty("stubserver.assets", "src/main/assets"), "master_fields.json");
        JsonObject reply = new JsonObject();
        reply.add("templateId", s.data("templates", master).getAsJsonArray().get(0).getAsJsonObject().get("formId"));
        return Reply.json(reply);
    }

    /** A product (or group or sub-product) of the product tree in data/categories.json, by id. */
    private static JsonObject item(StubServer s, String id) {
        List<JsonArray> levels = new ArrayList<>();
        s.object("categories").entrySet().forEach(c -> levels.add(c.getValue().getAsJsonObject().getAsJsonArray("items")));
        while (!levels.isEmpty()) {
            for (JsonElement e : levels.remove(0)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("id").getAsString().equalsIgnoreCase(id.trim()) && item.has("subProducts")) {
                    return item;
                }
                if (item.has("subProducts")) {
                    levels.add(item.getAsJsonArray("subProducts"));
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- loan figures

    /** Payments a year for the app's payment frequencies; 0 for any other. */
    static int paymentsPerYear(String frequency) {
        switch (String.valueOf(frequency).trim().toLowerCase(Locale.ROOT)) {
            case "monthly":
                return 12;
            case "fortnightly":
                return 26;
            case "weekly":
                return 52;
            default:
                return 0;
        }
    }

    /**
     * POST get/calculatepaymentdetails: an add-on loan. The interest is the monthly add-on rate on
     * the amount financed (the principal, plus the processing fee when it is financed) for every
     * month of the tenor; the total is repaid in equal instalments at the payment frequency. The
     * APR is the rate at which those instalments repay what the customer receives.
     */
    private static Reply payment(StubServer s, JsonObject in) {
        double principal = amount(or(LeadApi.str(in, "Principal"), LeadApi.str(in, "loanAmount")));
        double addOn = amount(or(LeadApi.str(in, "AddOnRate"), LeadApi.str(in, "rateOfInterest")));
        int months = (int) amount(or(LeadApi.str(in, "LoanTenor"), LeadApi.str(in, "tenor")));
        int perYear = paymentsPerYear(LeadApi.str(in, "PaymentFrequency"));
        String financeFee = String.valueOf(LeadApi.str(in, "IsFinanceFee"));
        LocalDate start = date(or(LeadApi.str(in, "LoanStartDate"), LeadApi.str(in, "loanRequiredOn")));
        String error = in.has("LoanType") && empty(LeadApi.str(in, "LoanType")) ? "The loan type is required."
                : perYear == 0 ? "The payment frequency must be Monthly, Fortnightly or Weekly."
                : !financeFee.equals("true") && !financeFee.equals("false") ? "Say whether the finance fee is financed."
                : months <= 0 ? "The loan tenor must be a number of months."
                : start == null ? "The loan start date is required (yyyy-MM-dd)."
                : principal <= 0 ? "The principal must be more than 0."
                : addOn < 0 ? "The add-on rate must be a number of per cent." : null;
        if (error != null) {
            return Reply.error(400, error);
        }
        double fee = round(principal * PROCESSING_FEE_RATE / 100);
        boolean financed = financeFee.equals("true");
        double amountFinanced = principal + (financed ? fee : 0);
        double interest = round(amountFinanced * addOn / 100 * months);
        double total = round(amountFinanced + interest);
        int payments = Math.max(1, (int) Math.round(months * perYear / 12.0));
        double instalment = round(total / payments);
        double periodRate = rate(financed ? principal : principal - fee, total / payments, payments);
        JsonObject out = new JsonObject();
        out.addProperty("addOnPerAnnum", money(addOn * 12));
        out.addProperty("maturityDate", start.plusMonths(months) + "T00:00:00");
        out.addProperty("periodAPR", money(periodRate * 100));
        out.addProperty("annualAPR", money(periodRate * 100 * perYear));
        out.addProperty("totalAmount", money(total));
        out.addProperty("processingFeeAmount", money(fee));
        out.addProperty("processingFeeRate", money(PROCESSING_FEE_RATE));
        out.addProperty("totalInterestWithFee", money(interest + fee));
        out.addProperty("totalInterestWOFee", money(interest));
        out.addProperty("periodPyment", money(instalment));
        out.addProperty("numberOfPayments", payments);
        out.add("fileDetail", schedule(s, principal, fee, financed, total, months, frequency(perYear), start,
                money(periodRate * 100 * perYear), start.plusMonths(months) + "T00:00:00"));
        if (in.has("tenor")) {
            for (String[] name : MY_LEAD_NAMES) {
                out.add(name[1], out.remove(name[0]));
            }
        }
        return Reply.json(out);
    }

    /** The rate a period at which n equal payments repay the amount (bisection; 0 when there is no interest). */
    static double rate(double amount, double payment, int n) {
        if (payment * n <= amount) {
            return 0;
        }
        double low = 0;
        double high = 1;
        for (int i = 0; i < 200; i++) {
            double mid = (low + high) / 2;
            double presentValue = payment * (1 - Math.pow(1 + mid, -n)) / mid;
            if (presentValue > amount) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return (low + high) / 2;
    }

    /**
     * POST get/calculateamortizationschedule: the instalment plan of the loan as a PDF file. Each
     * instalment pays the interest on the balance at the rate the instalments imply, the rest
     * repays principal; the last one clears the balance.
     */
    private static Reply amortization(StubServer s, JsonObject in) {
        double loan = amount(LeadApi.str(in, "LoanAmount"));
        double total = amount(LeadApi.str(in, "TotalAmount"));
        double fee = amount(LeadApi.str(in, "ProcessingFeeAmount"));
        int months = (int) amount(LeadApi.str(in, "LoanTenor"));
        int perYear = paymentsPerYear(LeadApi.str(in, "PaymentFrequency"));
        LocalDate start = date(LeadApi.str(in, "LoanStartDate"));
        if (loan <= 0 || total <= 0 || months <= 0 || perYear == 0 || start == null) {
            return Reply.error(400, "Calculate the payment first: loan amount, total amount, frequency, tenor and start date are required.");
        }
        JsonObject out = new JsonObject();
        out.add("fileDetail", schedule(s, loan, Math.max(0, fee), "true".equals(LeadApi.str(in, "IsFinanceFee")), total, months,
                frequency(perYear), start, String.valueOf(LeadApi.str(in, "AnnualAPR")), String.valueOf(LeadApi.str(in, "MaturityDate"))));
        return Reply.json(out);
    }

    /** The instalment plan as a stored PDF file: [{fileName}]. */
    private static JsonArray schedule(StubServer s, double loan, double fee, boolean financed, double total, int months,
            String frequency, LocalDate start, String annualApr, String maturity) {
        int perYear = paymentsPerYear(frequency);
        double balance = round(loan + (financed ? fee : 0));
        int payments = Math.max(1, (int) Math.round(months * perYear / 12.0));
        double instalment = round(total / payments);
        double periodRate = rate(balance, total / payments, payments);
        List<String> lines = new ArrayList<>();
        lines.add("Amortization Schedule");
        lines.add("");
        lines.add("Loan amount: " + money(loan) + "   Processing fee: " + money(fee) + (financed ? " (financed)" : " (paid upfront)"));
        lines.add("Amount financed: " + money(balance) + "   Total repayable: " + money(total));
        lines.add("Annual APR: " + annualApr + " %   Frequency: " + frequency + "   Tenor: " + months + " months");
        lines.add("Start date: " + start + "   Maturity date: " + maturity);
        lines.add("");
        lines.add(String.format(Locale.ROOT, "%-4s %-12s %12s %12s %12s %14s", "No", "Due date", "Payment", "Interest",
                "Principal", "Balance"));
        for (int k = 1; k <= payments; k++) {
            double interest = round(balance * periodRate);
            double paid = k == payments ? round(balance + interest) : instalment;
            double principalPart = round(paid - interest);
            balance = k == payments ? 0 : round(balance - principalPart);
            LocalDate due = perYear == 12 ? start.plusMonths(k) : start.plusWeeks((long) k * 52 / perYear);
            lines.add(String.format(Locale.ROOT, "%-4d %-12s %12s %12s %12s %14s", k, due, money(paid), money(interest),
                    money(principalPart), money(balance)));
        }
        JsonObject file = new JsonObject();
        file.addProperty("fileName", s.storeFile("Amortization_" + start + "_" + months + "m.pdf", "application/pdf", pdf(lines)));
        JsonArray files = new JsonArray();
        files.add(file);
        return files;
    }

    private static String frequency(int perYear) {
        return perYear == 12 ? "Monthly" : perYear == 26 ? "Fortnightly" : "Weekly";
    }

    /** POST get/calculateTDSR: the share of the monthly income the monthly debt payments take. */
    private static Reply tdsr(JsonObject in) {
        double income = amount(LeadApi.str(in, "TotalMonthlyIncome"));
        double payments = amount(LeadApi.str(in, "TotalMonthlyPayments"));
        if (income <= 0 || payments < 0) {
            return Reply.error(400, "The total monthly income must be more than 0.");
        }
        double ratio = payments / income * 100;
        JsonObject out = new JsonObject();
        out.addProperty("tdsr", money(ratio));
        out.addProperty("maxTdsr", money(MAX_TDSR));
        out.addProperty("status", ratio <= MAX_TDSR ? "Approve" : "Decline");
        out.addProperty("map", money(Math.max(0, income * MAX_TDSR / 100 - payments)));
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- credit

    /**
     * POST get/creditscore and get/businesscreditscore: the score card of the decision review
     * answers, out of 100. A consumer scoring 70 or more is accepted, 55 or more needs a surety
     * and guarantor; a business at 55 or more is referred; below 55 either is rejected.
     */
    private static Reply creditScore(JsonObject in, boolean business) {
        String[][] cards = {
                {"occupationType", "Salaried", "30", "Self Employed", "20", "Retired", "15"},
                {"residenceOwnerShip", "Owned", "25", "Family", "15", "Rented", "10"},
                {"capacityFromOtherIncome", "Yes", "10", "No", "0"},
                {"alreadyInAFormalSystem", "Yes", "15", "No", "0"},
        };
        int score = 0;
        for (String[] card : cards) {
            String answer = LeadApi.str(in, card[0]);
            int points = -1;
            for (int i = 1; i < card.length; i += 2) {
                if (card[i].equalsIgnoreCase(String.valueOf(answer).trim())) {
                    points = Integer.parseInt(card[i + 1]);
                }
            }
            if (points < 0) {
                return invalid(card[0], "The answer to " + card[0] + " is required.");
            }
            score += points;
        }
        String years = LeadApi.str(in, "yearsAtResidence");
        if (empty(years) || !years.trim().matches("\\d+")) {
            return invalid("yearsAtResidence", "The years at the residence are required.");
        }
        score += Math.min(Integer.parseInt(years.trim()), 10) * 2;
        JsonObject out = new JsonObject();
        out.addProperty("rating", String.valueOf(score));
        out.addProperty("scoreCardRating", score >= 70 ? "Accept" : score < 55 ? "REJECT"
                : business ? "Refer" : "S/D & Guarantor");
        return Reply.json(out);
    }

    /**
     * POST post/generatecreditreport (the PDF itself) and post/generatecrifreport ({score, filename}):
     * the bureau report for the TRN. Its records are the leads held for that TRN; the score starts
     * at 720, loses 45 for every open application and 80 for every rejected one (300 to 850).
     */
    private static Reply creditReport(StubServer s, JsonObject in, boolean business) {
        String trn = LeadApi.str(in, "TRN");
        if (empty(trn) || !trn.trim().matches("\\d{9}")) {
            return invalid("TRN", "A TRN of 9 digits is required.");
        }
        if (empty(LeadApi.str(in, "FirstName")) || empty(LeadApi.str(in, "LastName"))) {
            return invalid("FirstName", "The first and last name are required.");
        }
        List<String> records = new ArrayList<>();
        int score = 720;
        for (JsonElement e : s.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (trn.trim().equals(LeadApi.value(lead, "trn"))) {
                JsonObject flat = LeadApi.render(s, lead);
                String status = LeadApi.str(lead, "applicationStatus");
                boolean rejected = status.toLowerCase(Locale.ROOT).contains("rejected")
                        || status.toLowerCase(Locale.ROOT).contains("declined");
                boolean closed = rejected || status.equalsIgnoreCase("Withdrawn") || status.equalsIgnoreCase("Disbursed");
                score -= rejected ? 80 : closed ? 0 : 45;
                records.add(LeadApi.str(lead, "applicationNumber") + "  " + LeadApi.str(flat, "productName") + " / "
                        + LeadApi.str(flat, "subproductName") + "  " + status + "  " + LeadApi.str(lead, "createdDate"));
            }
        }
        score = Math.max(300, Math.min(850, score));
        List<String> lines = new ArrayList<>();
        lines.add((business ? "Business" : "Consumer") + " Credit Report");
        lines.add("");
        lines.add("Name: " + LeadApi.str(in, "FirstName") + " " + (empty(LeadApi.str(in, "MiddleName")) ? ""
                : LeadApi.str(in, "MiddleName") + " ") + LeadApi.str(in, "LastName"));
        lines.add("TRN: " + trn.trim() + "   Date of birth: " + String.valueOf(LeadApi.str(in, "dateOfBirth")));
        lines.add("Requested: " + String.valueOf(LeadApi.str(in, "productName")) + " / "
                + String.valueOf(LeadApi.str(in, "subproductName")) + "  amount " + String.valueOf(LeadApi.str(in, "Amount")));
        lines.add("Report date: " + LeadApi.now());
        lines.add("");
        lines.add("Credit score: " + score);
        lines.add("Applications on record: " + records.size());
        lines.addAll(records);
        byte[] pdf = pdf(lines);
        String name = s.storeFile("CreditReport_" + trn.trim() + ".pdf", "application/pdf", pdf);
        if (!business) {
            return Reply.bytes("application/pdf", pdf);
        }
        JsonObject out = new JsonObject();
        out.addProperty("score", String.valueOf(score));
        out.addProperty("filename", name);
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- duplicates

    /**
     * POST lasco/lead/dedupeCheck: the leads that look like the same customer (same TRN, same
     * mobile number, or same first name, last name and birth date), other than the lead the
     * caller is working on (the one the caller changed last).
     */
    private static Reply dedupe(StubServer s, Request r) {
        JsonObject in = r.jsonObject();
        String trn = trimmed(LeadApi.str(in, "TRN"));
        String mobile = trimmed(LeadApi.str(in, "primaryMobileNumber"));
        String first = trimmed(LeadApi.str(in, "firstName"));
        String last = trimmed(LeadApi.str(in, "lastName"));
        String born = trimmed(LeadApi.str(in, "dateOfBirth"));
        JsonObject current = null;
        for (JsonElement e : s.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (r.userName().equalsIgnoreCase(LeadApi.str(lead, "updatedBy"))
                    && (current == null || lead.get("updatedAt").getAsLong() > current.get("updatedAt").getAsLong())) {
                current = lead;
            }
        }
        JsonArray matches = new JsonArray();
        for (JsonElement e : s.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (lead == current) {
                continue;
            }
            boolean same = !trn.isEmpty() && trn.equals(trimmed(LeadApi.value(lead, "trn")))
                    || !mobile.isEmpty() && mobile.equals(trimmed(LeadApi.value(lead, "mobileNumber")))
                    || !first.isEmpty() && !born.isEmpty() && first.equalsIgnoreCase(trimmed(LeadApi.value(lead, "firstName")))
                    && last.equalsIgnoreCase(trimmed(LeadApi.value(lead, "lastName")))
                    && born.equals(trimmed(LeadApi.value(lead, "dateOfBirth")));
            if (same) {
                JsonObject flat = LeadApi.render(s, lead);
                JsonObject match = new JsonObject();
                match.addProperty("name", (LeadApi.str(flat, "firstName") + " " + LeadApi.str(flat, "lastName")).trim());
                match.add("trn", flat.get("trn"));
                String dateOfBirth = LeadApi.str(flat, "dateOfBirth");
                match.addProperty("dateOfBirth", dateOfBirth == null ? null : dateOfBirth + "T00:00:00");
                match.addProperty("accountNumber", trimmed(LeadApi.value(lead, "accountNumber")));
                match.add("product", flat.get("productName"));
                match.add("subProduct", flat.get("subproductName"));
                match.add("customId", lead.get("applicationNumber"));
                matches.add(match);
            }
        }
        return Reply.json(matches);
    }

    /** POST Lasco/lead/addleadexceptionsandconditions: the exceptions raised for the lead's matches. */
    private static Reply exceptions(StubServer s, Request r) {
        JsonObject in = r.jsonObject();
        JsonObject lead = LeadApi.find(s, LeadApi.str(in, "lascoLeadId"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(in, "lascoLeadId") + ".");
        }
        int count = 0;
        for (String key : new String[] {"lascoAddLeadExceptionsInputAPIModel", "lascoAddLeadConditionsInputAPIModel"}) {
            String list = key.contains("Exceptions") ? "exceptions" : "conditions";
            if (!lead.has(list)) {
                lead.add(list, new JsonArray());
            }
            JsonElement posted = in.get(key);
            for (JsonElement e : posted != null && posted.isJsonArray() ? posted.getAsJsonArray() : new JsonArray()) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("raisedBy", r.userName());
                entry.addProperty("date", LeadApi.now());
                lead.getAsJsonArray(list).add(entry);
                count++;
            }
        }
        LeadApi.touch(s, lead, r.userName());
        JsonObject out = new JsonObject();
        out.addProperty("message", count + " exception(s) and condition(s) recorded.");
        out.addProperty("count", count);
        return Reply.json(out);
    }

    /** POST get/searchtrn: the customers held whose TRN starts with, or whose name contains, the keyword. */
    private static Reply searchTrn(StubServer s, JsonObject in) {
        String keyword = trimmed(LeadApi.str(in, "SearchKeyword")).toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return invalid("SearchKeyword", "Enter a TRN or a name.");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list("leads")) {
            JsonObject flat = LeadApi.render(s, e.getAsJsonObject());
            String name = (LeadApi.str(flat, "firstName") + " " + LeadApi.str(flat, "lastName")).toLowerCase(Locale.ROOT);
            if (trimmed(LeadApi.str(flat, "trn")).startsWith(keyword) || name.contains(keyword)) {
                JsonObject row = new JsonObject();
                row.add("trn", flat.get("trn"));
                row.add("firstName", flat.get("firstName"));
                row.add("lastName", flat.get("lastName"));
                LocalDate born = date(LeadApi.str(flat, "dateOfBirth"));
                row.addProperty("dateofBirth", born == null ? "" : String.format(Locale.ROOT, "%02d-%02d-%d",
                        born.getDayOfMonth(), born.getMonthValue(), born.getYear()));
                row.add("mobileNumber", flat.get("mobileNumber"));
                row.add("accountNumber", flat.get("applicationNumber"));
                row.add("productName", flat.get("productName"));
                row.add("subProductName", flat.get("subproductName"));
                found.add(row);
            }
        }
        return Reply.json(found);
    }

    // ---------------------------------------------------------------- OTP and cancellation

    /** POST lead/SendOTP {UserId}: a new one-time code to the lead's mobile. */
    private static Reply sendOtp(StubServer s, JsonObject in) {
        JsonObject lead = LeadApi.find(s, LeadApi.str(in, "UserId"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(in, "UserId") + ".");
        }
        LeadApi.sendOtp(s, lead);
        JsonObject out = new JsonObject();
        out.addProperty("message", "OTP sent to the lead's mobile number.");
        return Reply.json(out);
    }

    /** POST lead/cancellationlead: the lead is withdrawn with the reason (1-based) and remarks. */
    private static Reply cancel(StubServer s, Request r) {
        JsonObject in = r.jsonObject();
        JsonObject lead = LeadApi.find(s, LeadApi.str(in, "LeadId"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(in, "LeadId") + ".");
        }
        int reason = (int) amount(LeadApi.str(in, "CancellationReasonId"));
        if (reason < 1 || reason > CANCELLATION_REASONS.size()) {
            return invalid("CancellationReasonId", "Pick a cancellation reason.");
        }
        String remarks = CANCELLATION_REASONS.get(reason - 1)
                + (empty(LeadApi.str(in, "Remarks")) ? "" : ": " + LeadApi.str(in, "Remarks").trim());
        LeadApi.changeStatus(s, lead, "Withdrawn", remarks, null, null, r.userName());
        JsonObject out = new JsonObject();
        out.addProperty("message", "Lead " + LeadApi.str(lead, "applicationNumber") + " cancelled.");
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- small helpers

    /** A simple PDF (Courier 9 pt, 60 lines a page) holding the lines of text. */
    static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        StringBuilder kids = new StringBuilder();
        int pages = 0;
        for (int from = 0; from < Math.max(1, lines.size()); from += 60) {
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 11 TL 40 800 Td\n");
            for (String line : lines.subList(from, Math.min(lines.size(), from + 60))) {
                text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                        .append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + objects.size() + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
            pages++;
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An amount as the app sends it ("12,500.00", "12500"); -1 when absent or not a number. */
    static double amount(String text) {
        try {
            return empty(text) ? -1 : Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static LocalDate date(String text) {
        try {
            return empty(text) ? null : LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length())));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String trimmed(String text) {
        return text == null ? "" : text.trim();
    }
}
