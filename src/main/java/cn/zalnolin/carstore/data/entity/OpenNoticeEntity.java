/*
 * Carries a single on/off flag, which as a primitive boolean is false until set.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class OpenNoticeEntity {

    private boolean openNotice;
    
    public void setOpenNotice(boolean openNotice) {
        this.openNotice = openNotice;
    }
    
    public boolean isOpenNotice() {
        return openNotice;
    }
}
