package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: 已选筛选条件。key is the query parameter, name the chip text, value what is sent.
 */
@Data
public class SelectEntity {
    private String key;
    private String name;
    private Object value;
}
