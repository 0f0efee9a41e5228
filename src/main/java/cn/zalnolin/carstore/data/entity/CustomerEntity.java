/*
 * Lombok customer record extending CustomerInfoEntity with creator, follow-up and outcome fields,
 * times kept as Strings, plus one nested follow-up record; with no final field, the constructor
 * @Data generates takes no arguments.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/*                        客户                     */
@Data
public class CustomerEntity extends CustomerInfoEntity implements Serializable {




    private String id;
    private String createByName;
    private String createByPhone;
    private String createTime;
    private String followUser;
    private String followUserName;
    private String followUserPhone;
    private String followTime;
    private String failReason;
    private String summary;
    private FollowVOBean followVO;


    /**
     * Static nested class, so instances need no outer CustomerEntity; it is Serializable too.
     */
    @NoArgsConstructor
    @Data
    public static  class FollowVOBean implements Serializable {

        private String id;
        private String clientId;
        private String followTime;
        private Integer followType;
        private String description;
        private Boolean bolNext;
        private String nextTime;
        private String createByName;


    }



}
