package schema;

/**
 * The records' schema marker; the records read it from MessageCodec before they write.
 */
public final class Schema {
}
