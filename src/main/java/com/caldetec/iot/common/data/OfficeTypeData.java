package com.caldetec.iot.common.data;

/**
 * One entry of a selector list (album, camera, ...): an icon resource id and the text shown.
 */
public class OfficeTypeData {

    private int typeId;
    private String typeName;

    public OfficeTypeData(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    /**
     * A drawable resource id (the selector adapters show it as the entry's icon).
     */
    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
