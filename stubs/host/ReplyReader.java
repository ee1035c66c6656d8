// Part of the example host (stands in for the engine's runner, which is native code): reads
// what the extension writes, by the wire rules of StructConstants.
package host;

import billing.ResponseCode;

import com.MilaZo.AlmoraDarkosen.StructConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ReplyReader {
    private final ByteBuffer buffer;

    /** Reads from the start of a buffer that the extension wrote, such as a savePos. */
    public ReplyReader(ByteBuffer buffer) {
        this.buffer = buffer.duplicate().order(StructConstants.BYTE_ORDER);
        this.buffer.position(0);
    }

    /**
     * The replies of a batch from the invocation handler: after the version byte and the 2-aligned
     * count, the replies are aligned from their own start.
     */
    public static ReplyReader batch(ByteBuffer buffer, int size) {
        ByteBuffer payload = buffer.duplicate();
        payload.position(4).limit(4 + size);
        return new ReplyReader(payload.slice());
    }

    public static int count(ByteBuffer buffer) {
        return buffer.order(StructConstants.BYTE_ORDER).getShort(2);
    }

    public int position() {
        return buffer.position();
    }

    public boolean readBool() {
        return StructConstants.readBool(buffer);
    }

    public int readInt() {
        StructConstants.align(4, buffer);
        return buffer.getInt();
    }

    public long readLong() {
        StructConstants.align(8, buffer);
        return buffer.getLong();
    }

    public double readDouble() {
        StructConstants.align(8, buffer);
        return buffer.getDouble();
    }

    public String readString() {
        return StructConstants.readString(buffer);
    }

    public String readOptionalString() {
        return readBool() ? readString() : null;
    }

    public List<String> readStrings() {
        List<String> strings = new ArrayList<>();
        for (int i = readInt(); i > 0; i--) {
            strings.add(readString());
        }
        return strings;
    }

    /** A billing result: its response code, read past the debug message and the sub-response code. */
    public ResponseCode readResult() {
        int code = readInt();
        readOptionalString();
        readInt();
        for (ResponseCode responseCode : ResponseCode.values()) {
            if (responseCode.value == code) {
                return responseCode;
            }
        }
        throw new IllegalStateException("Unknown response code " + code);
    }

    /**
     * Product details as the extension writes them for the stand-in's catalogue, whose offers
     * carry no optional part: returns the product id.
     */
    public String readProductDetails() {
        String productId = readString();
        readString();
        readString();
        readString();
        readInt();
        for (int offers = readInt(); offers > 0; offers--) {
            readString();
            readOptionalString();
            for (int phases = readInt(); phases > 0; phases--) {
                readString();
                readDouble();
                readString();
                readInt();
                readString();
                readInt();
            }
            readString();
            readStrings();
            readBool();
        }
        for (int offers = readInt(); offers > 0; offers--) {
            readString();
            readDouble();
            readString();
            readBool();
            readBool();
            readStrings();
            for (int part = 0; part < 7; part++) {
                readBool();
            }
        }
        return productId;
    }
}
