/*
 * Turns a nullable string into an InfluenceType by comparing it, ignoring case, with each
 * constant's name, and falls back to UNATTRIBUTED.
 */
package app.influence;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AttributionParser {
    private AttributionParser() {}

    public AttributionParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Walks values() from the last constant down to index 0 and returns the first name that
     * matches. If several names match, the one declared latest wins. A null input, an empty enum
     * or no match all give UNATTRIBUTED, and so does "unattributed" in any case.
     */
    @NotNull
    public final InfluenceType fromString(@Nullable String influenceString) {
        InfluenceType result = null;
        if (influenceString != null) {
            InfluenceType[] values = InfluenceType.values();
            int index = values.length - 1;
            if (index >= 0) {
                while (true) {
                    int i = index - 1;
                    InfluenceType attribution = values[index];
                    if (StringsKt.equals(attribution.name(), influenceString, true)) {
                        result = attribution;
                        break;
                    }
                    if (i < 0) {
                        break;
                    }
                    index = i;
                }
            }
            if (result != null) {
                return result;
            }
        }
        return InfluenceType.UNATTRIBUTED;
    }
}
