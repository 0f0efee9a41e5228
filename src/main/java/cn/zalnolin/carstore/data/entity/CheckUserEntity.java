/*
 * Lombok data holder for a remark, a nullable pass flag and a String id.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CheckUserEntity {


    private String checkRemark;
    private Boolean pass;
    private String id;


}
