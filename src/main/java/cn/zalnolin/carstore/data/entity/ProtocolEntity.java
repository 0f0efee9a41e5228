/*
 * Data holder pairing word and HTML forms of user, privacy and partner texts, with who last
 * updated it and when.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class ProtocolEntity {

    private String id;
    private String userWord;
    private String userHtml;
    private String privacyWord;
    private String privacyHtml;
    private Object partnerWord;
    private Object partnerHtml;
    private Integer updateBy;
    private String updateByName;
    private String updateTime;
}
