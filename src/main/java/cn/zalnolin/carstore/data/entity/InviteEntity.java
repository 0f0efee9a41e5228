/*
 * Lombok @Data holder of three identifiers; inviteId is numeric, the others strings.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class InviteEntity {

    private Integer inviteId;
    private String ledgerId;
    private String shopId;

}
