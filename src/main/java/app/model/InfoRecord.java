/*
 * Small two-string record whose kind, fixed by the constructor used, chooses its toString format.
 */
package app.model;

// Kind 0 formats as a letter, any other kind as ROM info.
public final class InfoRecord {
    public final int kind;
    public String first;
    public String second;

    /**
     * The no-arg form sets kind 1, so the record prints as RomInfo with null fields until first
     * and second are assigned.
     */
    public InfoRecord() {
        this.kind = 1;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return String.format("<Letter envelop=%s body=%s>", this.first, this.second);
            default:
                return "RomInfo{" + "name=" + first + ", version=" + second + "}";
        }
    }

    /**
     * The two-argument form sets kind 0: first prints as envelop and second as body.
     */
    public InfoRecord(String first, String second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }
}
