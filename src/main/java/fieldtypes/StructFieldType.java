package fieldtypes;

/**
 * The type of StructConstants.FIELD_TYPE, which the records read before they write.
 */
public final class StructFieldType {
}
