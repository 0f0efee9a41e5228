/*
 * Lombok @Data holder pairing a description with a list of image strings.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class FeedbackEntity {
    
    private String description;
    private List<String> imgs;
}
