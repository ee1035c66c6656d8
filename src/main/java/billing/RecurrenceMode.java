package billing;

/**
 * How a pricing phase recurs; value is the billing client's code, written on the wire.
 */
public enum RecurrenceMode {
    InfiniteRecurring(1),
    FiniteRecurring(2),
    NonRecurring(3);

    public final int value;

    RecurrenceMode(int value) {
        this.value = value;
    }
}
