package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * description: app套餐（成员上限）
 */
@Data
public class PackageEntity implements Serializable {
    /**
     * 账本成员数上限
     */
    private Integer ledgerMembers;
    /**
     * 微店成员数上限
     */
    private Integer shopMembers;
}
