package stubs.billing;

/** Test side: makes the billing stand-in answer paid (it answers unpaid otherwise). */
public final class PaidBilling {

    private PaidBilling() {
    }

    public static void set(boolean paid) {
        BillingStandIn.paid = paid;
    }
}
